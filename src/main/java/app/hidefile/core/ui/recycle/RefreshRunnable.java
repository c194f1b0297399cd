/*
 * Reaches the recycle-bin fragment through the DeleteListener it was created with, and calls the
 * view model's loadTrash when run.
 */
package app.hidefile.core.ui.recycle;

import com.galsanix.hidefile.ui.recycle.DeleteListener;

/**
 * Posted after the recycle bin was emptied: reloads it.
 */
public final class RefreshRunnable implements Runnable {
    public final DeleteListener listener;

    public RefreshRunnable(DeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.viewModel.loadTrash();
    }
}
