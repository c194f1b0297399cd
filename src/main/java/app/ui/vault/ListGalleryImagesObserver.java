/*
 * Rebuilds the album grid whenever a media list arrives. It creates a new ItemGalleryAdapter with
 * a GalleryCheckListener on the fragment and shows it in a three-column grid.
 */
package app.ui.vault;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galsanix.hidefile.ui.vault.ListGalleryFragment;
import com.galsanix.hidefile.ui.vault.adapter.ItemGalleryAdapter;

import java.util.List;

import app.model.FileRecord;
import app.ui.vault.listener.GalleryCheckListener;

/**
 * The album's media arrive: a new grid adapter, whose selection keeps the select-all box in step.
 */
public final class ListGalleryImagesObserver implements Observer<List<FileRecord>> {
    public final ListGalleryFragment fragment;

    public ListGalleryImagesObserver(ListGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<FileRecord> list) {
        // Replacing fragment.adapter drops the old selection. The new adapter is what
        // ListGalleryCheckListener reads next, so the select-all box acts on the latest list.
        fragment.adapter = new ItemGalleryAdapter(fragment.getContext(), list, new GalleryCheckListener(fragment));
        fragment.rcv.setLayoutManager(new GridLayoutManager(fragment.getContext(), 3));
        fragment.rcv.setAdapter(fragment.adapter);
    }
}
