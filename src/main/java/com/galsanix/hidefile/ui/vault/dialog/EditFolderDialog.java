/*
 * Shows a titleless list of folder actions as radio buttons, and the binding's OK handler runs the
 * one chosen. The action field holds the current choice. options must hold a FolderActionCallback
 * before any button is tapped, because the binding casts it.
 */
package com.galsanix.hidefile.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsanix.hidefile.R;

import app.hidefile.core.ui.vault.listener.EditFolderRadioListener;

public class EditFolderDialog extends Dialog {

    /**
     * The constructor does not set this; assign it before the buttons are used, or the binding's
     * handlers fail.
     */
    public EditFolderCallback options;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rd_move)
    public RadioButton rdMove;
    @BindView(R.id.rd_gr)
    public RadioGroup rdGR;
    @BindView(R.id.rd_unhie)
    public RadioButton rdUnhide;
    /**
     * Read by the OK handler: 0 rename, 1 delete, 2 unhide, 3 move, 4 set cover. It starts at 0.
     */
    public int action;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_edit_folder);

        ButterKnife.bind(this, getWindow().getDecorView());

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The listener is attached before the first check, so the initial selection of rd_rename
        // reaches it too.
        rdGR.setOnCheckedChangeListener(new EditFolderRadioListener(this));

        rdGR.check(R.id.rd_rename);

    }

    public EditFolderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface EditFolderCallback {

    }
}
