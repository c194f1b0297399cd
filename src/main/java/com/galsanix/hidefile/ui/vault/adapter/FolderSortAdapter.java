/*
 * Shows vault folders as rows with a name and a cover, using FolderAdapter.loadCover. The
 * constructor installs a touch listener on the given RecyclerView and passes it this adapter, the
 * listener and the same items list. That way the listener sees exactly the list shown here, and
 * orderChanged is the flag they share.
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

import java.util.List;

import app.model.FolderItem;
import app.ui.vault.listener.click.FolderSortTouchListener;

/**
 * The vault folders in their order, for dragging. The list's touch listener saves the order when
 * the finger lifts after a move.
 */
public class FolderSortAdapter extends RecyclerView.Adapter<FolderSortAdapter.ViewHolder> {
    public final Context context;
    public final List<FolderItem> items;
    public final Listener listener;
    /** Set by a drag step, cleared once the order is saved. */
    public Boolean orderChanged = Boolean.FALSE;

    public FolderSortAdapter(Context context, List<FolderItem> items, RecyclerView recyclerView, Listener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // Side effect: replaces any touch listener already set on recyclerView.
        recyclerView.setOnTouchListener(new FolderSortTouchListener(this, listener, items));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FolderItem folder = items.get(position);
        holder.tvName.setText(folder.name);
        FolderAdapter.loadCover(holder.imvFile, folder.cover);
    }

    /**
     * Declares no methods. It is only passed on to the touch listener.
     */
    public interface Listener {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imvFile;
        public final TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            imvFile = itemView.findViewById(R.id.imv_file);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
