/*
 * Shows the fragment's loading view while the observed flag is true and sets it GONE when the flag
 * is false.
 */
package app.ui.vault.listener;

import androidx.lifecycle.Observer;
import android.view.View;

import com.galsanix.hidefile.ui.vault.AddGalleryFragment;

public final class AddGalleryLoadingObserver implements Observer<Boolean> {
    public final AddGalleryFragment fragment;

    @Override
    public final void onChanged(Boolean loading) {
        AddGalleryFragment fragment = this.fragment;
        // The change is skipped while the fragment has no loading view, and a null Boolean would
        // throw when unboxed.
        if (fragment.loading != null) {
            if (loading) {
                fragment.loading.setVisibility(View.VISIBLE);
            } else {
                fragment.loading.setVisibility(View.GONE);
            }
        }
    }

    public AddGalleryLoadingObserver(AddGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
