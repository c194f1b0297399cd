/*
 * ButterKnife binder for ListIconAdapter rows. It fills the holder's imIcon with the
 * RoundedImageView whose id is im_icon, and findRequiredView fails when the row lacks that id.
 * unbind has nothing to release.
 */
package com.galsanix.hidefile.dialog.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ListIconAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ListIconAdapter$ViewHolder_ViewBinding(ListIconAdapter.ViewHolder target, View source) {
    target.imIcon = Utils.castView(Utils.findRequiredView(source, R.id.im_icon, "field 'imIcon'"), R.id.im_icon, "field 'imIcon'", RoundedImageView.class);
  }

    @Override
    public void unbind() {
    }
}
