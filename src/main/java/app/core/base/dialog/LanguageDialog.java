/*
 * A dialog without a title that fills a radio group with one button per entry of
 * FileUtils.SUPPORTED_LANGUAGES. Each label is the language's locale shown in that same locale. A
 * tap passes the code to the listener and closes the dialog. No button is checked in advance.
 */
package app.core.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsanix.hidefile.R;

import app.files.FileUtils;

import java.util.Locale;

/** Lists the supported languages, each named in its own language, and hands the picked code on. */
public class LanguageDialog extends Dialog {

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(String language);
    }

    public OnLanguageSelectedListener listener;

    public LanguageDialog(Context context, int themeResId, OnLanguageSelectedListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_select_item);
        // A transparent window background means only what the layout draws itself is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.setting_change_language);
        RadioGroup group = findViewById(R.id.rg_items);
        for (String language : FileUtils.SUPPORTED_LANGUAGES) {
            // A tag such as "fr" yields a locale whose display name in its own language is
            // "français".
            Locale locale = Locale.forLanguageTag(language);
            RadioButton button = new RadioButton(getContext());
            button.setText(locale.getDisplayName(locale));
            button.setOnClickListener(v -> {
                // The listener is called before dismiss, with the same code string taken from
                // SUPPORTED_LANGUAGES.
                listener.onLanguageSelected(language);
                dismiss();
            });
            group.addView(button);
        }
    }
}
