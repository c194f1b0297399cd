/*
 * Handles the move-file dialog on the slideshow. On confirm, it sends the current slide's file to
 * ImportFilesTask, targeting the chosen folder under HideConfig.hideDir, and runs the task in the
 * background while a progress dialog shows its progress. On cancel, it only closes the dialog.
 * Results are handled by SlideShowMoveSubscriber.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.SlideShowFragment;
import com.galsanix.hidefile.ui.vault.dialog.MoveFileDialog;

import app.files.FileUtils;
import app.files.HideConfig;
import app.files.ImportFilesTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SlideShowMoveDialogListener implements MoveFileDialog.MoveFileListener {
    public final SlideShowFragment fragment;
    public final MoveFileDialog dialog;

    @Override
    public void onConfirm() {
        // With no folder chosen the dialog stays open, so nothing lands in the vault root.
        if (dialog.getSelectedPath().isEmpty()) return;
        // The progress dialog is created before the task starts, so the subscriber finds it when
        // the first progress value arrives.
        fragment.progressDialog = new DialogProgress(fragment.getContext(), SlideShowMoveProgressListener.instance);
        FileUtils fileUtils = new FileUtils(fragment.getContext());
        File destDir = new File(HideConfig.hideDir, dialog.getSelectedPath());
        List<File> dataa = new ArrayList<>();
        // When the current slide's path equals the text read for the current folder's name, that
        // stored text is reset to an empty string before the import starts.
        if (fragment.slides.get(fragment.currentIndex).first.equals(
                FileUtils.readCoverText(fragment.getCurrentFolder().name))) {
            FileUtils.saveText(fragment.getCurrentFolder().name, "");
        }
        // The list holds only the slide on screen.
        dataa.add(new File(fragment.slides.get(fragment.currentIndex).first));
        CompositeDisposable disposables = fragment.disposables;
        fileUtils.processedCount = 0;
        Observable observable = Observable.create(new ImportFilesTask(
                fileUtils,
                dataa,
                destDir)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Objects.requireNonNull(fragment);
        SlideShowMoveSubscriber subscriber = new SlideShowMoveSubscriber(fragment);
        observable.subscribe(subscriber);
        // Adding the subscriber to the fragment's disposables lets clearing them stop the task.
        disposables.add(subscriber);
        dialog.dismiss();
        fragment.progressDialog.show();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    public SlideShowMoveDialogListener(SlideShowFragment fragment, MoveFileDialog dialog){
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
