/*
 * Builds the title from the adapter's selected count and the new total; for example, 2 selected of
 * 10 gives "2/10". fragment.adapter must exist before a count arrives.
 */
package app.ui.vault;

import androidx.lifecycle.Observer;

import com.galsanix.hidefile.ui.vault.ListFileFragment;

/**
 * A new file count replaces the "0/0" title with "selected/total".
 */
public final class ListFileUpdateObserver implements Observer<Integer> {
    public final ListFileFragment fragment;

    public ListFileUpdateObserver(ListFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer count) {
        fragment.showTitle(fragment.adapter.selectedItems.size() + "/" + count);
    }
}
