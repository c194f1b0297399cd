/*
 * Runnable that asks the DetailVaultFragment's view model to reload its data. RenameFolderListener
 * posts it 400 ms after a rename.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.ui.vault.DetailVaultFragment;

public final class RefreshRunnable implements Runnable {
    public final DetailVaultFragment fragment;

    public RefreshRunnable(DetailVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.viewModel.loadData();
    }
}
