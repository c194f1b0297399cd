/*
 * Writes the switch's new state straight to its preference key. The single shared INSTANCE works
 * because the listener keeps no state of its own.
 */
package app.hide.core.ui.setting;

import com.galsanix.hidefile.widget.MenuItemInformation;

import common.prefs.AppPreferences;

/** Switch "go to the home screen when the fingerprint is rejected". */
public final class FingerprintFailureListener implements MenuItemInformation.OnActionListener {
    public static final FingerprintFailureListener INSTANCE = new FingerprintFailureListener();

    @Override
    public void onAction(boolean checked) {
        AppPreferences.putBoolean("go home when unlock finger error", checked);
    }
}
