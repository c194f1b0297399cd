/*
 * When run, calls the recycle-bin view model's loadTrash, which lists the trash folder and
 * publishes the file list and its count to the fragment's observers.
 */
package app.hide.core.ui.recycle;

import com.galsanix.hidefile.ui.recycle.RecycleBinFragment;

/**
 * Posted after the list is set up: loads the recycle bin.
 */
public final class LoadTrashRunnable implements Runnable {
    public final RecycleBinFragment fragment;

    public LoadTrashRunnable(RecycleBinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.viewModel.loadTrash();
    }
}
