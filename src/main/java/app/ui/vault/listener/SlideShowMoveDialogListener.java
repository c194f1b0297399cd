package app.ui.vault.listener;

import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.SlideShowFragment;
import com.galsanix.hidefile.ui.vault.dialog.MoveFileDialog;

import app.files.FileUtils;
import app.files.HideConfig;
import app.files.ImportFilesTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SlideShowMoveDialogListener implements MoveFileDialog.MoveListener {
    public final SlideShowFragment fragment;
    public final MoveFileDialog dialog;

    @Override
    public void onConfirm() {
        // The dialog is created first because the subscriber's callbacks read
        // fragment.progressDialog.
        fragment.progressDialog = new DialogProgress(fragment.getContext(), SlideShowMoveProgressListener.instance);
        FileUtils fileUtils = new FileUtils(fragment.getContext());
        // The destination is the selected path resolved under the hide directory.
        File destDir = new File(HideConfig.hideDir, dialog.getSelectedPath());
        List<File> dataa = new ArrayList<>();
        // If the current slide is the cover, the cover text is cleared so it no longer names the
        // moved file.
        if (fragment.slides.get(fragment.currentIndex).first.equals(
                FileUtils.readCoverText(fragment.getSettings().coverPath))) {
            FileUtils.saveText(fragment.getSettings().coverPath, "");
        }
        dataa.add(new File(fragment.slides.get(fragment.currentIndex).first));
        h.a.a.c.a_2 disposables = fragment.disposables;
        // Reset before the task starts so the count begins at zero.
        fileUtils.processedCount = 0;
        h.a.a.b.g_2 observable = new h.a.a.f.e.c.b_2<>(new ImportFilesTask(
                fileUtils,
                dataa,
                destDir)).d(h.a.a.h.a_2.b).a(h.a.a.a.a.b_2.a());
        Objects.requireNonNull(fragment);
        SlideShowMoveSubscriber subscriber = new SlideShowMoveSubscriber(fragment);
        observable.b(subscriber);
        disposables.c(subscriber);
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
