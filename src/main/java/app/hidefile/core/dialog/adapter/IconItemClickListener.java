/*
 * Built for each bound row with that row's entry. On click, it passes the holder's current adapter
 * position and the entry to the listener held by the holder's adapter.
 */
package app.hidefile.core.dialog.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galsanix.hidefile.dialog.adapter.ListIconAdapter;

import app.model.DisguiseEntry;

/** Reports a tapped icon row, with its position, to the adapter's listener. */
public final class IconItemClickListener implements View.OnClickListener {
    public final ListIconAdapter.ViewHolder holder;
    public final DisguiseEntry item;

    public IconItemClickListener(ListIconAdapter.ViewHolder holder, DisguiseEntry item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ListIconAdapter.OnIconClickListener listener = holder.adapter.listener;
        // The position is read at click time, not bind time, so it follows later moves.
        // NO_POSITION, for a row being removed or pending layout, and a missing listener both make
        // the click do nothing.
        int position = holder.getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onIconClick(position, item);
        }
    }
}
