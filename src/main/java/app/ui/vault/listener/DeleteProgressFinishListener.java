/*
 * Finish callback of the delete progress dialog: only done true resets the folder detail through
 * DetailVaultFragment.resetSelection, using the fragment held by the delete confirm listener; done
 * false leaves the screen as it is.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;

/**
 * When the delete dialog is closed after the files went to the recycle bin, the folder detail
 * leaves select mode and reloads.
 */
public final class DeleteProgressFinishListener implements DialogProgress.ProgressListener {
    public final DeleteConfirmListener listener;

    public DeleteProgressFinishListener(DeleteConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onProgressFinished(boolean done) {
        if (done) {
            DetailVaultFragment.resetSelection(listener.fragment);
        }
    }
}
