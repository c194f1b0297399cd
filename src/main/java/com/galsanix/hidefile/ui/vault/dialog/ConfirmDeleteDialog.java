/*
 * Holds the options for a titleless delete confirmation whose buttons are wired in
 * ConfirmDeleteDialog_ViewBinding. The dialog itself only inflates its layout and clears the
 * window background. The binding casts the listener kept in the options and acts on it.
 */
package com.galsanix.hidefile.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;

import com.galsanix.hidefile.R;

public class ConfirmDeleteDialog extends Dialog {
    public ConfirmDeleteOptions options;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);

        setContentView(R.layout.dialog_confirm_delete);
        ButterKnife.bind(this, getWindow().getDecorView());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public ConfirmDeleteDialog(Context context, int themeResId, ConfirmDeleteOptions options) {
        super(context, themeResId);
        this.options = options;
    }

    public static class ConfirmDeleteOptions {

        public ConfirmDeleteListener listener;

        public interface ConfirmDeleteListener {

        }

    }
}
