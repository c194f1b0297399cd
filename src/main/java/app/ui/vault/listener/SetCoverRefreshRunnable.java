/*
 * Runnable that makes the SetCoverFragment's view model load its data again when run.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.ui.vault.SetCoverFragment;

public final class SetCoverRefreshRunnable implements Runnable {
    public final SetCoverFragment fragment;

    public SetCoverRefreshRunnable(SetCoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.viewModel.loadData();
    }
}
