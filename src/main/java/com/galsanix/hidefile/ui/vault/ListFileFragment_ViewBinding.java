package com.galsanix.hidefile.ui.vault;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.adapter.ItemFileAdapter;

import e.b.b_2;
import e.b.c_2;

import app.ui.vault.listener.ListFileHideObserver;
import app.files.HideConfig;
import app.files.FileUtils;
import app.files.ImportFilesTask;

import h.a.a.b.g_2;
import h.a.a.c.a_2;

import java.io.File;
import java.util.ArrayList;

/**
 * Binds rcv, loading and the move button to the fragment. unbind() reverses this and may be called
 * only once.
 */
public class ListFileFragment_ViewBinding implements Unbinder {
    private ListFileFragment target;
    public View moveButton;

    @UiThread
    public ListFileFragment_ViewBinding(final ListFileFragment target, View source) {
        this.target = target;

        target.rcv = c_2.a(c_2.b(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.loading = c_2.a(c_2.b(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'", ProgressBar.class);
        this.moveButton = c_2.b(source, R.id.btn_move, "method 'onClickMove'");
        this.moveButton.setOnClickListener(new b_2() {
            @Override
            public void a(View unused) {
                ListFileFragment fragment = target;
                ItemFileAdapter adapter = fragment.adapter;
                // adapter is set in initListeners, so a click before that does nothing.
                if (adapter != null) {
                    if (adapter.selectedItems.isEmpty()) {
                        Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.please_choose_file), Toast.LENGTH_SHORT).show();
                    } else {
                        FileUtils importUtils = new FileUtils(fragment.getContext());
                        // The destination is the hide root plus the current folder name. For
                        // example, hideDir "/data/hide" and folder "Photos" give
                        // "/data/hide/Photos".
                        String HideFolderPath = HideConfig.hideDir + File.separator + fragment.getSettings().currentFolder;
                        ArrayList<File> fileList = new ArrayList<>();
                        File f;
                        // One File is added per selected item, in selection order.
                        for (int i = 0; i < fragment.adapter.selectedItems.size(); i++) {
                            f = new File(fragment.adapter.selectedItems.get(i).path);
                            f.length();
                            fileList.add(f);

                        }
                        File hideDir = new File(HideFolderPath);
                        a_2 disposables = fragment.disposables3;
                        importUtils.index = 0;
                        ImportFilesTask task = new ImportFilesTask(importUtils, fileList, hideDir);
                        g_2 observable = new h.a.a.f.e.c.b_2<>(task).d(h.a.a.h.a_2.b).a(h.a.a.a.a.b_2.a());
                        ListFileHideObserver observer = new ListFileHideObserver(fragment);
                        observable.b(observer);
                        disposables.c(observer);
                        // The dialog is shown only after the observer is attached.
                        fragment.progressDialog.show();
                    }
                }
            }
        });
    }

    public void unbind() {
        ListFileFragment target = this.target;
        if (target != null) {
            this.target = null;

            target.rcv = null;
            target.loading = null;
            // Removing the click listener stops the anonymous class from holding the captured
            // fragment.
            this.moveButton.setOnClickListener(null);
            this.moveButton = null;

            return;
        }

        // A second call to unbind() lands here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
