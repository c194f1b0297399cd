package com.galsanix.hidefile.ui.browser.adapter;

import android.widget.Filter;

import app.data.entity.BrowserData;

import java.util.ArrayList;
import java.util.List;

public class ItemFilter extends Filter {

    public final BrowserAdapter adapter;

    public ItemFilter(BrowserAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(final CharSequence charSequence) {
        // An empty query restores the full list. Any other query keeps titles that contain it,
        // case-sensitively: "oo" keeps "Google" but "OO" does not. This runs on a worker thread, so
        // the adapter's list is only replaced in publishResults.
        List<BrowserData> result = adapter.items;
        if (!charSequence.toString().isEmpty()) {
            final List<BrowserData> filteredList = new ArrayList<>();
            for (BrowserData row : adapter.items) {

                if (row.title.contains(charSequence)) {
                    filteredList.add(row);
                }
            }
            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(final CharSequence charSequence, final FilterResults filterResults) {
        // Runs on the main thread, then notifyDataSetChanged redraws every row.
        adapter.filteredItems = (ArrayList<BrowserData>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
