/*
 * Shows a titleless confirm dialog for clearing the cache and hands its Cancel and OK taps to the
 * listener in the options. ButterKnife.bind fills tvTitle, and the matching _ViewBinding class
 * wires both buttons to that listener.
 */
package com.galsanix.hidefile.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsanix.hidefile.R;

public class ConfirmClearCacheDialog extends Dialog {
    //<editor-fold desc="Views">
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    //</editor-fold>

    public ConfirmClearCacheOptions options;

    public ConfirmClearCacheDialog(Context context, int themeResId, ConfirmClearCacheOptions options) {
        super(context, themeResId);
        this.options = options;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_confirm_clear_cache);

        // Binding needs the inflated layout, so it follows setContentView; tvTitle is null until
        // this runs.
        ButterKnife.bind(this, getWindow().getDecorView());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A null options object or a null or empty message keeps the layout's own title text.
        if (options != null && !TextUtils.isEmpty(options.message))
            tvTitle.setText(options.message);
    }

    public static class ConfirmClearCacheOptions {

        public ConfirmClearCacheListener listener;
        public String message;

        public interface ConfirmClearCacheListener {
            void onCancel();

            void onConfirm();
        }

    }
}
