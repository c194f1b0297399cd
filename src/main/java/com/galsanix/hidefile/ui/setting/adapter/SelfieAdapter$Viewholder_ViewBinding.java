package com.galsanix.hidefile.ui.setting.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;
import com.makeramen.roundedimageview.RoundedImageView;

import e.b.c_2;

/**
 * Each quoted field name matches a Viewholder field. Each id must exist in item_img_selfie with
 * the stated view type.
 */
public class SelfieAdapter$Viewholder_ViewBinding implements Unbinder {
    public SelfieAdapter$Viewholder_ViewBinding(SelfieAdapter.Viewholder target, View source) {
        target.imSelfie = c_2.a(c_2.b(source, R.id.im_selfie, "field 'imSelfie'"), R.id.im_selfie, "field 'imSelfie'", RoundedImageView.class);
        target.tvPin = c_2.a(c_2.b(source, R.id.tv_pin, "field 'tvPin'"), R.id.tv_pin, "field 'tvPin'", TextView.class);
        target.tvTime = c_2.a(c_2.b(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
    }
}
