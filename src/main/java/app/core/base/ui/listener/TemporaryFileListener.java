/*
 * Saves the chosen deletion-time index in preferences and updates the row's description text.
 */
package app.core.base.ui.listener;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.DialogSelectItem;
import com.galsanix.hidefile.ui.setting.SafeSettingFragment;

import common.prefs.AppPreferences;

/** Stores when temporary files are deleted and shows the matching text on the row. */
public final class TemporaryFileListener implements DialogSelectItem.SelectItemConfig.OnItemSelectedListener {
    public final SafeSettingFragment fragment;

    public TemporaryFileListener(SafeSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int value) {
        AppPreferences.putInt("temporary file deletetion time", value);
        // Only value 0 maps to the locked text. Any other value, such as 1, shows the exiting
        // text.
        fragment.infTemporaryFile.setDescription(fragment.getString(
                value == 0 ? R.string.temporary_file_locked : R.string.temporary_file_exiting));
    }
}
