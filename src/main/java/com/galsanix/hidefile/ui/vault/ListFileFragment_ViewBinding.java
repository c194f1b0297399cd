/*
 * Binds the list fragment's rcv and loading views and wires the move button, which hides the
 * selected files. The constructor fills the fragment's fields from the inflated layout and
 * installs a debounced click handler. On click, each selected path becomes a File, and an
 * ImportFilesTask is built with a target folder under the hide directory named after the current
 * folder. The task runs on an IO thread while ListFileHideObserver receives its events on the main
 * thread and the progress dialog shows. unbind clears what the constructor set and may run only
 * once.
 */
package com.galsanix.hidefile.ui.vault;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.adapter.ItemFileAdapter;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ui.vault.listener.ListFileHideObserver;
import app.files.HideConfig;
import app.files.FileUtils;
import app.files.ImportFilesTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class ListFileFragment_ViewBinding implements Unbinder {
    private ListFileFragment target;
    /**
     * Kept so that unbind can detach its click listener.
     */
    public View moveButton;

    @UiThread
    public ListFileFragment_ViewBinding(final ListFileFragment target, View source) {
        this.target = target;

        target.rcv = Utils.castView(Utils.findRequiredView(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'", ProgressBar.class);
        // findRequiredView throws if the layout has no btn_move view; the description string only
        // names the binding in that error.
        this.moveButton = Utils.findRequiredView(source, R.id.btn_move, "method 'onClickMove'");
        // Debounced, so a burst of taps within the same frame is handled once.
        this.moveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View unused) {
                ListFileFragment fragment = target;
                ItemFileAdapter adapter = fragment.adapter;
                // The adapter is created in initListeners; a tap before that does nothing.
                if (adapter != null) {
                    if (adapter.selectedItems.isEmpty()) {
                        Toast.makeText(fragment.getContext(), fragment.getResources().getString(R.string.please_choose_file), Toast.LENGTH_SHORT).show();
                    } else {
                        FileUtils importUtils = new FileUtils(fragment.getContext());
                        // Target folder is the hide directory plus the current folder's name, e.g.
                        // a folder named Trip gives HideConfig.hideDir + "/Trip".
                        String hideFolderPath = HideConfig.hideDir + File.separator + fragment.getCurrentFolder().name;
                        ArrayList<File> fileList = new ArrayList<>();
                        File f;
                        for (int i = 0; i < fragment.adapter.selectedItems.size(); i++) {
                            f = new File(fragment.adapter.selectedItems.get(i).path);
                            f.length();
                            fileList.add(f);

                        }
                        File hideDir = new File(hideFolderPath);
                        // The counter is set to zero before this FileUtils is handed to the task.
                        importUtils.processedCount = 0;
                        ImportFilesTask task = new ImportFilesTask(importUtils, fileList, hideDir);
                        ListFileHideObserver observer = new ListFileHideObserver(fragment);
                        // The task emits from an IO thread, and observeOn moves every callback to
                        // the main thread, where the observer may touch views.
                        Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
                        // The observer is also a disposable; disposing the fragment's container
                        // cancels this import.
                        fragment.importDisposables.add(observer);
                        // Main-thread delivery is queued behind this click handler, so the dialog
                        // is shown before any result can reach the observer.
                        fragment.progressDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Nulls each field the constructor assigned and removes the listener; target doubles as the
     * already-unbound flag, so a second call throws.
     */
    public void unbind() {
        ListFileFragment target = this.target;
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
