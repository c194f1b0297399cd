/*
 * Wires the Cancel and OK views of the delete confirmation. OK deletes every file that the bin
 * fragment lists in trashItems, schedules a refresh and then dismisses. Cancel only dismisses.
 * Both act only when options and its listener are set, and both cast that listener to
 * DeleteListener.
 */
package com.galsanix.hidefile.ui.vault.dialog;

import android.os.Handler;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.recycle.DeleteListener;

import app.model.FileRecord;
import app.hidefile.core.ui.recycle.RefreshRunnable;

import java.io.File;

public class ConfirmDeleteDialog_ViewBinding implements Unbinder {
    public ConfirmDeleteDialog_ViewBinding(final ConfirmDeleteDialog target, View source) {
        this.cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // With no options or listener, the tap is ignored and the dialog stays open, but
                // the back key still closes it because the dialog is cancelable.
                if (target.options != null && target.options.listener != null) {
                    ConfirmDeleteDialog.ConfirmDeleteOptions.ConfirmDeleteListener listener = target.options.listener;
                    DeleteListener deleteListener = (DeleteListener) listener;


                    target.dismiss();
                }
            }
        });
        this.okView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (target.options != null && target.options.listener != null) {
                    ConfirmDeleteDialog.ConfirmDeleteOptions.ConfirmDeleteListener listener = target.options.listener;
                    // The listener must be a DeleteListener or this cast throws; its fragment
                    // supplies the list of files to remove.
                    DeleteListener deleteListener = (DeleteListener) listener;
                    // Every file in the bin (the fragment's trashItems) is deleted by its path. A delete that fails
                    // returns false, and the loop goes on.
                    for (FileRecord record : deleteListener.fragment.trashItems) {
                        new File(record.path).delete();
                    }
                    // The Handler is made on the click's thread, which is the main thread, so
                    // RefreshRunnable runs there 400 ms later, after the synchronous deletes above
                    // have finished.
                    new Handler().postDelayed(new RefreshRunnable(deleteListener), 400L);


                    target.dismiss();
                }
            }
        });
    }

    @Override
    public void unbind() {
    }

    public View cancelView;
    public View okView;
}
