package com.galsanix.hidefile.ui.vault;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;

import e.b.c_2;

/**
 * rcvGallery and loading are bound by id. Both ids must be in fragment_add_gallery.
 */
public class AddGalleryFragment_ViewBinding implements Unbinder {
    public AddGalleryFragment_ViewBinding(AddGalleryFragment target, View source) {
        target.rcvGallery = c_2.a(c_2.b(source, R.id.rcv_gallery, "field 'rcvGallery'"), R.id.rcv_gallery, "field 'rcvGallery'", RecyclerView.class);
        target.loading = c_2.a(c_2.b(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'", FrameLayout.class);
    }
}
