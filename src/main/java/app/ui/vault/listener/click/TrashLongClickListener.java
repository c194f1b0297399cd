/*
 * Long-press on a recycle-bin row switches the fragment into action mode through the adapter's
 * listener, which must be a RecycleBinFragment.Callback.
 */
package app.ui.vault.listener.click;

import android.view.View;

import com.galsanix.hidefile.ui.recycle.RecycleBinFragment;
import com.galsanix.hidefile.ui.vault.adapter.TrashFileAdapter;

import app.model.FileRecord;

public final class TrashLongClickListener implements View.OnLongClickListener {

    public final TrashFileAdapter.ListViewHolder viewHolder;

    public TrashLongClickListener(TrashFileAdapter.ListViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View v) {
        TrashFileAdapter.ListViewHolder viewHolder = this.viewHolder;
        TrashFileAdapter adapter = viewHolder.adapter;
        TrashFileAdapter.Listener listener = adapter.listener;
        FileRecord item = adapter.items.get(viewHolder.getAdapterPosition());

        RecycleBinFragment.Callback callback = (RecycleBinFragment.Callback) listener;
        callback.fragment.setActionMode(true);
        // The press is not consumed, so a click may still follow when the finger lifts.
        return false;
    }
}
