/*
 * Cancelable dialog with a NumberPicker bounded to MIN_SECONDS..MAX_SECONDS, preset from
 * preference "slideshow time" (3 when unset). OK hands the picked value to the listener and
 * dismisses. The dialog never writes the preference, so saving the value is left to the listener.
 */
package com.galsanix.hidefile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.NumberPicker;

import com.galsanix.hidefile.R;

import common.prefs.AppPreferences;

/** Picks the slideshow interval in seconds, starting from the stored one. */
public class DialogTimeSlideshow extends Dialog {

    public interface OnTimeSelectedListener {
        void onTimeSelected(int second);
    }

    public static final int MIN_SECONDS = 1;
    public static final int MAX_SECONDS = 30;

    public OnTimeSelectedListener listener;
    public NumberPicker npTime;

    public DialogTimeSlideshow(Context context, int themeResId, OnTimeSelectedListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_time_slideshow);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        npTime = findViewById(R.id.np_time);
        // Bounds are set before the value so that setValue works within 1 to 30.
        npTime.setMinValue(MIN_SECONDS);
        npTime.setMaxValue(MAX_SECONDS);
        npTime.setValue(AppPreferences.getInt("slideshow time", 3));
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // The constructor's listener must not be null, since it is called directly.
            listener.onTimeSelected(npTime.getValue());
            dismiss();
        });
    }
}
