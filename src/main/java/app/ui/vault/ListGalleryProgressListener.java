/*
 * Reacts to the end of the album picker's hide progress dialog: only done true pops the back stack
 * down to detailVaultFragment, which stays on the stack because inclusive is false; done false
 * leaves the picker where it is.
 */
package app.ui.vault;

import androidx.navigation.fragment.NavHostFragment;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.ListGalleryFragment;

/**
 * When the hide dialog of the album picker is closed, the picker returns to the folder
 * detail.
 */
public final class ListGalleryProgressListener implements DialogProgress.ProgressListener {
    public final ListGalleryFragment fragment;

    public ListGalleryProgressListener(ListGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressFinished(boolean done) {
        if (done) {
            NavHostFragment.findNavController(fragment).popBackStack(R.id.detailVaultFragment, false);
        }
    }
}
