/*
 * Looks up the gallery RecyclerView and the loading FrameLayout by id and assigns them to an
 * AddGalleryFragment. The ButterKnife helpers throw if an id is missing or a view has the wrong
 * type.
 */
package com.galsanix.hidefile.ui.vault;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;

import butterknife.internal.Utils;

public class AddGalleryFragment_ViewBinding implements Unbinder {
    public AddGalleryFragment_ViewBinding(AddGalleryFragment target, View source) {
        target.rcvGallery = Utils.castView(Utils.findRequiredView(source, R.id.rcv_gallery, "field 'rcvGallery'"), R.id.rcv_gallery, "field 'rcvGallery'", RecyclerView.class);
        target.loading = Utils.castView(Utils.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'", FrameLayout.class);
    }

    /**
     * Empty, so both fields keep their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
