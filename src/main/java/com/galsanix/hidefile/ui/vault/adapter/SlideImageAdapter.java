/*
 * Feeds a slider with full-size ImageViews built in code. Each bind loads the slide's file through
 * Glide and rotates the view by the slide's stored angle. removeItem drops a slide from the shared
 * list and rebinds everything. Each bind attaches a click listener with the holder and position.
 */
package com.galsanix.hidefile.ui.vault.adapter;

import android.util.Pair;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.io.File;
import java.util.ArrayList;

import app.ui.vault.listener.click.SlideImageClickListener;

/**
 * Slides of the slideshow: each pair is (image path, rotation in degrees).
 */
public class SlideImageAdapter extends SliderViewAdapter<SlideImageAdapter.SliderAdapterVH> {
    /**
     * The caller's list, changed in place by removeItem.
     */
    public final ArrayList<Pair<String, Integer>> items;
    public final Listener listener;

    public SlideImageAdapter(ArrayList<Pair<String, Integer>> items, OnImageListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * The position must be in 0..size-1 or ArrayList throws. Later slides shift down one place, so
     * every slide is rebound.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps the aspect ratio and shows the whole image.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new SliderAdapterVH(imageView, this);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        Pair<String, Integer> slide = items.get(position);
        Glide.with(viewHolder.imageView).load(new File(slide.first)).into(viewHolder.imageView);
        // The view is rotated, not the bitmap. Example: 90 turns it a quarter turn clockwise.
        // second is unboxed here, so it must not be null.
        viewHolder.imageView.setRotation(slide.second);
        viewHolder.itemView.setOnClickListener(new SlideImageClickListener(viewHolder, position));
    }

    public static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        public final SlideImageAdapter adapter;
        public final ImageView imageView;

        public SliderAdapterVH(ImageView itemView, SlideImageAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            this.imageView = itemView;
        }
    }

    /**
     * Declares no methods.
     */
    public interface Listener {
    }

    public interface OnImageListener extends Listener {
    }
}
