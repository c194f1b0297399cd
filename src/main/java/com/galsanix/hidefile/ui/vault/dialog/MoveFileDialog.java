/*
 * Shows a titleless list of target folder names in a RecyclerView and reports the selection. A
 * caller must show the dialog first, so that onCreate binds rcv, and then call setFiles.
 * getSelectedPath reads the adapter's selection, and a listener set from outside receives the
 * Cancel and OK taps wired in the binding.
 */
package com.galsanix.hidefile.ui.vault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.vault.adapter.FileMoveAdapter;

import java.util.List;

public class MoveFileDialog extends Dialog {

    public FileMoveAdapter adapter;

    public MoveFileListener listener;

    @BindView(R.id.rcv_move_file)
    public RecyclerView rcv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_move_file);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ButterKnife.bind(this, getWindow().getDecorView());
    }

    public MoveFileDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each call replaces the adapter, so any earlier selection is lost.
     */
    public void setFiles(List<String> files) {
        adapter = new FileMoveAdapter(getContext(), files);
        rcv.setAdapter(adapter);
    }

    /**
     * Returns the first selected entry, or an empty string when nothing is selected; setFiles must
     * have run first because adapter starts null.
     */
    public String getSelectedPath() {
        if (!adapter.selectedPaths.isEmpty())
            return adapter.selectedPaths.get(0);
        else return "";
    }

    public interface MoveFileListener {
        void onCancel();

        void onConfirm();
    }

}
