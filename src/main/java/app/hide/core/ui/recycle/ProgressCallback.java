/*
 * Reacts to the restore progress dialog closing. Only a finished run (done true) ends action mode
 * and reloads the bin, so restored files drop out of the list; otherwise nothing changes.
 */
package app.hide.core.ui.recycle;

import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.recycle.RecycleBinFragment;

/**
 * When the restore dialog is closed, the bin leaves action mode and reloads.
 */
public final class ProgressCallback implements DialogProgress.ProgressListener {
    public final RecycleBinFragment fragment;

    public ProgressCallback(RecycleBinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressFinished(boolean done) {
        if (done) {
            fragment.setActionMode(false);
            fragment.viewModel.loadTrash();
        }
    }
}
