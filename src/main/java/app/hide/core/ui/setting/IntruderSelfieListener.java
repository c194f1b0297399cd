/*
 * Handles the intruder-selfie switch. Turning it off writes false at once. Turning it on goes
 * through the activity's camera-permission request, whose callback writes true and checks the
 * switch.
 */
package app.hide.core.ui.setting;

import com.galsanix.hidefile.ui.BaseActivity;
import com.galsanix.hidefile.ui.setting.AdvancedSettingFragment;
import com.galsanix.hidefile.widget.MenuItemInformation;

import common.prefs.AppPreferences;

/**
 * Intruder-selfie switch. Turning it on asks for the camera first and stores the choice once the
 * camera is granted, the switch following the stored value; turning it off stores it at once.
 */
public final class IntruderSelfieListener implements MenuItemInformation.OnActionListener {
    public final AdvancedSettingFragment fragment;

    public IntruderSelfieListener(AdvancedSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(boolean checked) {
        if (!checked) {
            AppPreferences.putBoolean("intruder selfie", false);
            return;
        }
        // The cast and getActivity are inside the try. A host that is not a BaseActivity, or a
        // detached fragment, ends in the catch with the stored value left as it was.
        try {
            ((BaseActivity) fragment.getActivity()).requestCameraPermission(() -> {
                AppPreferences.putBoolean("intruder selfie", true);
                fragment.infIntruderSelfie.setSwChecked(true);
                return null;
            });
            // Until the camera is granted the switch shows the stored value, off
            fragment.infIntruderSelfie.setSwChecked(AppPreferences.getBoolean("intruder selfie", false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
