/*
 * Shows a one-time tip dialog with an OK button and a "never show" checkbox, and hands the choice
 * to a Callback the caller sets in the public listener field. Nothing happens until onCreate has
 * inflated the layout and wired the button, so the listener may be set any time before OK is
 * pressed. The "never_show" flag is written to AppPreferences before the callback runs.
 */
package com.galsanix.hidefile.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;

import com.galsanix.hidefile.R;

import common.prefs.AppPreferences;

/**
 * Tells how the private camera works before it opens. OK goes on; with "do not show again"
 * ticked the tip is skipped from then on (pref "never_show").
 */
public class TipsDialog extends Dialog {

    public interface Callback {
        void onConfirm();

        void onConfirmNeverShow();
    }

    public Callback listener;

    public TipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tips);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CheckBox neverShow = findViewById(R.id.cb_never_show);
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // With no listener, OK only closes the dialog. With a listener, this click handler
            // does not dismiss the dialog, so closing it is left to the callback.
            if (listener == null) {
                dismiss();
            } else if (neverShow.isChecked()) {
                // The flag is written before onConfirmNeverShow, so the callback already reads
                // true from the in-memory preferences.
                AppPreferences.putBoolean("never_show", true);
                listener.onConfirmNeverShow();
            } else {
                listener.onConfirm();
            }
        });
    }
}
