/*
 * Tap handler for a file record row; the adapter reached through the view holder supplies the
 * listener.
 */
package app.ui.vault.listener.click;

import android.view.View;

import com.galsanix.hidefile.ui.vault.adapter.FileAdapter;

import app.model.FileRecord;

/**
 * Passes the tapped record and the holder's adapter position to the adapter's listener.
 */
public final class FileItemClickListener implements View.OnClickListener {

    public final FileAdapter.ItemViewHolder viewHolder;
    public final FileRecord item;

    public FileItemClickListener(FileAdapter.ItemViewHolder viewHolder, FileRecord item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        FileAdapter.ItemViewHolder viewHolder = this.viewHolder;
        FileRecord item = this.item;
        // Read on each tap so it follows moves in the list; it is -1 (NO_POSITION) once the holder
        // is unbound.
        int position = viewHolder.getAdapterPosition();
        // The listener is not null-checked, so the adapter must have one before taps arrive.
        viewHolder.adapter.listener.onItemClick(item, position);
    }
}
