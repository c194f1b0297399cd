/*
 * Takes the position picked in the icon dialog, stores it as a preference, keeps it in the
 * fragment and sets the row's sub-icon from the disguises table.
 */
package app.hide.core.ui.setting;

import com.galsanix.hidefile.dialog.DialogSelectIconApp;
import com.galsanix.hidefile.ui.setting.DisguiseSettingFragment;

import app.files.HideConfig;
import common.prefs.AppPreferences;

/** Stores the picked disguise icon and shows it on the row. */
public final class IconSelectCallback implements DialogSelectIconApp.OnIconSelectedListener {
    public final DisguiseSettingFragment fragment;

    public IconSelectCallback(DisguiseSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIconSelected(int position) {
        AppPreferences.putInt("icon home application", position);
        fragment.selectedIconIndex = position;
        // position indexes HideConfig.disguises directly, so the dialog must list the same entries
        // in the same order.
        fragment.infChangeIcon.setIconSub(HideConfig.disguises[position].iconRes);
    }
}
