/*
 * On every emission of the folder list, builds a fresh GalleryAdapter around that list with an
 * AddGallerySelectionListener for the fragment. It stores that adapter in galleryAdapter and
 * installs it on rcvGallery, so the list on screen matches the latest emission.
 */
package app.ui.vault.listener;

import androidx.lifecycle.Observer;
import app.model.FolderItem;
import com.galsanix.hidefile.ui.vault.AddGalleryFragment;
import com.galsanix.hidefile.ui.vault.adapter.GalleryAdapter;

import java.util.List;

public final class AddGalleryListObserver implements Observer<List<FolderItem>> {
    public final AddGalleryFragment fragment;

    @Override
    public final void onChanged(List<FolderItem> data) {
        AddGalleryFragment fragment = this.fragment;
        GalleryAdapter adapter = new GalleryAdapter(fragment.getContext(), data, new AddGallerySelectionListener(fragment));
        fragment.galleryAdapter = adapter;
        fragment.rcvGallery.setAdapter(adapter);
    }

    public AddGalleryListObserver(AddGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
