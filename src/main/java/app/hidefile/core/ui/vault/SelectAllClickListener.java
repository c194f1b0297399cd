/*
 * Toggles between selecting all and selecting none. Whether all are selected is judged by
 * comparing the selection size with the adapter's file count, before the selection is cleared and
 * refilled.
 */
package app.hidefile.core.ui.vault;

import android.view.View;

import com.galsanix.hidefile.ui.vault.AllFileFragment;

import java.util.List;

import app.model.FileItem;

/**
 * The select-all button: selects every entry of the folder but the "up" entry, or none when all
 * are already selected.
 */
public final class SelectAllClickListener implements View.OnClickListener {
    public final AllFileFragment fragment;

    public SelectAllClickListener(AllFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        List<FileItem> items = fragment.adapter.items;
        boolean all = fragment.selectedPaths.size() == fragment.adapter.getFileCount();
        fragment.selectedPaths.clear();
        if (!all) {
            for (FileItem item : items) {
                // Entries with initialChecked set are left out of the selection.
                if (!item.initialChecked) fragment.selectedPaths.add(item.path);
            }
        }
        fragment.mToolbar.setTitle(fragment.selectedPaths.size() + "/" + fragment.adapter.getFileCount());
        fragment.updateSelectIcon(!all);
        fragment.adapter.notifyDataSetChanged();
        // Select-all in the view model is set from whether anything ended up selected, not from
        // !all, so a folder with no selectable entries leaves it false.
        fragment.viewModel.setSelectAll(!fragment.selectedPaths.isEmpty());
    }
}
