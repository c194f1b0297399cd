/*
 * Shows the entries of a storage folder as list rows and marks each row whose path is in the
 * shared selectedPaths. setItems swaps the whole list and rebinds every row. Each bind gives the
 * row new click and long-click listeners built from its holder and entry. The holder keeps a
 * reference to this adapter, so those listeners can reach it.
 */
package com.galsanix.hidefile.ui.vault.adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galsanix.hidefile.R;

import java.util.List;

import app.model.FileItem;
import app.ui.vault.listener.click.AllFileClickListener;
import app.ui.vault.listener.click.AllFileLongClickListener;

/**
 * Entries of one storage folder: the parent entry first (initialChecked), then folders (checked)
 * and files. selectedPaths is the fragment's own list, shared and changed in place.
 */
public class AllFileAdapter extends RecyclerView.Adapter<AllFileAdapter.ViewHolder> {
    /**
     * Not final: setItems replaces it with the caller's list, which is kept as is and not copied.
     */
    public List<FileItem> items;
    public final List<String> selectedPaths;
    public final FileListener listener;

    public AllFileAdapter(List<FileItem> items, List<String> selectedPaths, FileListener listener) {
        this.items = items;
        this.selectedPaths = selectedPaths;
        this.listener = listener;
    }

    public void setItems(List<FileItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** Entries that can be selected: all but the parent entry. */
    public int getFileCount() {
        // Example: the parent entry, two folders and three files give 5.
        int count = 0;
        for (FileItem item : items) {
            if (!item.initialChecked) count++;
        }
        return count;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_list, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FileItem item = items.get(position);
        // The parent entry shows ".." in place of its name.
        holder.tvName.setText(item.initialChecked ? ".." : item.name);
        // Folders get an empty info line, so a recycled row never keeps a stale size. Files get
        // their size in the platform's size units.
        holder.tvInfo.setText(item.checked ? "" : Formatter.formatFileSize(holder.itemView.getContext(), item.size));
        holder.imvThumb.setImageResource(item.checked ? R.drawable.ic_folder : R.drawable.ic_file_new);
        // Selection is matched by path string. contains scans the whole list on every bind.
        boolean selected = selectedPaths.contains(item.path);
        // Visibility is set both ways because a recycled row may still show the check from its
        // last item.
        holder.imvCheck.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.itemView.setActivated(selected);
        // New listeners on every bind, so a recycled holder never acts on the entry it showed
        // before.
        holder.itemView.setOnClickListener(new AllFileClickListener(holder, item));
        holder.itemView.setOnLongClickListener(new AllFileLongClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AllFileAdapter adapter;
        public final ImageView imvThumb;
        public final ImageView imvCheck;
        public final TextView tvName;
        public final TextView tvInfo;

        public ViewHolder(View itemView, AllFileAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            imvThumb = itemView.findViewById(R.id.imv_thumb);
            imvCheck = itemView.findViewById(R.id.imv_check);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
        }
    }

    public interface FileListener {
        void onFileClick(FileItem fileItem, int position);
    }
}
