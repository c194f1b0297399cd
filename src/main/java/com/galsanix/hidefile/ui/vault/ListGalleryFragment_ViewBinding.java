/*
 * Binds the gallery fragment's rcv and loading views and wires a debounced move button that hides
 * the selected images. The click turns each selected path into a File and builds an
 * ImportFilesTask aimed at a subfolder of the hide directory named after the current folder. It
 * runs the task on an IO thread, reports to ListGalleryCopySubscriber on the main thread and shows
 * the progress dialog. unbind clears the views and the listener and throws on a second call.
 */
package com.galsanix.hidefile.ui.vault;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ui.vault.listener.ListGalleryCopySubscriber;
import app.files.HideConfig;
import app.files.FileUtils;
import app.files.ImportFilesTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class ListGalleryFragment_ViewBinding implements Unbinder {
    private ListGalleryFragment target;
    /**
     * Held so that unbind can remove the click listener.
     */
    public View moveButton;

    @UiThread
    public ListGalleryFragment_ViewBinding(final ListGalleryFragment target, View source) {
        this.target = target;

        target.rcv = Utils.castView(Utils.findRequiredView(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'", ProgressBar.class);
        // Throws if the layout lacks btn_move; the description string only names the binding in
        // that error.
        this.moveButton = Utils.findRequiredView(source, R.id.btn_move, "method 'onClickMove'");
        this.moveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View unused) {
                ListGalleryFragment fragment = target;
                // The adapter exists only once the album has loaded; a tap before that does nothing.
                if (fragment.adapter == null) return;
                // An empty selection only shows a toast.
                if (fragment.adapter.selectedItems.isEmpty()) {
                    Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.please_choose_file), Toast.LENGTH_SHORT).show();
                } else {
                    FileUtils importUtils = new FileUtils(fragment.getContext());
                    // e.g. a current folder named Trip gives HideConfig.hideDir + "/Trip".
                    String hideFolderPath = HideConfig.hideDir + File.separator + fragment.getCurrentFolder().name;
                    ArrayList<File> fileList = new ArrayList<>();
                    File f;
                    // One File per selected item, in the order of selectedItems; the size is read
                    // again on each pass.
                    for (int i = 0; i < fragment.adapter.selectedItems.size(); i++) {
                        f = new File(fragment.adapter.selectedItems.get(i)
                                .path);
                        f.length();
                        fileList.add(f);
                    }

                    File hideDir = new File(hideFolderPath);
                    // The counter is zeroed before the task receives this FileUtils.
                    importUtils.processedCount = 0;
                    ImportFilesTask task = new ImportFilesTask(importUtils, fileList, hideDir);
                    ListGalleryCopySubscriber observer = new ListGalleryCopySubscriber(fragment);
                    // The task emits from an IO thread; the subscriber's callbacks run on the main
                    // thread.
                    Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
                    // Disposing the fragment's container cancels this subscription.
                    fragment.importDisposables.add(observer);
                    // Shown before any result can arrive, since main-thread delivery is queued
                    // behind this click handler.
                    fragment.progressDialog.show();
                }
            }
        });
    }

    /**
     * Nulls every field the constructor assigned; target doubles as the already-unbound flag.
     */
    public void unbind() {
        ListGalleryFragment target = this.target;
        if (target != null) {
            this.target = null;

            target.rcv = null;
            target.loading = null;
            this.moveButton.setOnClickListener(null);
            this.moveButton = null;

            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
