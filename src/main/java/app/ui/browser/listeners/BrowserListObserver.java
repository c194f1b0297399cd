package app.ui.browser.listeners;

import com.galsanix.hidefile.ui.browser.BrowserFragment;
import com.galsanix.hidefile.ui.browser.adapter.BrowserAdapter;

import java.util.List;

public final class BrowserListObserver implements b.p.q {
    @Override
    public final void a(Object o) {
        BrowserFragment fragment = this.fragment;
        List list = (List) o;
        BrowserAdapter adapter = fragment.adapter;
        // Replaces all adapter items and redraws the whole list. A null list would make addAll
        // throw.
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public BrowserListObserver(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    public final BrowserFragment fragment;
}
