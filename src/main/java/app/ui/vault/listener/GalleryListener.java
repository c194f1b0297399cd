/*
 * Base holder of the albums fragment, shared by album listeners such as
 * AddGallerySelectionListener.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.ui.vault.AddGalleryFragment;

/**
 * Listener of the album list: holds the albums screen that GalleryClickListener navigates from.
 */
public class GalleryListener {
    public final AddGalleryFragment fragment;

    public GalleryListener(AddGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
