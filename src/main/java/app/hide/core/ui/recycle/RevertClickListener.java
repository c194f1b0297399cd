/*
 * Builds a list of (hidden file, restore target) pairs from the bin's selection and runs a
 * RelocateFilesTask over it on an I/O thread. Each progress pair goes to the fragment's progress
 * dialog on the main thread. The observer is kept in the fragment's disposables so it can be
 * disposed with the fragment, and the dialog is shown right after subscribing.
 */
package app.hide.core.ui.recycle;

import android.util.Pair;
import android.view.View;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.recycle.RecycleBinFragment;

import java.io.File;
import java.util.ArrayList;

import app.files.FileUtils;
import app.files.RelocateFilesTask;
import app.model.FileRecord;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The action-mode restore: moves the selected files back to the paths they were hidden from,
 * with progress in the fragment's dialog.
 */
public final class RevertClickListener implements View.OnClickListener {
    public final RecycleBinFragment fragment;

    public RevertClickListener(RecycleBinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.adapter.selectedItems.isEmpty()) {
            fragment.showToast(fragment.getString(R.string.please_choose_file));
            return;
        }
        FileUtils fileUtils = new FileUtils(fragment.getContext());
        ArrayList<Pair<File, File>> pairs = new ArrayList<>();
        for (FileRecord record : fragment.adapter.selectedItems) {
            File hidden = new File(record.path);
            // The restore target is looked up from the hidden file's name only, not its full path.
            pairs.add(new Pair<>(hidden, new File(fileUtils.getRestorePath(hidden.getName()))));
        }
        // The same FileUtils instance is handed to the task, so its counter is zeroed before the
        // task starts.
        fileUtils.processedCount = 0;
        DisposableObserver<Pair<Integer, Integer>> observer = new DisposableObserver<Pair<Integer, Integer>>() {
            @Override
            public void onNext(Pair<Integer, Integer> progress) {
                fragment.progressDialog.setProgress(progress.first, progress.second);
            }

            @Override
            public void onError(Throwable e) {
                // On failure, the dialog is closed without reloading the bin or leaving action
                // mode.
                fragment.progressDialog.dismiss();
            }

            @Override
            public void onComplete() {
                String restore = fragment.getString(R.string.restore);
                // Completion does not dismiss the dialog here; it only sets both of the dialog's
                // texts to the restore label.
                fragment.progressDialog.setTexts(restore, restore);
            }
        };
        Observable.create(new RelocateFilesTask(fileUtils, pairs))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        fragment.disposables.add(observer);
        fragment.progressDialog.show();
    }
}
