/*
 * Reloads the DetailVaultFragment's data through its view model when the progress dialog reports
 * finished with done true. A false value leaves the shown list as it is.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;

public final class ProgressFinishListener implements DialogProgress.ProgressListener {
    public final DetailVaultFragment fragment;

    public ProgressFinishListener(DetailVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressFinished(boolean done) {
        DetailVaultFragment fragment = this.fragment;
        if (done) {
            fragment.viewModel.loadData();
        }
    }
}
