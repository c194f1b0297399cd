/*
 * Binds pictures or videos into grid cells with a name and a thumbnail, marking those in
 * selectedItems. Each tap listener gets this adapter, the record and its position. That position
 * is captured at bind time, so it is the one from the row's last bind.
 */
package com.galsanix.hidefile.ui.vault.adapter;

import android.content.Context;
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
import app.ui.vault.listener.click.GalleryItemClickListener;

/**
 * Pictures or videos of one album to pick for hiding; a tap toggles one in selectedItems.
 */
public class ItemGalleryAdapter extends RecyclerView.Adapter<ItemGalleryAdapter.ViewHolder> {
    public final Context context;
    public List<FileRecord> items;
    /**
     * Starts empty and is filled through the click listener. Membership uses FileRecord equality.
     */
    public List<FileRecord> selectedItems = new ArrayList<>();
    public final SelectionListener listener;

    public ItemGalleryAdapter(Context context, List<FileRecord> items, SelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Grid cells, unlike the list rows of ItemFileAdapter.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FileRecord item = items.get(position);
        holder.tvName.setText(item.name);
        FileAdapter.loadThumbnail(holder.imvThumb, item);
        boolean selected = selectedItems.contains(item);
        holder.imvCheck.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.itemView.setActivated(selected);
        // The position is fixed when the row is bound. It is refreshed only when the row is bound
        // again.
        holder.itemView.setOnClickListener(new GalleryItemClickListener(this, item, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imvThumb;
        public final ImageView imvCheck;
        public final TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            imvThumb = itemView.findViewById(R.id.imv_thumb);
            imvCheck = itemView.findViewById(R.id.imv_check);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(int selectedCount, int totalCount);
    }

    /**
     * Adds no methods to SelectionListener.
     */
    public interface OnSelectionChangedListener extends SelectionListener {
    }
}
