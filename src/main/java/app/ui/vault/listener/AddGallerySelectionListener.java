/*
 * Adds nothing to GalleryListener; it only gives the albums screen's listener a type of its own.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.ui.vault.AddGalleryFragment;

/**
 * The albums screen's listener handed to GalleryAdapter; GalleryClickListener reads its fragment.
 */
public final class AddGallerySelectionListener extends GalleryListener {

    public AddGallerySelectionListener(AddGalleryFragment fragment) {
        super(fragment);
    }
}
