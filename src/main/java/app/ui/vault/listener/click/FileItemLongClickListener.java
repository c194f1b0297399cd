/*
 * Long-press on a file record row tells the adapter's listener that selection has started.
 */
package app.ui.vault.listener.click;

import android.view.View;

import com.galsanix.hidefile.ui.vault.adapter.FileAdapter;

public final class FileItemLongClickListener implements View.OnLongClickListener {

    public final FileAdapter.ItemViewHolder viewHolder;

    public FileItemLongClickListener(FileAdapter.ItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View v) {
        FileAdapter.ItemViewHolder viewHolder = this.viewHolder;
        viewHolder.adapter.listener.onSelectionStarted();
        // The press is left unconsumed, so the view may still deliver a click when the finger
        // lifts.
        return false;
    }
}
