/*
 * Progress listener whose finish handler does nothing; the shared INSTANCE serves callers that
 * need no follow-up.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.dialog.DialogProgress;

public final class NoOpProgressListener implements DialogProgress.ProgressListener {
    public static final NoOpProgressListener INSTANCE = new NoOpProgressListener();

    @Override
    public final void onProgressFinished(boolean done) {
    }
}
