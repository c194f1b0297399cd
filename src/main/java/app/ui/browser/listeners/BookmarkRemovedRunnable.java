/*
 * Completion action that shows the unselected star and clears the bookmarked flag, with no toast.
 */
package app.ui.browser.listeners;

import io.reactivex.rxjava3.functions.Action;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.browser.BrowserDetailsFragment;

public final class BookmarkRemovedRunnable implements
        Action {
    @Override
    public final void run() {
        // Reaches the fragment through the web view client that created this action.
        this.owner.fragment.imBookmark.setImageResource(R.drawable.ic_dark_star_unselect);
        this.owner.fragment.bookmarked = false;
    }

    public BookmarkRemovedRunnable(BrowserDetailsFragment.BrowserWebViewClient owner) {
        this.owner = owner;
    }

    public final BrowserDetailsFragment.BrowserWebViewClient owner;
}
