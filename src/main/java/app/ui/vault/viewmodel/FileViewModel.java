/*
 * Loads vault data off the main thread and publishes it through LiveData. Each load is an RxJava
 * Single run on the io scheduler and delivered on the main thread, with its Disposable kept in
 * disposables so onCleared can drop work still pending. loadFolders and requestMove both read the
 * list with readFolders, which merges directory names with the saved order file, and publish
 * through the one-shot folders Event; loadData lists the open folder's files into files. The
 * loading flag brackets folder and file loads for progress observers.
 */
package app.ui.vault.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.galsanix.hidefile.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.files.FileUtils;
import app.files.HideConfig;
import app.hider.core.ui.vault.repository.FileRepository;
import app.model.FileRecord;
import app.model.FolderItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The view model of the vault screens: the vault folders, the files of the open folder and the
 * media lists of the pickers. Each screen has its own instance.
 */
public class FileViewModel extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();
    public FileRepository repository = new FileRepository(App.getInstance());
    /** The open vault folder. */
    public FolderItem folder;

    /** Files of the open folder, or the audio/document files of the picker. */
    public final MutableLiveData<List<FileRecord>> files = new MutableLiveData<>();
    /** Media of one album. */
    public final MutableLiveData<List<FileRecord>> images = new MutableLiveData<>();
    public final MutableLiveData<List<FolderItem>> albums = new MutableLiveData<>();
    /** Image albums and video albums. */
    public final MutableLiveData<List<FolderItem>> imageAlbums = new MutableLiveData<>();
    public final MutableLiveData<List<FolderItem>> videoAlbums = new MutableLiveData<>();
    /** Number of files the picker lists. */
    public final MutableLiveData<Integer> fileCount = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /** The vault folders, delivered once per load (or per move request). */
    public final Event<List<FolderItem>> folders = new Event<>();

    /** Lists the vault folders in their kept order, each with its file count and cover. */
    public void loadFolders() {
        // doOnSubscribe runs on the thread that calls loadFolders and uses setValue, so this must
        // be called on the main thread; doFinally clears the flag on the main thread after success
        // or error. Errors are only printed, so folders keeps its last value.
        disposables.add(Single.fromCallable(FileViewModel::readFolders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> loading.setValue(true))
                .doFinally(() -> loading.setValue(false))
                .subscribe(folders::setValue, Throwable::printStackTrace));
    }

    /** Lists the files of the open folder. */
    public void loadData() {
        // With no open folder nothing loads and loading stays unchanged.
        if (folder == null) {
            return;
        }
        File dir = new File(HideConfig.hideDir, folder.name);
        disposables.add(Single.fromCallable(() -> FileUtils.listRecords(dir))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> loading.setValue(true))
                .doFinally(() -> loading.setValue(false))
                .subscribe(files::setValue, Throwable::printStackTrace));
    }

    /** Offers the other folders as move targets. */
    public void requestMove() {
        // Reads the same list as loadFolders but without toggling loading, then drops the open
        // folder by exact name; with folder null every folder is a target. The targets go out
        // through folders as well, so its observers receive them like a plain load.
        disposables.add(Single.fromCallable(FileViewModel::readFolders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    List<FolderItem> targets = new ArrayList<>();
                    for (FolderItem item : list) {
                        if (folder == null || !item.name.equals(folder.name)) {
                            targets.add(item);
                        }
                    }
                    folders.setValue(targets);
                }, Throwable::printStackTrace));
    }

    public static List<FolderItem> readFolders() {
        HideConfig.ensureDirs();
        List<String> names = new ArrayList<>();
        // listFiles returns null when the directory cannot be listed; that case leaves the name
        // list empty.
        File[] dirs = new File(HideConfig.hideDir).listFiles(File::isDirectory);
        if (dirs != null) {
            for (File dir : dirs) {
                names.add(dir.getName());
            }
        }
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        // Names from the order file come first in file order, then the rest in case-insensitive
        // order. Example: directories b, A, c and an order file "c\nA" give c, A, b. A line naming
        // no directory, or repeating one already taken, is skipped because remove then returns
        // false.
        List<String> order = new ArrayList<>();
        for (String line : FileUtils.readText(new File(HideConfig.folderOrderFile)).split("\n")) {
            if (names.remove(line)) {
                order.add(line);
            }
        }
        order.addAll(names);
        List<FolderItem> list = new ArrayList<>();
        for (String name : order) {
            FolderItem item = new FolderItem(null, name);
            // Every folder's files are listed here to get its count and cover, so the cost grows
            // with the total number of files in the vault.
            List<FileRecord> records = FileUtils.listRecords(new File(HideConfig.hideDir, name));
            item.count = records.size();
            String cover = FileUtils.readCoverText(name);
            // A stored cover text wins; without one the first record supplies it: its own path for
            // an image or video, else a resource URI for its icon. An empty folder without cover
            // text ends with cover null.
            if (cover.isEmpty() && !records.isEmpty()) {
                FileRecord first = records.get(0);
                cover = first.isImage() || first.isVideo() ? first.path : FileUtils.getResourceUri(first.iconRes);
            }
            item.cover = cover.isEmpty() ? null : cover;
            list.add(item);
        }
        return list;
    }

    @Override
    public void onCleared() {
        // Disposes pending loads so no result reaches a cleared model.
        disposables.clear();
    }

    /** LiveData that hands each value to its observer once, so that a new view does not replay it. */
    public static class Event<T> extends MutableLiveData<T> {
        /**
         * Marks a value that was set but not yet handed out; observe and setValue share it.
         */
        public final AtomicBoolean pending = new AtomicBoolean(false);

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, value -> {
                // compareAndSet lets one observer call take each value: an observer attached later
                // gets the stored value replayed with pending already false and drops it. With
                // several observers only the first one called receives a value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            });
        }

        @Override
        public void setValue(T value) {
            // Raised before dispatch so the wrapping observers called inside super.setValue find
            // it set.
            pending.set(true);
            super.setValue(value);
        }
    }
}
