/*
 * Keeps the adapter's selection in step with the select-all box. It then reports the selected and
 * total counts to the adapter's listener and redraws the list.
 */
package app.hide.core.ui.recycle;

import android.widget.CompoundButton;

import com.galsanix.hidefile.ui.recycle.RecycleBinFragment;
import com.galsanix.hidefile.ui.vault.adapter.TrashFileAdapter;

/**
 * The select-all box of the action mode: checking selects every file; unchecking while all are
 * selected clears the selection.
 */
public final class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final RecycleBinFragment fragment;

    public SelectAllListener(RecycleBinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TrashFileAdapter adapter = fragment.adapter;
        if (isChecked) {
            // Clearing first keeps items from appearing twice when some were already selected.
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
