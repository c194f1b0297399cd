/*
 * Binds the name field and the title, and wires Cancel and OK to the options' listener, passing
 * the dialog itself. Neither handler dismisses the dialog, so the listener decides when it closes.
 */
package com.galsanix.hidefile.ui.vault.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;

public class CreateFolderDialog_ViewBinding implements Unbinder {
    public CreateFolderDialog_ViewBinding(final CreateFolderDialog target, View source) {
        // Each lookup fails at bind time if the id is missing from the layout or has the wrong
        // view type.
        target.edt = Utils.castView(
                Utils.findRequiredView(source, R.id.edt, "field 'edt'"), R.id.edt, "field 'edt'", EditText.class);
        target.tvTitle = Utils.castView(
                Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        this.cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Taps are ignored while options or its listener is null.
                if (target.options != null && target.options.listener != null) {
                    target.options.listener.onCancel(target);
                }
            }
        });
        this.okView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOK'");
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (target.options != null && target.options.listener != null) {
                    // The text goes out as typed, with no trimming; an empty field gives an empty
                    // string.
                    target.options.listener.onConfirm(target, target.edt.getText().toString());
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
