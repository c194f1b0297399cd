/*
 * When a progress dialog finishes with restore true, clears the adapter's selection and then
 * reloads the view model data. With restore false, nothing changes.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;

import java.util.Objects;

public final class DetailVaultDialogListener implements DialogProgress.ProgressListener {
    public final DetailVaultFragment fragment;

    @Override
    public final void onProgressFinished(boolean restore) {
        DetailVaultFragment fragment = this.fragment;
        // A null fragment throws here, even when restore is false.
        Objects.requireNonNull(fragment);
        if (restore) {
            fragment.adapter.clearSelection();
            fragment.viewModel.loadData();
        }
    }

    public DetailVaultDialogListener(DetailVaultFragment fragment) {
        this.fragment = fragment;
    }
}
