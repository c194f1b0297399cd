/*
 * Applies the select-all checkbox to the file-list adapter. After each change it reports the
 * selected and total counts to the adapter's listener and redraws the list.
 */
package app.ui.vault.listener;

import android.widget.CompoundButton;

import com.galsanix.hidefile.ui.vault.ListFileFragment;
import com.galsanix.hidefile.ui.vault.adapter.ItemFileAdapter;

public final class ListFileSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final ListFileFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ItemFileAdapter adapter = fragment.adapter;
        if (isChecked) {
            adapter.selectedItems.clear();
            adapter.selectedItems.addAll(adapter.items);
            adapter.listener.onSelectionChanged(adapter.selectedItems.size(), adapter.items.size());
            adapter.notifyDataSetChanged();
        } else {
            // Unchecking clears only a full selection. With 5 of 5 selected it clears all and
            // reports (0, 5); with 3 of 5 it keeps those 3 and reports nothing. With no items, 0
            // equals 0, so it clears and reports (0, 0).
            if (adapter.selectedItems.size() == adapter.items.size()) {
                adapter.selectedItems.clear();
                adapter.listener.onSelectionChanged(adapter.selectedItems.size(), adapter.items.size());
                adapter.notifyDataSetChanged();
            }
        }
    }

    public ListFileSelectAllListener(ListFileFragment fragment) {
        this.fragment = fragment;
    }
}
