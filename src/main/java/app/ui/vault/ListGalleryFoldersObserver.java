/*
 * Watches the album list and passes the name of the album whose id equals the fragment's "ID"
 * argument to showMessage.
 */
package app.ui.vault;

import androidx.lifecycle.Observer;

import com.galsanix.hidefile.ui.vault.ListGalleryFragment;

import java.util.List;

import app.model.FolderItem;

/**
 * Albums arrive: the one whose id the screen was opened with names the screen.
 */
public final class ListGalleryFoldersObserver implements Observer<List<FolderItem>> {
    public final ListGalleryFragment fragment;

    public ListGalleryFoldersObserver(ListGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<FolderItem> albums) {
        // Without arguments, id is null. Since album.id.equals(null) is false, no album matches
        // and nothing is shown.
        String id = fragment.getArguments() != null ? fragment.getArguments().getString("ID") : null;
        for (FolderItem album : albums) {
            // When the list comes from loadAlbums, its ids are that map's keys, so at most one
            // album matches.
            if (album.id != null && album.id.equals(id)) {
                fragment.showMessage(album.name);
            }
        }
    }
}
