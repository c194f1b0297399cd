/*
 * Settings screen for lock-related options: two rows navigate to other destinations, and two rows
 * open a single-choice dialog built from a HideConfig action array, with the stored preference as
 * the preselected index. initViews reads the same two preference keys, with the same defaults, to
 * fill the row summaries, so a key or default changed in click must be changed there too. The
 * drawer is locked from onStart until onDestroy.
 */
package com.galsanix.hidefile.ui.setting;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.DialogSelectItem;
import com.galsanix.hidefile.widget.MenuItemInformation;

import app.files.HideConfig;
import app.ui.base.BaseFragment;
import app.core.base.ui.listener.ScreenOffListener;
import app.core.base.ui.listener.TemporaryFileListener;
import common.prefs.AppPreferences;

public class SafeSettingFragment extends BaseFragment {
  @BindView(R.id.inf_screen_off) public MenuItemInformation infScreenOffAction;
  @BindView(R.id.inf_temporary_file) public MenuItemInformation infTemporaryFile;

  @OnClick({
    R.id.inf_change_unlock_pin,
    R.id.inf_password_question,
    R.id.inf_screen_off,
    R.id.inf_temporary_file
  })
  public void click(View view) {
    int navId = R.id.action_nav_settings_safe_to_nav_change_unlock;
    DialogSelectItem.SelectItemConfig config;
    switch (view.getId()) {
      case R.id.inf_change_unlock_pin:
        navId = R.id.action_nav_settings_safe_to_nav_change_unlock;
        navigateTo(navId);
        break;
      case R.id.inf_password_question:
        navId = R.id.action_nav_settings_safe_to_nav_recovery_question;
        navigateTo(navId);
        break;
      case R.id.inf_screen_off:
        config = new DialogSelectItem.SelectItemConfig();
        config.title = getString(R.string.screen_off_action);
        config.items = HideConfig.backActions;
        // Until a value has been stored, the dialog preselects backActions[1].position, which is
        // the same default that initViews shows in the row.
        config.selectedIndex =
            AppPreferences.getInt(
                "screen off action", HideConfig.backActions[1].position);
        config.listener = new ScreenOffListener(this);
        config.create(getContext()).show();
        break;
      case R.id.inf_temporary_file:
        config = new DialogSelectItem.SelectItemConfig();
        config.title = getString(R.string.temporary_file);
        config.items = HideConfig.lockExitActions;
        config.selectedIndex =
            AppPreferences.getInt(
                "temporary file deletetion time",
                HideConfig.lockExitActions[0].position);
        config.listener = new TemporaryFileListener(this);
        config.create(getContext()).show();
        break;
    }
  }

  @Override public void initViews() {
    int action = AppPreferences.getInt("screen off action", HideConfig.backActions[1].position);
    // action is used as an index, so it must lie within 0..backActions.length-1.
    infScreenOffAction.setTextSub(HideConfig.backActions[action].label);
    action = AppPreferences.getInt("temporary file deletetion time",
        HideConfig.lockExitActions[0].position);

    // Only the stored value 0 selects the locked text; any other value, for example 1, shows the
    // exiting text.
    infTemporaryFile.setDescription(getString(
        action == 0 ? R.string.temporary_file_locked
            : R.string.temporary_file_exiting));
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_setting_safe;
  }

  @Override public void initListeners() {
    // initListeners only passes the screen title string to showMessage; no listeners are set here.
    showMessage(getResources().getString(R.string.safe));
  }

  @Override public void initData() {

  }

  /**
   * This unlocks the drawer that onStart locked; the unlock runs only on destroy, not on stop.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    setDrawerLocked(false);
  }

  @Override public void onStart() {
    super.onStart();
    setDrawerLocked(true);
  }
}
