/*
 * Saves the chosen index for the screen-on action in preferences and updates the settings row's
 * subtitle to match.
 */
package app.core.base.ui.listener;

import com.galsanix.hidefile.dialog.DialogSelectItem;
import com.galsanix.hidefile.ui.setting.SafeSettingFragment;

import app.files.HideConfig;
import common.prefs.AppPreferences;

/** Stores what happens when the screen comes back on (read by BaseActivity) and shows it on the row. */
public final class ScreenOffListener implements DialogSelectItem.SelectItemConfig.OnItemSelectedListener {
    public final SafeSettingFragment fragment;

    public ScreenOffListener(SafeSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int value) {
        AppPreferences.putInt("screen off action", value);
        // value indexes HideConfig.backActions, so it must lie within that array or this line
        // throws.
        fragment.infScreenOffAction.setTextSub(HideConfig.backActions[value].label);
    }
}
