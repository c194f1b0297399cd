/*
 * Builds its radio buttons at creation from a SelectItemConfig, which carries the title, the
 * entries, the stored value and the listener. SelectItemConfig.create makes the dialog with that
 * config. Each entry becomes one RadioButton in the group, and a tap reports the entry's value
 * rather than its index.
 */
package com.galsanix.hidefile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsanix.hidefile.R;

import app.model.IdLabel;

/**
 * Single-choice list of HideConfig entries. The entry whose value equals the config's selected
 * value starts checked; a tap hands the tapped entry's value to the listener and closes the dialog.
 */
public class DialogSelectItem extends Dialog {

    /**
     * Shared with the caller, so edits made to it before onCreate show in the list.
     */
    public SelectItemConfig config;

    public DialogSelectItem(Context context, int themeResId, SelectItemConfig config) {
        super(context, themeResId);
        this.config = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_select_item);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = findViewById(R.id.tv_title);
        // A null or empty title keeps the layout's own title text.
        if (!TextUtils.isEmpty(config.title)) {
            tvTitle.setText(config.title);
        }
        RadioGroup group = findViewById(R.id.rg_items);
        for (IdLabel item : config.items) {
            RadioButton button = new RadioButton(getContext());
            button.setText(item.label);
            // Compared with the entry's value, not the button's index. With values 10, 20 and 30
            // and selectedIndex 20, the second button starts checked; if no value matches, none is
            // checked.
            button.setChecked(item.value == config.selectedIndex);
            // A click listener is used instead of the group's change listener, so tapping the
            // already-checked entry also reports it and closes.
            button.setOnClickListener(v -> {
                if (config.listener != null) {
                    config.listener.onItemSelected(item.value);
                }
                // Runs even without a listener, so every tap closes the dialog.
                dismiss();
            });
            group.addView(button);
        }
    }

    public static class SelectItemConfig {

        public String title;
        public IdLabel[] items;
        /** The stored value; the entry with this value starts checked. */
        public int selectedIndex;
        public OnItemSelectedListener listener;

        /** Always uses Theme_Dialog and hands this same config to the dialog. */
        public DialogSelectItem create(Context context) {
            return new DialogSelectItem(context, R.style.Theme_Dialog, this);
        }

        public interface OnItemSelectedListener {
            void onItemSelected(int value);
        }
    }
}
