/*
 * Modal progress dialog for a file task, driven in three steps. show() resets it to the running
 * state, setProgress updates the bar and the count, and setTexts switches it to the finished
 * state. The views are looked up in onCreate, which the first show() triggers, so the two setters
 * do nothing before that. OK dismisses the dialog and then calls the listener.
 */
package com.galsanix.hidefile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galsanix.hidefile.R;

/**
 * Shows the progress of a file task as "done/total". When the task ends, setTexts shows the
 * finished title and an OK button, which closes the dialog and tells the listener.
 */
public class DialogProgress extends Dialog {

    public interface ProgressListener {
        void onProgressFinished(boolean done);
    }

    public final ProgressListener listener;
    public TextView tvTitle;
    public TextView tvContent;
    public ProgressBar progressBar;
    public TextView tvOk;

    public DialogProgress(Context context, ProgressListener listener) {
        super(context, R.style.Theme_Dialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the only way out is the OK button that setTexts reveals.
        setCancelable(false);
        setContentView(R.layout.dialog_progress);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        progressBar = findViewById(R.id.progress_bar);
        tvOk = findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // Always passes true; the flag never varies here.
                listener.onProgressFinished(true);
            }
        });
    }

    @Override
    public void show() {
        // super.show() runs onCreate the first time, so the view fields exist before the reset
        // below. Every later show() also returns the dialog to the running state.
        super.show();
        tvTitle.setText(R.string.processing);
        tvContent.setText("");
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        tvOk.setVisibility(View.GONE);
    }

    public void setProgress(int current, int total) {
        // tvContent stays null until onCreate has run, so updates before the first show() are
        // dropped.
        if (tvContent == null) {
            return;
        }
        // Clamped to at least 1 so that a total of 0 still gives a valid bar. For example, 0/0
        // shows an empty bar and the text "0/0".
        progressBar.setMax(Math.max(total, 1));
        progressBar.setProgress(current);
        tvContent.setText(current + "/" + total);
    }

    /** The task is over: title and message of the finished action, and the OK button. */
    public void setTexts(String title, String message) {
        if (tvContent == null) {
            return;
        }
        tvTitle.setText(title);
        // The message fills the placeholder of string progress_completed.
        tvContent.setText(getContext().getString(R.string.progress_completed, message));
        progressBar.setVisibility(View.GONE);
        tvOk.setVisibility(View.VISIBLE);
    }
}
