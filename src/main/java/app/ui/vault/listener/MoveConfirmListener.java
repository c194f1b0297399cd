/*
 * Carries out a move the user confirmed in MoveFileDialog for the files selected in a
 * DetailVaultFragment. The chosen folder name is resolved under HideConfig.hideDir, and the
 * selected paths are copied into a list. ImportFilesTask gets that list and target and runs on an
 * io thread, while MoveFileObserver shows its progress on the main thread. Cancel only closes the
 * dialog.
 */
package app.ui.vault.listener;

import app.model.FileRecord;
import app.files.FileUtils;
import app.files.HideConfig;
import app.files.ImportFilesTask;
import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;
import com.galsanix.hidefile.ui.vault.adapter.FileAdapter;
import com.galsanix.hidefile.ui.vault.dialog.MoveFileDialog;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class MoveConfirmListener implements MoveFileDialog.MoveFileListener {

    public final MoveFileDialog dialog;
    public final DetailVaultFragment fragment;

    public MoveConfirmListener(DetailVaultFragment fragment, MoveFileDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // With no folder chosen the dialog stays open, so nothing lands in the vault root.
        if (dialog.getSelectedPath().isEmpty()) return;
        // The progress dialog is created before any work starts, and MoveProgressFinishListener
        // receives its finish event.
        fragment.progressDialog = new DialogProgress(fragment.getContext(), new MoveProgressFinishListener(this));

        // A fresh FileUtils serves this move only, so its processedCount belongs to this run.
        FileUtils vaultUtils = new FileUtils(fragment.getContext());
        // The selected name is a child of hideDir; for example, "Photos" becomes hideDir/Photos.
        File target = new File(HideConfig.hideDir, dialog.getSelectedPath());
        final ArrayList<File> listTemp = new ArrayList<>();
        // Builds File objects from the selection, so the task keeps its own list after the
        // selection is cleared below.
        for (FileRecord file : fragment.adapter.selectedItems) {
            File temp = new File(file.path);
            listTemp.add(temp);
            temp.length();
            // A moved file that is the current folder's cover gets that folder's cover text saved
            // as an empty string.
            if (file.path.equals(FileUtils.readCoverText(fragment.getCurrentFolder().name))) {
                FileUtils.saveText(fragment.getCurrentFolder().name, "");
            }
        }
        CompositeDisposable disposables = fragment.disposables;
        vaultUtils.processedCount = 0;
        // The task does its file work on an io thread, and observeOn(mainThread) hands each
        // progress pair back to the main thread for the dialog.
        Observable stream = Observable.create(new ImportFilesTask(vaultUtils, listTemp, target)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        MoveFileObserver moveFileObserver = new MoveFileObserver(fragment);
        stream.subscribe(moveFileObserver);
        disposables.add(moveFileObserver);
        // The choice dialog closes before the progress dialog is shown, so the two do not overlap.
        dialog.dismiss();
        fragment.progressDialog.show();
        FileAdapter fileAdapter = fragment.adapter;
        // Clearing happens after the task holds listTemp, so it cannot change which files are
        // moved.
        fileAdapter.clearSelection();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
