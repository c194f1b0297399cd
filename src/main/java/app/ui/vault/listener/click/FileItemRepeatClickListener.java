package app.ui.vault.listener.click;

import android.view.View;

import com.galsanix.hidefile.ui.vault.adapter.FileAdapter;

import app.model.FileRecord;

/**
 * Behaves exactly like FileItemClickListener: it forwards the record and the holder's adapter position
 * to the adapter listener.
 */
public final class FileItemRepeatClickListener implements View.OnClickListener {

    public final FileAdapter.ItemViewHolder viewHolder;
    public final FileRecord item;

    public FileItemRepeatClickListener(FileAdapter.ItemViewHolder viewHolder, FileRecord item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        FileAdapter.ItemViewHolder viewHolder = this.viewHolder;
        FileRecord item = this.item;
        int position = viewHolder.getAdapterPosition();
        // Requires the adapter's listener to be set.
        viewHolder.adapter.listener.onItemClick(item, position);
    }
}
