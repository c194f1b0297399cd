/*
 * Holds no state and does nothing on finish, so one shared instance serves every move dialog of
 * the slideshow.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.dialog.DialogProgress;

/**
 * Finish listener of the slideshow's move dialog. SlideShowMoveSubscriber already removed the
 * slide, so closing the dialog needs no follow-up.
 */
public final class SlideShowMoveProgressListener implements DialogProgress.ProgressListener {
    public static final SlideShowMoveProgressListener instance = new SlideShowMoveProgressListener();

    @Override
    public final void onProgressFinished(boolean done) {
    }
}
