/*
 * Finish callback of the move progress dialog: only done true resets the folder detail through
 * DetailVaultFragment.resetSelection, using the fragment held by the move confirm listener; done
 * false leaves the screen as it is.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;

/**
 * When the move dialog is closed after the files went to the other folder, the folder detail
 * leaves select mode and reloads.
 */
public final class MoveProgressFinishListener implements DialogProgress.ProgressListener {
    public final MoveConfirmListener listener;

    public MoveProgressFinishListener(MoveConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onProgressFinished(boolean done) {
        if (done) {
            DetailVaultFragment.resetSelection(listener.fragment);
        }
    }
}
