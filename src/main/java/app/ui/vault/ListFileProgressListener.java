/*
 * Reacts to the end of the hide progress dialog. When done is true, it pops the back stack down to
 * detailVaultFragment and keeps that destination on top. When done is false, nothing happens and
 * the picker stays open.
 */
package app.ui.vault;

import androidx.navigation.fragment.NavHostFragment;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.ListFileFragment;

/**
 * When the hide dialog of the audio/document picker is closed, the picker returns to the folder
 * detail.
 */
public final class ListFileProgressListener implements DialogProgress.ProgressListener {
    public final ListFileFragment fragment;

    public ListFileProgressListener(ListFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressFinished(boolean done) {
        if (done) {
            NavHostFragment.findNavController(fragment).popBackStack(R.id.detailVaultFragment, false);
        }
    }
}
