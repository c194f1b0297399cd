/*
 * Shows the sort screen's loading view while the flag is true and sets it GONE, taking no layout
 * space, while the flag is false.
 */
package app.ui.vault.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.galsanix.hidefile.ui.vault.SortFolderFragment;

public final class SortFolderLoadingObserver implements Observer<Boolean> {
    public final SortFolderFragment fragment;

    @Override
    public final void onChanged(Boolean loading) {
        SortFolderFragment fragment = this.fragment;
        // Nothing happens before the fragment has a loading view, and a null flag throws when
        // unboxed.
        if (fragment.loading != null) {
            if (loading) {
                fragment.loading.setVisibility(View.VISIBLE);
            } else {
                fragment.loading.setVisibility(View.GONE);
            }
        }
    }

    public SortFolderLoadingObserver(SortFolderFragment fragment) {
        this.fragment = fragment;
    }
}
