/*
 * Reacts to the album screen's select-all box by editing ItemGalleryAdapter's selectedItems
 * directly. It then reports the new counts to the adapter's listener and redraws.
 */
package app.ui.vault;

import android.widget.CompoundButton;

import com.galsanix.hidefile.ui.vault.ListGalleryFragment;
import com.galsanix.hidefile.ui.vault.adapter.ItemGalleryAdapter;

/**
 * The select-all box of the album screen: checking selects every item; unchecking while all are
 * selected clears the selection.
 */
public final class ListGalleryCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ListGalleryFragment fragment;

    public ListGalleryCheckListener(ListGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ItemGalleryAdapter adapter = fragment.adapter;
        // Before the media arrive there is no adapter, so the box change is ignored.
        if (adapter == null) {
            return;
        }
        if (isChecked) {
            adapter.selectedItems.clear();
            adapter.selectedItems.addAll(adapter.items);
        } else if (adapter.selectedItems.size() == adapter.items.size()) {
            adapter.selectedItems.clear();
        } else {
            return;
        }
        adapter.listener.onSelectionChanged(adapter.selectedItems.size(), adapter.items.size());
        adapter.notifyDataSetChanged();
    }
}
