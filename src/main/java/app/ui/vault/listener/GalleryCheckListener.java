/*
 * Ticks the gallery fragment's menu checkbox only when every item is selected, and skips the
 * update while that checkbox is null.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.ui.vault.ListGalleryFragment;
import com.galsanix.hidefile.ui.vault.adapter.ItemGalleryAdapter;

public class GalleryCheckListener implements ItemGalleryAdapter.SelectionListener {

    public final ListGalleryFragment fragment;

    public GalleryCheckListener(ListGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(int selectedCount, int totalCount) {
        if (fragment.menuCheckBox != null) {
            // The counts are compared for equality: 3 of 3 ticks it, 2 of 3 clears it, and 0 of 0
            // also ticks it.
            fragment.menuCheckBox.setChecked(selectedCount == totalCount);
        }
    }
}
