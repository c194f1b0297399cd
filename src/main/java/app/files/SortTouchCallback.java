/*
 * Lets a list of folders be reordered by long-press drag. It moves entries in the adapter's items
 * list as the drag passes over neighbours, and sets the adapter's orderChanged flag.
 */
package app.files;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galsanix.hidefile.ui.vault.adapter.FolderSortAdapter;

import java.util.Collections;

/**
 * Drags folders of the sort screen up and down; each step swaps two neighbours and marks the
 * order as changed, so that the release of the finger saves it.
 */
public class SortTouchCallback extends ItemTouchHelper.Callback {
    public final FolderSortAdapter adapter;

    public SortTouchCallback(FolderSortAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The swipe flags are 0, so onSwiped is never reached; only vertical drags are allowed.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A holder that is being removed or is not yet laid out reports NO_POSITION; refusing the
        // move leaves the list untouched.
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false;
        }
        // Adjacent swaps shift everything between the two positions by one, the same result as a
        // remove and reinsert. Moving 1 to 3 swaps (1,2), then (2,3): the item ends at 3, and the
        // old 2 and 3 move to 1 and 2.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(adapter.items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(adapter.items, i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        adapter.orderChanged = Boolean.TRUE;
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
