/*
 * Binds the file list and toolbar into an AllFileFragment and wires the move button. A debounced
 * tap expands each selected path into file paths and runs an ImportFilesTask on an io thread. The
 * task moves the files into a folder under the hidden directory named after the current folder.
 * Results arrive on the main thread at an observer that the fragment's disposables track, and the
 * progress dialog is shown meanwhile.
 */
package com.galsanix.hidefile.ui.vault;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.files.FileUtils;
import app.files.HideConfig;
import app.files.ImportFilesTask;
import app.ui.vault.listener.AllFileMoveObserver;
import app.hidefile.core.ui.vault.viewmodel.AllFileViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class AllFileFragment_ViewBinding implements Unbinder {
    public View btnMove;

    public AllFileFragment_ViewBinding(final AllFileFragment target, View source) {
        target.rcvFile = Utils.castView(Utils.findRequiredView(source, R.id.rcv_all_file, "field 'rcvFile'"), R.id.rcv_all_file, "field 'rcvFile'", RecyclerView.class);
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_frm, "field 'mToolbar'"), R.id.toolbar_frm, "field 'mToolbar'", Toolbar.class);
        View view = Utils.findRequiredView(source, R.id.btn_move, "method 'click'");
        btnMove = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AllFileFragment fragment = target;
                if (v.getId() == R.id.btn_move) {
                    // With nothing selected, a toast is shown and no task starts.
                    if (fragment.selectedPaths.isEmpty()) {
                        fragment.showToast(fragment.getString(R.string.error_choose_least_item));
                    } else {
                        ArrayList<String> paths = new ArrayList<>();
                        for (String path : fragment.selectedPaths) {
                            // One selected path can yield several file paths, so this list can be
                            // longer than the selection.
                            paths.addAll(AllFileViewModel.collectFilePaths(path));
                        }
                        FileUtils fileUtils = new FileUtils(fragment.getContext());
                        // The destination is hideDir, then the separator, then the current
                        // folder's name; for example, a folder named "Camera" goes to
                        // hideDir/Camera.
                        String privateFolder = HideConfig.hideDir + File.separator + fragment.getCurrentFolder().name;
                        ArrayList<File> fileList = new ArrayList<>();
                        for (String path : paths) {
                            File f = new File(path);
                            f.length();
                            fileList.add(f);
                        }
                        File dest = new File(privateFolder);
                        // The shared counter is reset to zero before the task is created, so
                        // counting starts fresh for this move.
                        fileUtils.processedCount = 0;
                        ImportFilesTask task = new ImportFilesTask(fileUtils, fileList, dest);
                        AllFileMoveObserver observer = new AllFileMoveObserver(fragment);
                        Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
                        // Added to the fragment's disposables so this subscription is disposed
                        // together with the fragment's other ones.
                        fragment.disposables.add(observer);
                        fragment.progressDialog.show();
                    }
                }
            }
        });
    }

    @Override
    public void unbind() {
        // Drops the click listener so the button no longer calls into the fragment.
        btnMove.setOnClickListener(null);
    }
}
