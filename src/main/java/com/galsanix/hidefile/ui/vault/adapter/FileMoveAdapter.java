/*
 * Lists folder names as rows with a folder icon and marks the row whose name is in selectedPaths.
 * Selection state lives only in selectedPaths. Each row's click listener gets this adapter and the
 * name, so any change to that list shows only after a rebind.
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

import app.ui.vault.listener.click.FileMoveClickListener;

/**
 * Vault folder names offered as move targets; one can be chosen at a time.
 */
public class FileMoveAdapter extends RecyclerView.Adapter<FileMoveAdapter.ViewHolder> {
    public final Context context;
    public final List<String> items;
    /**
     * Holds names, not paths, matching the bind check. It starts empty, so no row is checked at
     * first.
     */
    public final List<String> selectedPaths = new ArrayList<>();

    public FileMoveAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as the file lists, with the icon fixed to a folder.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = items.get(position);
        holder.tvName.setText(name);
        holder.imvThumb.setImageResource(R.drawable.ic_folder);
        boolean selected = selectedPaths.contains(name);
        // Set both ways because recycled rows keep their last state.
        holder.imvCheck.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.itemView.setActivated(selected);
        holder.itemView.setOnClickListener(new FileMoveClickListener(this, name));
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
}
