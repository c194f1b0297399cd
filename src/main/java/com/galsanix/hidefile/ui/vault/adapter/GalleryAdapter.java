/*
 * Binds albums into list rows with a name, an item count and a cover loaded from the cover path.
 * The check icon is hidden once per holder, because albums are never shown as selected here. Each
 * row's tap listener gets this adapter and the album.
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
import java.util.List;

import app.model.FolderItem;
import app.ui.vault.listener.AddGallerySelectionListener;
import app.ui.vault.listener.click.GalleryClickListener;

/**
 * Picture or video albums; a tap opens the album's media list.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    public final Context context;
    public final List<FolderItem> items;
    /**
     * Kept on the adapter so the click listener, which receives the adapter, can reach it.
     */
    public final AddGallerySelectionListener listener;

    public GalleryAdapter(Context context, List<FolderItem> items, AddGallerySelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the file row layout, which is why its check view has to be hidden.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FolderItem folder = items.get(position);
        holder.tvName.setText(folder.name);
        // The count is shown as a plain number, unlike FolderAdapter's file_count string.
        holder.tvInfo.setText(String.valueOf(folder.count));
        if (folder.cover != null) {
            Glide.with(holder.imvThumb).load(new File(folder.cover)).into(holder.imvThumb);
        }
        holder.itemView.setOnClickListener(new GalleryClickListener(this, folder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imvThumb;
        public final TextView tvName;
        public final TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            imvThumb = itemView.findViewById(R.id.imv_thumb);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
            // Hidden in the constructor, not in bind, because no bind ever shows it again.
            itemView.findViewById(R.id.imv_check).setVisibility(View.GONE);
        }
    }
}
