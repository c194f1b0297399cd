/*
 * Fills a browser row holder's icon, title, first-letter and image-container fields from the row's
 * root view. Each id must exist with the stated type, or construction throws. ButterKnife.bind in
 * the holder's constructor finds this class by its name.
 */
package com.galsanix.hidefile.ui.browser.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;

public class BrowserAdapter$ViewHolder_ViewBinding implements Unbinder {
  public BrowserAdapter$ViewHolder_ViewBinding(BrowserAdapter.ViewHolder target, View source) {
    target.imIcon = Utils.castView(Utils.findRequiredView(source, R.id.im_icon, "field 'imIcon'"), R.id.im_icon, "field 'imIcon'", ImageView.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFirst = Utils.castView(Utils.findRequiredView(source, R.id.tv_first, "field 'tvFirst'"), R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.llImage = Utils.castView(Utils.findRequiredView(source, R.id.ll_image, "field 'llImage'"), R.id.ll_image, "field 'llImage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
