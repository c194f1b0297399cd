/*
 * Shows a titleless confirmation whose body text comes from options.message when it is set. The
 * Cancel and OK taps are left to the binding, which calls the options' listener.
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

/**
 * 删除文件时的弹窗
 */
public class NewConfirmDeleteDialog extends Dialog {
    //<editor-fold desc="Views">
    @BindView(R.id.tv_content)
    public TextView tvContent;
    //</editor-fold>

    public NewConfirmDeleteOptions options;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, as window features require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_confirm_delete_new);

        // tvContent is bound only after the layout is inflated, so setting the text before this
        // line would hit a null field.
        ButterKnife.bind(this, getWindow().getDecorView());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A null options object or a null or empty message keeps the layout's default body text.
        if (options != null && !TextUtils.isEmpty(options.message))
            tvContent.setText(options.message);
    }

    public NewConfirmDeleteDialog(Context context, int themeResId, NewConfirmDeleteOptions options) {
        super(context, themeResId);
        this.options = options;
    }

    public static class NewConfirmDeleteOptions {

        public NewConfirmDeleteListener listener;
        public String message;

        public interface NewConfirmDeleteListener {
            void onCancel();

            void onConfirm();
        }
    }
}
