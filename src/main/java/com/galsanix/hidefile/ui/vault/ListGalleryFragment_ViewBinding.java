package com.galsanix.hidefile.ui.vault;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;

import e.b.b_2;
import e.b.c_2;

import app.ui.vault.listener.ListGalleryCopySubscriber;
import app.files.HideConfig;
import app.files.FileUtils;
import app.files.ImportFilesTask;

import h.a.a.b.g_2;
import h.a.a.c.a_2;

import java.io.File;
import java.util.ArrayList;

/**
 * Binds rcv, loading and the move button to the fragment. unbind() may be called only once.
 */
public class ListGalleryFragment_ViewBinding implements Unbinder {
    private ListGalleryFragment target;
    public View moveButton;

    @UiThread
    public ListGalleryFragment_ViewBinding(final ListGalleryFragment target, View source) {
        this.target = target;

        target.rcv = c_2.a(c_2.b(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.loading = c_2.a(c_2.b(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'", ProgressBar.class);
        this.moveButton = c_2.b(source, R.id.btn_move, "method 'onClickMove'");
        this.moveButton.setOnClickListener(new b_2() {
            @Override
            public void a(View unused) {
                ListGalleryFragment fragment = target;
                // fragment.adapter must be non-null by the time the button is clicked. An empty
                // selection only shows a toast.
                if (fragment.adapter.selectedItems.isEmpty()) {
                    Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.please_choose_file), Toast.LENGTH_SHORT).show();
                } else {
                    FileUtils importUtils = new FileUtils(fragment.getContext());
                    // The destination is hideDir, then a separator, then the current folder name,
                    // e.g. "Photos" under hideDir.
                    String HideFolderPath = HideConfig.hideDir + File.separator + fragment.getSettings().currentFolder;
                    ArrayList<File> fileList = new ArrayList<>();
                    File f;
                    // Files are collected in selection order, and the import task receives this
                    // list.
                    for (int i = 0; i < fragment.adapter.selectedItems.size(); i++) {
                        f = new File(fragment.adapter.selectedItems.get(i)
                                .path);
                        f.length();
                        fileList.add(f);
                    }

                    File hideDir = new File(HideFolderPath);
                    a_2 disposables = fragment.disposables4;
                    importUtils.index = 0;
                    ImportFilesTask task = new ImportFilesTask(importUtils, fileList, hideDir);
                    g_2 observable = new h.a.a.f.e.c.b_2<>(task).d(h.a.a.h.a_2.b).a(h.a.a.a.a.b_2.a());
                    // This runs the same import task as the file list, but the observer is
                    // ListGalleryCopySubscriber.
                    ListGalleryCopySubscriber observer = new ListGalleryCopySubscriber(fragment);
                    observable.b(observer);
                    disposables.c(observer);
                    // progressDialog is created in initListeners and is shown after the observer
                    // is attached.
                    fragment.progressDialog.show();
                }
            }
        });
    }

    public void unbind() {
        ListGalleryFragment target = this.target;
        if (target != null) {
            this.target = null;

            target.rcv = null;
            target.loading = null;
            // Removing the listener releases the fragment captured by the click handler.
            this.moveButton.setOnClickListener(null);
            this.moveButton = null;

            return;
        }
        // A second call to unbind() lands here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
