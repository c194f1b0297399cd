/*
 * Passes each file list the view model publishes to the adapter's setItems, so the storage browser
 * shows the entries of the folder just loaded.
 */
package app.hidefile.core.ui.vault;

import androidx.lifecycle.Observer;

import com.galsanix.hidefile.ui.vault.AllFileFragment;

import java.util.List;

import app.model.FileItem;

/**
 * Shows the entries of the folder just loaded.
 */
public final class FilesObserver implements Observer<List<FileItem>> {
    public final AllFileFragment fragment;

    public FilesObserver(AllFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<FileItem> items) {
        fragment.adapter.setItems(items);
    }
}
