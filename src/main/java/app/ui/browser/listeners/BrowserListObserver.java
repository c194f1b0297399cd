/*
 * Copies each new BrowserData list into the browser list adapter and reapplies an active search
 * filter.
 */
package app.ui.browser.listeners;

import androidx.lifecycle.Observer;

import app.data.entity.BrowserData;

import com.galsanix.hidefile.ui.browser.BrowserFragment;
import com.galsanix.hidefile.ui.browser.adapter.BrowserAdapter;

import java.util.List;

public final class BrowserListObserver implements Observer<List<BrowserData>> {
    @Override
    public final void onChanged(List<BrowserData> list) {
        BrowserFragment fragment = this.fragment;
        BrowserAdapter adapter = fragment.adapter;
        // Clears and refills the adapter's own list object rather than replacing it, so the
        // identity test below still compares against the same object.
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
        // A search shows its own filtered list: filter the new rows again by the search text.
        if (adapter.filteredItems != adapter.items) {
            adapter.getFilter().filter(fragment.mSearchViewComponent.edtSearch.getText());
        }
    }

    public BrowserListObserver(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    public final BrowserFragment fragment;
}
