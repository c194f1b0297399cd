/*
 * Tap on a file in the list toggles its selection in the adapter, refreshes every row, and reports
 * selected and total counts to the listener, which must be a ListFileFragment.Callback.
 */
package app.ui.vault.listener.click;

import android.view.View;

import com.galsanix.hidefile.ui.vault.ListFileFragment;
import com.galsanix.hidefile.ui.vault.adapter.ItemFileAdapter;

import app.model.FileRecord;

public final class ListFileClickListener implements View.OnClickListener {

    public final ItemFileAdapter adapter;
    public final FileRecord item;

    public ListFileClickListener(ItemFileAdapter adapter, FileRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ItemFileAdapter adapter = this.adapter;
        FileRecord item = this.item;
        if (adapter.selectedItems.contains(item)) {
            adapter.selectedItems.remove(item);
        } else {
            adapter.selectedItems.add(item);
        }
        // The whole list is redrawn, so no row position is needed here.
        adapter.notifyDataSetChanged();
        ItemFileAdapter.Listener listener = adapter.listener;
        int size = adapter.selectedItems.size();
        // Counts are read after the toggle: selecting a third file among ten reports 3 and 10.
        int size1 = adapter.items.size();
        ListFileFragment.Callback callback = (ListFileFragment.Callback) listener;
        callback.onSelectionChanged(size, size1);
    }
}
