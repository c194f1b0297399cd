/*
 * The view holder leads to its adapter, whose listener is cast to AllFileFragment.Callback, so any
 * listener of another type throws ClassCastException on tap.
 */
package app.ui.vault.listener.click;

import android.view.View;

import com.galsanix.hidefile.ui.vault.AllFileFragment;
import com.galsanix.hidefile.ui.vault.adapter.AllFileAdapter;

import app.model.FileItem;

/**
 * Forwards a tap on a file row to the fragment callback with the item and the holder's adapter position.
 */
public final class AllFileClickListener implements View.OnClickListener {

    public final AllFileAdapter.ViewHolder viewHolder;
    public final FileItem item;

    public AllFileClickListener(AllFileAdapter.ViewHolder viewHolder, FileItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        AllFileAdapter.ViewHolder viewHolder = this.viewHolder;
        FileItem item = this.item;
        AllFileAdapter.FileListener listener = viewHolder.adapter.listener;
        // With no listener set, the tap does nothing.
        if (listener != null) {
            // Read at tap time rather than bind time, so it follows moves since binding; it is -1
            // (NO_POSITION) if the holder is no longer bound.
            int position = viewHolder.getAdapterPosition();
            ((AllFileFragment.Callback) listener).onFileClick(item, position);
        }
    }
}
