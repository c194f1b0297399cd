/*
 * Saves the chosen language code through FileUtils.saveLanguage and then restarts the hosting
 * activity.
 */
package app.core.base.ui.listener;

import android.app.Activity;

import com.galsanix.hidefile.ui.setting.SettingFragment;

import app.core.base.dialog.LanguageDialog;
import app.files.FileUtils;

/** Stores the picked language and recreates the screen, which applies it on creation. */
public final class ChangeLanguageListener implements LanguageDialog.OnLanguageSelectedListener {
    public final SettingFragment fragment;

    public ChangeLanguageListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLanguageSelected(String language) {
        Activity activity = fragment.getActivity();
        // The fragment may already be detached when the callback arrives. In that case nothing is
        // saved or restarted.
        if (activity == null) {
            return;
        }
        FileUtils.saveLanguage(activity, language);
        // The value is saved before recreate, so the rebuilt activity finds it.
        activity.recreate();
    }
}
