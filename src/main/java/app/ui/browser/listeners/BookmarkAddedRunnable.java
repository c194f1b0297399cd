/*
 * Completion action that marks the current page as bookmarked: selected star, bookmarked flag set,
 * and a confirmation toast.
 */
package app.ui.browser.listeners;

import io.reactivex.rxjava3.functions.Action;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.browser.BrowserDetailsFragment;

public final class BookmarkAddedRunnable implements
        Action {
    @Override
    public final void run() {
        this.fragment.imBookmark.setImageResource(R.drawable.ic_dark_star_select);
        // Keeps the flag in step with the star icon set just above.
        this.fragment.bookmarked = true;
        this.fragment.showToast(this.fragment.getString(R.string.added_bookmark));
    }

    public BookmarkAddedRunnable(BrowserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public final BrowserDetailsFragment fragment;
}
