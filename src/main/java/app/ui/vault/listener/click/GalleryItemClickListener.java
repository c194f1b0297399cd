/*
 * Selection lives in the adapter's selectedItems collection; each tap adds or removes the captured
 * record by equality, and the adapter's listener receives the resulting counts.
 */
package app.ui.vault.listener.click;

import android.view.View;

import com.galsanix.hidefile.ui.vault.adapter.ItemGalleryAdapter;

import app.model.FileRecord;

/**
 * Toggles the record's selection, redraws the stored position, and then
 * reports the counts.
 */
public final class GalleryItemClickListener implements View.OnClickListener {

    public final ItemGalleryAdapter adapter;
    public final FileRecord item;
    public final int position;

    public GalleryItemClickListener(ItemGalleryAdapter adapter, FileRecord item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ItemGalleryAdapter adapter = this.adapter;
        FileRecord item = this.item;
        // Fixed when the listener was built, so if items shift afterwards a different row gets
        // redrawn.
        int position = this.position;
        if (adapter.selectedItems.contains(item)) {
            adapter.selectedItems.remove(item);
        } else {
            adapter.selectedItems.add(item);
        }
        adapter.notifyItemRangeChanged(position, 1);
        // With 5 items and 4 selected, selecting the fifth reports (5, 5), which ticks the menu
        // checkbox if GalleryCheckListener is the listener.
        adapter.listener.onSelectionChanged(adapter.selectedItems.size(), adapter.items.size());
    }
}
