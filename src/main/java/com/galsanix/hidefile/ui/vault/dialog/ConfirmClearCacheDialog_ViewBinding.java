/*
 * Looks up the title and the Cancel and OK views, and gives each button a handler that calls the
 * matching listener method and then dismisses the dialog. While options or its listener is null,
 * both taps do nothing and the dialog stays open, though the back key still closes it.
 */
package com.galsanix.hidefile.ui.vault.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;

public class ConfirmClearCacheDialog_ViewBinding implements Unbinder {
    public ConfirmClearCacheDialog_ViewBinding(final ConfirmClearCacheDialog target, View source) {
        // findRequiredView fails at bind time if the layout has no tv_title, and castView fails if
        // that view is not a TextView.
        target.tvTitle = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        this.cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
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
