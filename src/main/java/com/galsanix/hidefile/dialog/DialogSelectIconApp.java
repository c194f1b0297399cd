/*
 * Cancelable dialog showing HideConfig.disguises as a four-column grid through ListIconAdapter.
 * The dialog itself is the adapter's click listener: a tap forwards the position to
 * OnIconSelectedListener, then closes the dialog.
 */
package com.galsanix.hidefile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.adapter.ListIconAdapter;

import app.files.HideConfig;
import app.model.DisguiseEntry;

/** Grid of the disguise launcher icons; the tapped one is handed to the listener. */
public class DialogSelectIconApp extends Dialog implements ListIconAdapter.OnIconClickListener {

    public interface OnIconSelectedListener {
        void onIconSelected(int position);
    }

    public OnIconSelectedListener listener;
    public RecyclerView rcvIcon;

    public DialogSelectIconApp(Context context, int themeResId, OnIconSelectedListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_select_icon_app);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rcvIcon = findViewById(R.id.rcv_icon);
        rcvIcon.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter gets HideConfig.disguises itself, so the positions it reports back index
        // into that same collection.
        rcvIcon.setAdapter(new ListIconAdapter(HideConfig.disguises, this));
    }

    @Override
    public void onIconClick(int position, DisguiseEntry item) {
        // The listener is called without a null check, so the constructor must receive one. Only
        // the position is passed on; the DisguiseEntry is dropped.
        listener.onIconSelected(position);
        dismiss();
    }
}
