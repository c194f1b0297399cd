/*
 * Copies each loaded list into the fragment's own trashItems, hides the loading view and hands the
 * list to the adapter.
 */
package app.hide.core.ui.recycle;

import android.view.View;

import androidx.lifecycle.Observer;

import com.galsanix.hidefile.ui.recycle.RecycleBinFragment;

import java.util.List;

import app.model.FileRecord;

/**
 * Shows the loaded bin. The fragment's trashItems keeps every file in it, which the menu's
 * delete empties.
 */
public final class TrashItemsObserver implements Observer<List<FileRecord>> {
    public final RecycleBinFragment fragment;

    public TrashItemsObserver(RecycleBinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<FileRecord> items) {
        // Clearing before adding replaces the previous load instead of appending to it, so a
        // reload never duplicates entries.
        fragment.trashItems.clear();
        fragment.trashItems.addAll(items);
        fragment.loading.setVisibility(View.GONE);
        fragment.adapter.setItems(items);
    }
}
