/*
 * Closes action mode, empties the adapter's selection and redraws every row so that no item still
 * shows as checked; the bin itself is not reloaded.
 */
package app.hide.core.ui.recycle;

import android.view.View;

import com.galsanix.hidefile.ui.recycle.RecycleBinFragment;

/**
 * The action-mode toolbar's up arrow: leaves action mode and drops the selection.
 */
public final class NavigateUpListener implements View.OnClickListener {
    public final RecycleBinFragment fragment;

    public NavigateUpListener(RecycleBinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.setActionMode(false);
        fragment.adapter.selectedItems.clear();
        fragment.adapter.notifyDataSetChanged();
    }
}
