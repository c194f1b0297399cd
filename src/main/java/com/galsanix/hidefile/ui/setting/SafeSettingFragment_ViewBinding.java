/*
 * Butter Knife binding for SafeSettingFragment: the constructor looks up four rows in the inflated
 * layout, stores two of them into the fragment's fields, and routes clicks on all four to the
 * fragment's single click method. The rows are also kept in this object so unbind can detach those
 * listeners and drop the references.
 */
package com.galsanix.hidefile.ui.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.widget.MenuItemInformation;

public class SafeSettingFragment_ViewBinding implements Unbinder {
  public View viewChangeUnlockPin;
  public View viewScreenOff;
  public View viewTemporaryFile;
  public View viewPasswordQuestion;

  public SafeSettingFragment_ViewBinding(final SafeSettingFragment target, View source) {
    View view;
    // findRequiredView throws if the id is absent from the layout and uses the description string
    // in its message, so a renamed id fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.inf_screen_off, "field 'infScreenOffAction' and method 'click'");
    target.infScreenOffAction = Utils.castView(view, R.id.inf_screen_off, "field 'infScreenOffAction'", MenuItemInformation.class);
    viewScreenOff = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after a handled click, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_temporary_file, "field 'infTemporaryFile' and method 'click'");
    target.infTemporaryFile = Utils.castView(view, R.id.inf_temporary_file, "field 'infTemporaryFile'", MenuItemInformation.class);
    viewTemporaryFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_change_unlock_pin, "method 'click'");
    viewChangeUnlockPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.inf_password_question, "method 'click'");
    viewPasswordQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Each listener is cleared before its field is nulled, so later taps on the still-inflated
    // views no longer reach the fragment.
    viewScreenOff.setOnClickListener(null);
    viewScreenOff = null;
    viewTemporaryFile.setOnClickListener(null);
    viewTemporaryFile = null;
    viewChangeUnlockPin.setOnClickListener(null);
    viewChangeUnlockPin = null;
    viewPasswordQuestion.setOnClickListener(null);
    viewPasswordQuestion = null;
  }
}
