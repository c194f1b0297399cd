/*
 * Implements SlideImageAdapter.OnImageListener without overriding any method and only keeps the
 * SlideShowFragment.
 */
package app.ui.vault.listener;

import com.galsanix.hidefile.ui.vault.SlideShowFragment;
import com.galsanix.hidefile.ui.vault.adapter.SlideImageAdapter;

public final class SlideShowImageListener implements SlideImageAdapter.OnImageListener {
    public final SlideShowFragment fragment;

    public SlideShowImageListener(SlideShowFragment fragment) {
        this.fragment = fragment;
    }
}
