/*
 * Deletes the files of the bin's current selection from storage, one File.delete per record. It
 * then closes action mode and asks the view model to reload the bin, whose observers refresh the
 * list.
 */
package app.hide.core.ui.recycle;

import android.view.View;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.recycle.RecycleBinFragment;

import java.io.File;

import app.model.FileRecord;

/**
 * The action-mode delete: removes the selected files for good, then leaves action mode and
 * reloads.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final RecycleBinFragment fragment;

    public DeleteClickListener(RecycleBinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With nothing selected, only a toast is shown and action mode stays open.
        if (fragment.adapter.selectedItems.isEmpty()) {
            fragment.showToast(fragment.getString(R.string.please_choose_file));
            return;
        }
        for (FileRecord record : fragment.adapter.selectedItems) {
            new File(record.path).delete();
        }
        fragment.setActionMode(false);
        fragment.viewModel.loadTrash();
    }
}
