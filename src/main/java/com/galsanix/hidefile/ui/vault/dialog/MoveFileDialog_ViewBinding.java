/*
 * Binds the folder list and wires Cancel and OK straight to the dialog's listener, which must be
 * set before either button is tapped. Neither handler dismisses the dialog, which leaves that to
 * the listener.
 */
package com.galsanix.hidefile.ui.vault.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;

public class MoveFileDialog_ViewBinding implements Unbinder {
    public MoveFileDialog_ViewBinding(final MoveFileDialog target, View source) {
        target.rcv = Utils.castView(
                Utils.findRequiredView(source, R.id.rcv_move_file, "field 'rcv'"), R.id.rcv_move_file, "field 'rcv'", RecyclerView.class);
        // The layout must still contain a TextView tv_title for binding to succeed; the view found
        // is kept in no field.
        TextView tvTitle = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        this.cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.listener.onCancel();
            }
        });
        this.okView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.listener.onConfirm();

            }
        });
    }

    @Override
    public void unbind() {
    }

    public View cancelView;
    public View okView;
}
