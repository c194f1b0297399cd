/*
 * Looks up a selfie row's image view and two text views by id and stores them in a
 * SelfieAdapter.Viewholder. The ButterKnife helpers throw if an id is missing from the row or if a
 * view has another type.
 */
package com.galsanix.hidefile.ui.setting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.Utils;

public class SelfieAdapter$Viewholder_ViewBinding implements Unbinder {
    public SelfieAdapter$Viewholder_ViewBinding(SelfieAdapter.Viewholder target, View source) {
        target.imSelfie = Utils.castView(Utils.findRequiredView(source, R.id.im_selfie, "field 'imSelfie'"), R.id.im_selfie, "field 'imSelfie'", RoundedImageView.class);
        target.tvPin = Utils.castView(Utils.findRequiredView(source, R.id.tv_pin, "field 'tvPin'"), R.id.tv_pin, "field 'tvPin'", TextView.class);
        target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    /**
     * Nothing is released here, so the holder's view fields stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
