/*
 * Shows a titleless dialog with a text field, whose title and starting text come from the options.
 * The rename action in EditFolderDialog_ViewBinding opens it prefilled with a folder's current
 * name. The options also build the dialog through create and carry the listener that the binding
 * calls with the typed text.
 */
package com.galsanix.hidefile.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsanix.hidefile.R;

public class CreateFolderDialog extends Dialog {

    @BindView(R.id.edt)
    public EditText edt;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public CreateFolderOptions options;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_create_folder);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Binding follows setContentView because the views must already exist; edt and tvTitle are
        // null until this runs.
        ButterKnife.bind(this, getWindow().getDecorView());

        // A null or empty title or text leaves the layout's default in place.
        if (options != null) {
            if (!TextUtils.isEmpty(options.title))
                tvTitle.setText(options.title);
            if (!TextUtils.isEmpty(options.text))
                edt.setText(options.text);
        }
    }

    public CreateFolderDialog(Context context, int themeResId, CreateFolderOptions options) {
        super(context, themeResId);
        this.options = options;
    }

    public static class CreateFolderOptions {

        public String title;
        public String text;
        public CreateFolderListener listener;

        /**
         * Applies the Theme_Dialog style and passes in this same options object, so fields set
         * after create but before show are still read in onCreate.
         */
        public CreateFolderDialog create(Context context) {
            return new CreateFolderDialog(context, R.style.Theme_Dialog, this);
        }


        public interface CreateFolderListener {

            void onCancel(CreateFolderDialog dialog);

            void onConfirm(CreateFolderDialog dialog, String text);

        }
    }
}
