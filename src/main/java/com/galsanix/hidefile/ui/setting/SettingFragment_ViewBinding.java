/*
 * Butter Knife binding for SettingFragment: the constructor looks up twelve menu rows and stores
 * only the clear-cache row into the fragment's infCleanCache field. Every row gets a click
 * listener that forwards to the fragment's click method, which then switches on the view id. Each
 * row is held in a field of this object so unbind can detach its listener and drop the reference.
 */
package com.galsanix.hidefile.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.widget.MenuItemInformation;

public class SettingFragment_ViewBinding implements Unbinder {
  public View viewClearCache;
  public View viewGeneral;
  public View viewSafe;
  public View viewDisguiseIcon;
  /**
   * This field holds the private-camera row (inf_private_camera).
   */
  public View viewGardeRen;
  public View viewChangeLanguage;
  public View viewHelpTranslate;
  public View viewShare;
  public View viewCleanMemory;
  public View viewFaq;
  public View viewAdvanced;
  public View viewUninstall;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    View view;
    // findRequiredView throws when the id is missing from the layout and names the field or method
    // in its message; castView throws if the row is not a MenuItemInformation.
    view = Utils.findRequiredView(source, R.id.inf_clear_cache, "field 'infCleanCache' and method 'click'");
    target.infCleanCache = Utils.castView(view, R.id.inf_clear_cache, "field 'infCleanCache'", MenuItemInformation.class);
    viewClearCache = view;
    // Every forwarding listener passes the clicked view itself, so click can choose the action by
    // id. Debouncing drops taps that come before the main thread has run again after one was
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Rows bound only to the method need no cast, since click receives a plain View.
    view = Utils.findRequiredView(source, R.id.inf_general, "method 'click'");
    viewGeneral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_safe, "method 'click'");
    viewSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_disguise_icon, "method 'click'");
    viewDisguiseIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // The private-camera row is kept as viewGardeRen; the field name differs from the id, but
    // unbind clears it the same way as the others.
    view = Utils.findRequiredView(source, R.id.inf_private_camera, "method 'click'");
    viewGardeRen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_change_language, "method 'click'");
    viewChangeLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_help_translate, "method 'click'");
    viewHelpTranslate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_share, "method 'click'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_clean_memory, "method 'click'");
    viewCleanMemory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_faq, "method 'click'");
    viewFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_uninstall, "method 'click'");
    viewUninstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // The advanced row is bound last; the binding order has no effect on behaviour, since each row
    // has its own listener.
    view = Utils.findRequiredView(source, R.id.inf_advanced, "method 'click'");
    viewAdvanced = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind removes each listener before nulling its field, so later taps on these views no
    // longer reach the fragment; all twelve fields set in the constructor are cleared here.
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewGeneral.setOnClickListener(null);
    viewGeneral = null;
    viewSafe.setOnClickListener(null);
    viewSafe = null;
    viewDisguiseIcon.setOnClickListener(null);
    viewDisguiseIcon = null;
    viewGardeRen.setOnClickListener(null);
    viewGardeRen = null;
    viewChangeLanguage.setOnClickListener(null);
    viewChangeLanguage = null;
    viewHelpTranslate.setOnClickListener(null);
    viewHelpTranslate = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewCleanMemory.setOnClickListener(null);
    viewCleanMemory = null;
    viewFaq.setOnClickListener(null);
    viewFaq = null;
    viewUninstall.setOnClickListener(null);
    viewUninstall = null;
    viewAdvanced.setOnClickListener(null);
    viewAdvanced = null;
  }
}
