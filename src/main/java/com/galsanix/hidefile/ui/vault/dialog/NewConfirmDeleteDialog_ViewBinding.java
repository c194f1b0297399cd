/*
 * Binds the body text view and wires Cancel and OK to the options' listener; each handler calls
 * the listener first and then dismisses. When options or its listener is null, a tap does nothing
 * and the dialog stays open, though the back key still closes it.
 */
package com.galsanix.hidefile.ui.vault.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;

public class NewConfirmDeleteDialog_ViewBinding implements Unbinder {
    public NewConfirmDeleteDialog_ViewBinding(final NewConfirmDeleteDialog target, View source) {
        // Fails at bind time if tv_content is missing or is not a TextView.
        target.tvContent = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", TextView.class);
        this.cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (target.options != null && target.options.listener != null) {
                    target.options.listener.onCancel();
                    target.dismiss();
                }
            }
        });
        this.okView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (target.options != null && target.options.listener != null) {
                    // onConfirm runs before dismiss, so a listener that throws leaves the dialog
                    // showing.
                    target.options.listener.onConfirm();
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
