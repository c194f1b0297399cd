/*
 * Feeds a RecyclerView from a fixed DisguiseEntry array, with one item_icon_app row per entry.
 * Each bound row has the entry's iconRes loaded into its RoundedImageView through Glide. The row
 * also gets an IconItemClickListener built from the holder and the entry. The holder keeps a
 * reference to this adapter, so code that only has the holder can reach items and the
 * OnIconClickListener stored here.
 */
package com.galsanix.hidefile.dialog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.hidefile.core.dialog.adapter.IconItemClickListener;
import app.model.DisguiseEntry;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsanix.hidefile.R;
import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;

public class ListIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public DisguiseEntry[] items;
    public OnIconClickListener listener;

    public ListIconAdapter(DisguiseEntry[] items, OnIconClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // A null entry is skipped, so its row gets no new image and no new click listener.
        final DisguiseEntry item = items[position];
        if (item != null) {
            Glide.with(holder.imIcon).load(item.iconRes).into(holder.imIcon);
            holder.itemView.setOnClickListener(new IconItemClickListener(holder, item));
        }
    }

    public interface OnIconClickListener {
        void onIconClick(int position, DisguiseEntry item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.im_icon)
        public RoundedImageView imIcon;
        /**
         * Exposes the enclosing adapter to code that receives only the holder.
         */
        public final ListIconAdapter adapter = ListIconAdapter.this;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
