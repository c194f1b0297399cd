package app.ui.vault.listener;

import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.vault.SlideShowFragment;

/**
 * Holds no state, so the single shared instance can serve every dialog.
 */
public final class EmptyProgressListener implements DialogProgress.ProgressListener {
    public static final EmptyProgressListener instance = new EmptyProgressListener();

    @Override
    public final void onProgressFinished(boolean hide) {
        // only reads the static index; nothing else happens when the dialog finishes
        int startIndex = SlideShowFragment.START_INDEX;
    }
}
