/*
 * Fills the SetCoverFragment with a new file list and restores its cover state. The list is copied
 * into selectedFiles and handed to the adapter. Then the switch and highlight are set by comparing
 * each path with the folder's saved cover text.
 */
package app.ui.vault.listener;

import androidx.lifecycle.Observer;

import app.files.FileUtils;
import com.galsanix.hidefile.ui.vault.SetCoverFragment;

import java.util.List;

public final class SetCoverListObserver implements Observer {
    public final SetCoverFragment fragment;

    public SetCoverListObserver(SetCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SetCoverFragment fragment = this.fragment;
        List selectedFiles = (List) obj;
        // Clear-then-addAll keeps the fragment's existing list object and replaces only its
        // contents.
        fragment.selectedFiles.clear();
        fragment.selectedFiles.addAll(selectedFiles);
        fragment.adapter.setData(fragment.selectedFiles);
        // By default the switch is on and the first file, if any, is highlighted.
        fragment.swCheck.setChecked(true);
        if (!fragment.selectedFiles.isEmpty())
            fragment.adapter.selectItem(fragment.selectedFiles.get(0), 0);
        for (int i = 0; i < fragment.selectedFiles.size(); i++) {
            // A path equal to the saved cover turns the switch off and highlights that file. For
            // example, if the third file is the cover, index 2 is selected after index 0 was. The
            // cover text is read once per file.
            if (FileUtils.readCoverText(fragment.getCurrentFolder().name).equals(fragment.selectedFiles.get(i).path)) {
                fragment.swCheck.setChecked(false);
                fragment.adapter.selectItem(fragment.selectedFiles.get(i), i);
            }
        }
    }
}
