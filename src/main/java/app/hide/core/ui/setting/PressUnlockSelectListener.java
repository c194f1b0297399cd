/*
 * Stores the value picked in the press-unlock dialog as a preference and shows its label on the
 * row.
 */
package app.hide.core.ui.setting;

import com.galsanix.hidefile.dialog.DialogSelectItem;
import com.galsanix.hidefile.ui.setting.DisguiseSettingFragment;

import app.files.HideConfig;
import common.prefs.AppPreferences;

/** Stores the picked press-to-unlock mode, which the calculator reads, and shows it on the row. */
public final class PressUnlockSelectListener implements DialogSelectItem.SelectItemConfig.OnItemSelectedListener {
    public final DisguiseSettingFragment fragment;

    public PressUnlockSelectListener(DisguiseSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int value) {
        AppPreferences.putInt("select press unlock", value);
        // value indexes HideConfig.pressActions directly, so it must be a valid index; a value
        // past the end throws ArrayIndexOutOfBoundsException.
        fragment.infPressUnlock.setTextSub(HideConfig.pressActions[value].label);
    }
}
