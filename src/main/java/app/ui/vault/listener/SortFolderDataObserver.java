/*
 * Rebuilds the folder-sorting list whenever new folder data arrives. A new FolderSortAdapter wraps
 * the data with a SortFolderSortListener, and rcvFolder gets a vertical layout and that adapter. A
 * fresh ItemTouchHelper driven by SortTouchCallback is then attached so drags act on that adapter.
 */
package app.ui.vault.listener;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsanix.hidefile.ui.vault.SortFolderFragment;
import com.galsanix.hidefile.ui.vault.adapter.FolderSortAdapter;

import app.files.SortTouchCallback;
import app.model.FolderItem;

import java.util.List;

public final class SortFolderDataObserver implements Observer<List<FolderItem>> {
    public final SortFolderFragment fragment;

    @Override
    public final void onChanged(List<FolderItem> data) {
        SortFolderFragment fragment = this.fragment;
        // The adapter is also given rcvFolder itself.
        fragment.adapter = new FolderSortAdapter(
                fragment.getContext(), data, fragment.rcvFolder, new SortFolderSortListener(fragment));
        // The layout manager is replaced on every emission and lays items out top to bottom, not
        // reversed.
        fragment.rcvFolder.setLayoutManager(new LinearLayoutManager(fragment.getContext(), RecyclerView.VERTICAL, false));
        fragment.rcvFolder.setAdapter(fragment.adapter);
        // The touch callback wraps the new adapter, so drags act on the current list.
        // The previous helper is detached first, so only one acts on the list.
        if (fragment.itemTouchHelper != null) fragment.itemTouchHelper.attachToRecyclerView(null);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SortTouchCallback(fragment.adapter));
        itemTouchHelper.attachToRecyclerView(fragment.rcvFolder);
        // Keeping the helper on the fragment lets the next emission detach it.
        fragment.itemTouchHelper = itemTouchHelper;
    }

    public SortFolderDataObserver(SortFolderFragment fragment) {
        this.fragment = fragment;
    }
}
