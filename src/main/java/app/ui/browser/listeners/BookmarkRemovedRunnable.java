package app.ui.browser.listeners;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.browser.BrowserDetailsFragment;

public final class BookmarkRemovedRunnable implements
        h.a.a.e.a_2 {
    @Override
    public final void run() {
        this.owner.fragment.imBookmark.setImageResource(R.drawable.ic_dark_star_unselect);
        this.owner.fragment.fullscreen = false;
    }

    public BookmarkRemovedRunnable(BrowserDetailsFragment.BrowserWebViewClient owner) {
        this.owner = owner;
    }

    public final BrowserDetailsFragment.BrowserWebViewClient owner;
}
