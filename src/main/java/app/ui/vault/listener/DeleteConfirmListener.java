/*
 * Carries out a delete the user confirmed for the files selected in a DetailVaultFragment. When
 * the "recycle bin" preference is on (default true), the selected files go to DeleteFilesTask with
 * the trash folder as target. The task runs on an io thread, and DeleteFileObserver feeds its
 * progress into the fragment's dialog. When the preference is off, each file is deleted at once on
 * the calling thread. Both paths reset a folder's cover text when a deleted file is that cover,
 * and both clear the adapter selection at the end.
 */
package app.ui.vault.listener;

import app.files.DeleteFilesTask;
import app.files.FileUtils;
import app.files.HideConfig;
import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;
import com.galsanix.hidefile.ui.vault.dialog.NewConfirmDeleteDialog;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import common.prefs.AppPreferences;

public class DeleteConfirmListener implements NewConfirmDeleteDialog.NewConfirmDeleteOptions.NewConfirmDeleteListener {

    public final FileUtils vaultUtils;
    public final DetailVaultFragment fragment;

    public DeleteConfirmListener(DetailVaultFragment fragment, FileUtils vaultUtils) {
        this.fragment = fragment;
        this.vaultUtils = vaultUtils;
    }

    @Override
    public void onConfirm() {
        // The dialog is built in both branches, but only the trash branch shows it.
        // DeleteProgressFinishListener gets its finish event.
        fragment.progressDialog = new DialogProgress(fragment.getContext(), new DeleteProgressFinishListener(this));
        boolean onTrash = AppPreferences.getBoolean("recycle bin", true);
        if (onTrash) {
            final ArrayList<File> listTemp = new ArrayList<>();
            File folder = new File(HideConfig.trashDir);
            // Copies the selected paths into listTemp, so the task works on its own list and not
            // on the adapter selection, which is cleared below.
            for (int i = 0; i < fragment.adapter.selectedItems.size(); i++) {
                File file = new File(fragment.adapter.selectedItems.get(i).path);
                listTemp.add(file);
                file.length();
                // A file whose path equals the current folder's stored cover text has that text
                // saved as an empty string.
                if (fragment.adapter.selectedItems.get(i).path.equals(FileUtils.readCoverText(fragment.getCurrentFolder().name))) {
                    FileUtils.saveText(fragment.getCurrentFolder().name, "");
                }

            }
            CompositeDisposable disposables = fragment.disposables;
            FileUtils fileUtils = vaultUtils;
            // processedCount is set to 0 before the task is created, so a count from an earlier
            // run on this shared instance is not carried into this one.
            fileUtils.processedCount = 0;
            // subscribeOn(io) keeps the file work off the main thread. observeOn(mainThread)
            // delivers the progress pairs where the observer touches the dialog.
            Observable stream = Observable.create(new DeleteFilesTask(fileUtils, listTemp, folder)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            DeleteFileObserver deleteFileObserver = new DeleteFileObserver(fragment);
            stream.subscribe(deleteFileObserver);
            // Registering the observer in the fragment's CompositeDisposable lets the subscription
            // be disposed together with the fragment's others.
            disposables.add(deleteFileObserver);
            fragment.progressDialog.show();
        } else {
            // Without the recycle bin, each selected file is removed directly with File.delete on
            // the calling thread, and no progress dialog appears.
            for (int j = 0; j < fragment.adapter.selectedItems.size(); j++) {
                if (fragment.adapter.selectedItems.get(j).path.equals(FileUtils.readCoverText(fragment.getCurrentFolder().name))) {
                    FileUtils.saveText(fragment.getCurrentFolder().name, "");
                }
                new File(fragment.adapter.selectedItems.get(j).path).delete();

            }
            // resetSelection runs once, after every selected file is deleted.
            DetailVaultFragment.resetSelection(fragment);
        }
        // In the trash branch this runs right after the task is started, while the delete may
        // still be going. It is safe for the task because it holds listTemp, not the selection.
        fragment.adapter.clearSelection();
    }

    @Override
    public void onCancel() {

    }
}
