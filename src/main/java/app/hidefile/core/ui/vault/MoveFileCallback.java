/*
 * Cancel closes the dialog. Confirm reads the chosen folder name and gathers the plain files
 * directly inside the source folder under hideDir. It clears the source's cover text when that
 * text points into the folder, then runs an ImportFilesTask into hideDir/target on an I/O thread.
 * A RelocateObserver sends its progress to the vault screen's dialog on the main thread.
 */
package app.hidefile.core.ui.vault;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.VaultFragment;
import com.galsanix.hidefile.ui.vault.dialog.MoveFileDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.files.FileUtils;
import app.files.HideConfig;
import app.files.ImportFilesTask;
import app.model.FolderItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Moves every file of a vault folder into the folder chosen in the move dialog. Nothing chosen
 * keeps the dialog open; the folder itself as target only closes it.
 */
public final class MoveFileCallback implements MoveFileDialog.MoveFileListener {
    public final VaultFragment fragment;
    public final MoveFileDialog dialog;
    public final FolderItem folder;

    public MoveFileCallback(VaultFragment fragment, MoveFileDialog dialog, FolderItem folder) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.folder = folder;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        String target = dialog.getSelectedPath();
        if (target.isEmpty()) {
            return;
        }
        dialog.dismiss();
        if (target.equals(folder.name)) {
            return;
        }
        List<File> files = new ArrayList<>();
        // Only files are taken, so subfolders stay behind. listFiles returns null when the folder
        // is missing or unreadable, which leaves the list empty.
        File[] children = new File(HideConfig.hideDir, folder.name).listFiles(File::isFile);
        if (children != null) {
            for (File child : children) {
                files.add(child);
            }
        }
        // Example: a cover text of hideDir/Trips/a.jpg starts with the prefix hideDir/Trips/ and
        // is cleared, because that file is about to leave the folder; a cover path outside the
        // folder is kept.
        if (FileUtils.readCoverText(folder.name).startsWith(new File(HideConfig.hideDir, folder.name).getAbsolutePath() + File.separator)) {
            FileUtils.saveText(folder.name, "");
        }
        FileUtils fileUtils = new FileUtils(fragment.getContext());
        fileUtils.processedCount = 0;
        RelocateObserver observer = new RelocateObserver(fragment, R.string.move);
        Observable.create(new ImportFilesTask(fileUtils, files, new File(HideConfig.hideDir, target)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        fragment.disposables.add(observer);
        fragment.progressDialog.show();
    }
}
