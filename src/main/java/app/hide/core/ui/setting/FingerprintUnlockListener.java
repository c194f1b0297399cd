/*
 * Saves the fingerprint-unlock switch under its preference key and enables or disables the
 * fragment's fingerprint-failure row to match. The failure option can therefore only be changed
 * while unlock is on.
 */
package app.hide.core.ui.setting;

import com.galsanix.hidefile.ui.setting.DisguiseSettingFragment;
import com.galsanix.hidefile.widget.MenuItemInformation;

import common.prefs.AppPreferences;

/** Fingerprint-unlock switch: stores the choice; the failure row is usable only while it is on. */
public final class FingerprintUnlockListener implements MenuItemInformation.OnActionListener {
    public final DisguiseSettingFragment fragment;

    public FingerprintUnlockListener(DisguiseSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(boolean checked) {
        AppPreferences.putBoolean("unlock finger", checked);
        fragment.infFingerprintFailure.setItemEnable(checked);
    }
}
