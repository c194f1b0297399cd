/*
 * Progress listener for the slide show whose finish handler only reads
 * SlideShowFragment.START_INDEX and otherwise has no effect. The shared INSTANCE is used in place
 * of new objects.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.SlideShowFragment;

public final class SlideShowNoOpProgressListener implements DialogProgress.ProgressListener {
    public static final SlideShowNoOpProgressListener INSTANCE = new SlideShowNoOpProgressListener();

    @Override
    public final void onProgressFinished(boolean result) {
        // the value read here is not used
        int startIndex = SlideShowFragment.START_INDEX;
    }
}
