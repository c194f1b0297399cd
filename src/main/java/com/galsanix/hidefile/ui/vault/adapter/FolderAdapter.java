/*
 * Binds vault folders into grid cells or list rows, chosen by layoutType. Each shows a name, a
 * count string and a cover. Both holder kinds extend FolderHolder, so the shared views are filled
 * through one cast; only the click listeners depend on the concrete type. loadCover is static, and
 * FolderSortAdapter also uses it.
 */
package com.galsanix.hidefile.ui.vault.adapter;

import android.content.Context;
import android.net.Uri;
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
import app.ui.vault.listener.click.FolderClickListener;
import app.ui.vault.listener.click.FolderGridClickListener;
import app.ui.vault.listener.click.FolderItemClickListener;
import app.ui.vault.listener.click.FolderListClickListener;
import app.ui.vault.listener.click.FolderLongClickListener;

/**
 * The vault folders as grid cells or list rows: cover, name and file count. A tap opens the
 * folder; a long press or the menu icon hands it to the listener for editing.
 */
public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_GRID = 0;
    public static final int TYPE_LIST = 1;

    public final Context context;
    public final List<FolderItem> items;
    public final Listener listener;
    /**
     * Applies only to rows created after a change. It starts as grid.
     */
    public int layoutType = TYPE_GRID;

    public FolderAdapter(Context context, List<FolderItem> items, Listener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any value other than TYPE_LIST falls back to the grid layout.
        if (viewType == TYPE_LIST) {
            return new ListViewHolder(inflater.inflate(R.layout.item_folder_list, parent, false));
        }
        return new GridViewHolder(inflater.inflate(R.layout.item_folder_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FolderItem folder = items.get(position);
        // This cast always works, because onCreateViewHolder only creates FolderHolder subclasses.
        FolderHolder folderHolder = (FolderHolder) holder;
        folderHolder.tvName.setText(folder.name);
        // The count is put into the file_count string resource, not shown as a bare number.
        folderHolder.tvCount.setText(context.getString(R.string.file_count, folder.count));
        loadCover(folderHolder.imvFile, folder.cover);
        // The long-press listener is the same kind for both layouts.
        holder.itemView.setOnLongClickListener(new FolderLongClickListener(this, folder));
        // Grid and list rows each get their own listener classes, for the row tap and for the menu
        // icon.
        if (holder instanceof GridViewHolder) {
            holder.itemView.setOnClickListener(new FolderGridClickListener(this, folder, (GridViewHolder) holder));
            folderHolder.imvMore.setOnClickListener(new FolderClickListener(this, folder));
        } else {
            holder.itemView.setOnClickListener(new FolderListClickListener(this, folder, (ListViewHolder) holder));
            folderHolder.imvMore.setOnClickListener(new FolderItemClickListener(this, folder));
        }
    }

    /** A file path, an android.resource URI of a file-type icon, or null for the folder icon. */
    public static void loadCover(ImageView view, String cover) {
        // Clears any pending load first, so a recycled view does not later show the previous
        // folder's cover over the icon.
        if (cover == null) {
            Glide.with(view).clear(view);
            view.setImageResource(R.drawable.ic_folder);
        } else if (cover.startsWith("android.resource://")) {
            // Resource URIs are parsed as a Uri. The folder icon shows while the image loads.
            Glide.with(view).load(Uri.parse(cover)).placeholder(R.drawable.ic_folder).into(view);
        } else {
            // Any other string is treated as a file path on disk.
            Glide.with(view).load(new File(cover)).placeholder(R.drawable.ic_folder).into(view);
        }
    }

    public interface Listener {
        void onFolderOpen(FolderItem folder);
    }

    public static class FolderHolder extends RecyclerView.ViewHolder {
        public final ImageView imvFile;
        public final TextView tvName;
        public final TextView tvCount;
        public final ImageView imvMore;

        public FolderHolder(View itemView) {
            super(itemView);
            imvFile = itemView.findViewById(R.id.imv_file);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCount = itemView.findViewById(R.id.tv_count);
            imvMore = itemView.findViewById(R.id.imv_more);
        }
    }

    public static class GridViewHolder extends FolderHolder {
        public GridViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ListViewHolder extends FolderHolder {
        public ListViewHolder(View itemView) {
            super(itemView);
        }
    }
}
