/*
 * Binds file records into list rows with name, formatted size and a thumbnail from
 * FileAdapter.loadThumbnail, marking records in selectedItems. Each row's tap listener gets this
 * adapter and the record. The constructor takes a SelectListener but stores it as the base
 * Listener, whose only method is onSelectionChanged.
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
import app.ui.vault.listener.click.ListFileClickListener;

/**
 * Audio or document files to pick for hiding; a tap toggles a row in selectedItems.
 */
public class ItemFileAdapter extends RecyclerView.Adapter<ItemFileAdapter.ViewHolder> {
    public final Context context;
    /**
     * The caller's list is held as is, not copied.
     */
    public List<FileRecord> items;
    /**
     * Starts empty. Membership uses FileRecord equality.
     */
    public List<FileRecord> selectedItems = new ArrayList<>();
    public final Listener listener;

    public ItemFileAdapter(Context context, List<FileRecord> items, SelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FileRecord item = items.get(position);
        holder.tvName.setText(item.name);
        // Formatted in the platform's size units for this context.
        holder.tvInfo.setText(Formatter.formatFileSize(context, item.size));
        FileAdapter.loadThumbnail(holder.imvThumb, item);
        boolean selected = selectedItems.contains(item);
        // Set both ways because recycled rows keep their last state.
        holder.imvCheck.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.itemView.setActivated(selected);
        holder.itemView.setOnClickListener(new ListFileClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imvThumb;
        public final ImageView imvCheck;
        public final TextView tvName;
        public final TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            imvThumb = itemView.findViewById(R.id.imv_thumb);
            imvCheck = itemView.findViewById(R.id.imv_check);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
        }
    }

    public interface Listener {
        void onSelectionChanged(int selectedItemCount, int allItemCount);
    }

    /**
     * Adds no methods. It is the type the constructor requires.
     */
    public interface SelectListener extends Listener {
    }
}
