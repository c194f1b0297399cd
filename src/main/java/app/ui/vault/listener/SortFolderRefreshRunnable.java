/*
 * When run, asks the fragment's view model to load the folder list again; the runnable holds only
 * the fragment.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.ui.vault.SortFolderFragment;

public final class SortFolderRefreshRunnable implements Runnable {
    public final SortFolderFragment fragment;

    @Override
    public final void run() {
        fragment.viewModel.loadFolders();
    }

    public SortFolderRefreshRunnable(SortFolderFragment fragment) {
        this.fragment = fragment;
    }
}
