/*
 * Drives the album screen's progress view from the loading LiveData: true shows it, false hides it
 * with GONE so it takes no space, and while the fragment has no loading view the change is
 * dropped.
 */
package app.ui.vault;

import android.view.View;

import androidx.lifecycle.Observer;

import com.galsanix.hidefile.ui.vault.ListGalleryFragment;

/**
 * Shows the album screen's progress bar while the media load.
 */
public final class ListGalleryLoadingObserver implements Observer<Boolean> {
    public final ListGalleryFragment fragment;

    public ListGalleryLoadingObserver(ListGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loading) {
        if (fragment.loading != null) {
            fragment.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
}
