/*
 * Binds recycle-bin records into list rows with name, size and thumbnail, marking those in
 * selectedItems. setItems replaces the list, empties the selection and reports zero selected out
 * of the new total, so the listener's count resets on every load. Tap and long-press listeners are
 * created on each bind. The holder also keeps this adapter.
 */
package com.galsanix.hidefile.ui.vault.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsanix.hidefile.R;

import java.util.ArrayList;
import java.util.List;

import app.model.FileRecord;
import app.ui.vault.listener.click.TrashClickListener;
import app.ui.vault.listener.click.TrashLongClickListener;

/**
 * Files in the recycle bin. In action mode a tap toggles a file in selectedItems.
 */
public class TrashFileAdapter extends RecyclerView.Adapter<TrashFileAdapter.ListViewHolder> {
    public final Context context;
    /**
     * Empty until the first setItems, so the count is 0 before any load.
     */
    public List<FileRecord> items = new ArrayList<>();
    public List<FileRecord> selectedItems = new ArrayList<>();
    public final Listener listener;

    /**
     * The SelectionListener is stored as the base Listener, the only type the adapter calls.
     */
    public TrashFileAdapter(Context context, SelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<FileRecord> items) {
        this.items = items;
        // Cleared before the rebind so no row is drawn with a selection from the old list.
        selectedItems.clear();
        notifyDataSetChanged();
        // Example: loading 7 files reports (0, 7).
        listener.onSelectionChanged(0, items.size());
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file_list, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        FileRecord item = items.get(position);
        holder.tvName.setText(item.name);
        holder.tvInfo.setText(Formatter.formatFileSize(context, item.size));
        FileAdapter.loadThumbnail(holder.imvThumb, item);
        boolean selected = selectedItems.contains(item);
        // Set both ways because recycled rows keep their last state.
        holder.imvCheck.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.itemView.setActivated(selected);
        holder.itemView.setOnClickListener(new TrashClickListener(this, item, holder));
        // Gets only the holder, which carries the adapter.
        holder.itemView.setOnLongClickListener(new TrashLongClickListener(holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        public final TrashFileAdapter adapter;
        public final ImageView imvThumb;
        public final ImageView imvCheck;
        public final TextView tvName;
        public final TextView tvInfo;

        public ListViewHolder(View itemView, TrashFileAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            imvThumb = itemView.findViewById(R.id.imv_thumb);
            imvCheck = itemView.findViewById(R.id.imv_check);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
        }
    }

    public interface Listener {
        void onSelectionChanged(int selectedCount, int totalCount);
    }

    public interface SelectionListener extends Listener {
    }
}
