/*
 * Binds vault file records to grid or list rows. Selection is kept in selectedItems and select
 * mode in selectMode. setData replaces the list and empties the selection. selectItem and
 * clearSelection change the selection and report the selected count with the total to the
 * listener; clearSelection then also calls onSelectionCleared. The row layout comes from
 * layoutType through getItemViewType, so a new layoutType only applies to rows created after the
 * change.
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

import com.bumptech.glide.Glide;
import com.galsanix.hidefile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.FileRecord;
import app.ui.vault.listener.click.FileItemClickListener;
import app.ui.vault.listener.click.FileItemLongClickListener;

/**
 * Files of one vault folder, as a grid (layoutType 0) or a list (1). With multiSelect a tap in
 * select mode toggles a file; without it (the cover picker) select keeps one highlighted file.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.ItemViewHolder> {
    public final Context context;
    public final boolean multiSelect;
    public final ItemListener listener;
    /**
     * setData replaces this with the caller's list, which is not copied.
     */
    public List<FileRecord> items = new ArrayList<>();
    /**
     * Membership uses FileRecord equality through contains and remove.
     */
    public List<FileRecord> selectedItems = new ArrayList<>();
    public boolean selectMode;
    public int layoutType;

    public FileAdapter(Context context, boolean multiSelect, ItemListener listener) {
        this.context = context;
        this.multiSelect = multiSelect;
        this.listener = listener;
    }

    public void setData(List<FileRecord> data) {
        items = data;
        // Emptied so the selection never points at records that are no longer shown.
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * Same as setSelectMode, under another name.
     */
    public void setSelectionMode(boolean selectionMode) {
        setSelectMode(selectionMode);
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
        // Reports 0 selected out of the full count before the cleared event, so counters are reset
        // first.
        listener.onSelectionChanged(0, items.size());
        listener.onSelectionCleared();
    }

    /** Toggles the file in the selection, or with multiSelect off makes it the only one. */
    public void selectItem(FileRecord item, int position) {
        // In single select the previously highlighted row could be anywhere, so every row is
        // rebound.
        if (!multiSelect) {
            selectedItems.clear();
            selectedItems.add(item);
            notifyDataSetChanged();
        } else {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item);
            } else {
                selectedItems.add(item);
            }
            // In multi select only the tapped row changes. Example: with 3 of 10 selected, tapping
            // a selected file reports (2, 10).
            notifyItemChanged(position);
        }
        listener.onSelectionChanged(selectedItems.size(), items.size());
    }

    /**
     * Same as selectItem, under another name.
     */
    public void select(FileRecord item, int position) {
        selectItem(item, position);
    }

    @Override
    public int getItemViewType(int position) {
        return layoutType;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0 gives the grid layout. Any other value gives the list layout.
        View view = LayoutInflater.from(context).inflate(viewType == 0 ? R.layout.item_file_grid : R.layout.item_file_list, parent, false);
        return new ItemViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        FileRecord item = items.get(position);
        holder.tvName.setText(item.name);
        loadThumbnail(holder.imvThumb, item);
        boolean selected = selectedItems.contains(item);
        // The check shows only in select mode, except in single select, where it always marks the
        // chosen file. Example: multiSelect on, selectMode off, file selected: check hidden, but
        // the row is still activated.
        holder.imvCheck.setVisibility((selectMode || !multiSelect) && selected ? View.VISIBLE : View.GONE);
        holder.itemView.setActivated(selected);
        holder.itemView.setOnClickListener(new FileItemClickListener(holder, item));
        // Null when multiSelect is off, which also removes a long-click listener left on a
        // recycled view.
        holder.itemView.setOnLongClickListener(multiSelect ? new FileItemLongClickListener(holder) : null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Images and videos show their own picture, other files the icon of their type. */
    public static void loadThumbnail(ImageView view, FileRecord item) {
        if (item.isImage() || item.isVideo()) {
            Glide.with(view).load(new File(item.path)).into(view);
        } else {
            // Clearing cancels a pending load into this recycled view, so a late image can't
            // replace the type icon.
            Glide.with(view).clear(view);
            view.setImageResource(item.resolveIcon());
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final FileAdapter adapter;
        public final ImageView imvThumb;
        public final ImageView imvCheck;
        public final TextView tvName;

        public ItemViewHolder(View itemView, FileAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            imvThumb = itemView.findViewById(R.id.imv_thumb);
            imvCheck = itemView.findViewById(R.id.imv_check);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface ItemListener {
        void onItemClick(FileRecord item, int position);

        void onSelectionChanged(int selectedItemCount, int allItemCount);

        default void onSelectionStarted() {
        }

        default void onSelectionCleared() {
        }
    }

    public interface OnItemListener extends ItemListener {
    }
}
