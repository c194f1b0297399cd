package app.ui.browser.listeners;

import app.data.entity.BrowserData;

import io.reactivex.rxjava3.functions.Consumer;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.browser.BrowserDetailsFragment;

public final class BookmarkSetConsumer implements
        Consumer<BrowserData> {
    /**
     * Shows the selected star and sets the fragment's bookmarked flag to true. The value passed in
     * is ignored.
     */
    @Override
    public final void accept(BrowserData browserData) {
        this.owner.fragment.imBookmark.setImageResource(R.drawable.ic_dark_star_select);
        this.owner.fragment.bookmarked = true;
    }

    public BookmarkSetConsumer(BrowserDetailsFragment.BrowserWebViewClient owner) {
        this.owner = owner;
    }

    public final BrowserDetailsFragment.BrowserWebViewClient owner;
}
