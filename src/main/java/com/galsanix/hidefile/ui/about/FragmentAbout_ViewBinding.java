/*
 * Wires FragmentAbout's views. The version text and logo fields must exist in the layout. Four
 * info rows get debouncing click listeners that all forward to the same onClick, which switches on
 * the view id. The row views are kept in fields only so that unbind can detach their listeners and
 * release them.
 */
package com.galsanix.hidefile.ui.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FragmentAbout_ViewBinding implements Unbinder {
  public View feedbackView;

  public View helpTranslateView;

  public View policyView;

  public View termServiceView;

  public FragmentAbout_ViewBinding(final FragmentAbout target, View source) {
    target.tvVersionName = Utils.castView(Utils.findRequiredView(source, R.id.tv_version_name, "field 'tvVersionName'"), R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.imLogo = Utils.castView(Utils.findRequiredView(source, R.id.im_logo, "field 'imLogo'"), R.id.im_logo, "field 'imLogo'", RoundedImageView.class);
    View view;
    // One local is reused for every row; the field copy is what unbind uses later.
    view = Utils.findRequiredView(source, R.id.inf_feedback, "method 'onClick'");
    feedbackView = view;
    // ButterKnife's debouncing listener lets only one of several rapid taps through to onClick, so
    // a double tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_help_translate, "method 'onClick'");
    helpTranslateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_policy, "method 'onClick'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_term_service, "method 'onClick'");
    termServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Removing the listeners drops their references to the fragment before the views are released.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    helpTranslateView.setOnClickListener(null);
    helpTranslateView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    termServiceView.setOnClickListener(null);
    termServiceView = null;
  }
}
