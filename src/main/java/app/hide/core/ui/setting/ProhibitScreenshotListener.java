/*
 * Saves the switch state under its preference key, then applies the same value to the current
 * screen through setSecureFlag. Both steps use the same boolean, so after a toggle the stored
 * state and the applied state agree.
 */
package app.hide.core.ui.setting;

import com.galsanix.hidefile.ui.setting.AdvancedSettingFragment;
import com.galsanix.hidefile.widget.MenuItemInformation;

import common.prefs.AppPreferences;

/** Prohibit-screenshots switch: stores the choice and sets or clears the window's secure flag. */
public final class ProhibitScreenshotListener implements MenuItemInformation.OnActionListener {
    public final AdvancedSettingFragment fragment;

    public ProhibitScreenshotListener(AdvancedSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(boolean checked) {
        AppPreferences.putBoolean("prohibit screenshort", checked);
        fragment.setSecureFlag(checked);
    }
}
