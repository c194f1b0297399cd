/*
 * Reacts to the cover switch of a SetCoverFragment. When the fragment's checked flag is set and
 * the switch turns on, the folder's cover text is saved as an empty string and the first file, if
 * any, is highlighted.
 */
package app.ui.vault.listener;

import android.widget.CompoundButton;

import app.files.FileUtils;
import com.galsanix.hidefile.ui.vault.SetCoverFragment;

public final class SetCoverCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SetCoverFragment fragment;

    public SetCoverCheckListener(SetCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SetCoverFragment fragment = this.fragment;
        // Only a user turning the switch on sets the default cover.
        if (fragment.checked && isChecked) {
            FileUtils.saveText(fragment.getCurrentFolder().name, "");
            // The emptiness check keeps get(0) from throwing IndexOutOfBoundsException when the
            // folder has no files.
            if (!fragment.selectedFiles.isEmpty())
                fragment.adapter.selectItem(fragment.selectedFiles.get(0), 0);
        }
    }
}
