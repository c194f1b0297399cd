/*
 * Plugs the slideshow fragment into the shared back handling; whether back is swallowed is decided
 * wholly by the fragment's own interceptsBack.
 */
package app.ui.vault;

import com.galsanix.hidefile.ui.vault.SlideShowFragment;

import app.ui.base.BackHandler;

/**
 * Back in the slideshow: first stops auto-play, then leaves.
 */
public final class SlideShowBackHandler implements BackHandler {
    public final SlideShowFragment fragment;

    public SlideShowBackHandler(SlideShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean interceptsBack() {
        return fragment.interceptsBack();
    }
}
