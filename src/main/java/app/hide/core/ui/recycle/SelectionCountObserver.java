/*
 * Receives the total file count published by loadTrash and passes it, with the current selection
 * size, to the adapter's listener. The total shown therefore stays tied to the last load.
 */
package app.hide.core.ui.recycle;

import androidx.lifecycle.Observer;

import com.galsanix.hidefile.ui.recycle.RecycleBinFragment;

/**
 * A new file count refreshes the action-mode title "selected/total" and the select-all box.
 */
public final class SelectionCountObserver implements Observer<Integer> {
    public final RecycleBinFragment fragment;

    public SelectionCountObserver(RecycleBinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer count) {
        fragment.adapter.listener.onSelectionChanged(fragment.adapter.selectedItems.size(), count);
    }
}
