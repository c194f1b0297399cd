/*
 * Keeps the gallery menu checkbox in step with the selection. The box is checked only when count
 * equals i, so 4 of 4 checks it and 3 of 4 unchecks it.
 */
package app.ui.vault.listener;

import android.widget.CheckBox;

import com.galsanix.hidefile.ui.vault.ListGalleryFragment;
import com.galsanix.hidefile.ui.vault.adapter.ItemGalleryAdapter;

public class ListGalleryCheckListener implements ItemGalleryAdapter.OnSelectionChangedListener {
    public final ListGalleryFragment fragment;

    @Override
    public void onSelectionChanged(int count, int i) {
        CheckBox checkBox = fragment.menuCheckBox;
        // The update is skipped while no menu checkbox exists.
        if(checkBox != null){
            checkBox.setChecked(count == i);
        }
    }

    public ListGalleryCheckListener(ListGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
