/*
 * Builds a search bar from an inflated layout and forwards two events to one SearchListener: each
 * text change as the full current query, and a press on the back view as a close. The listener is
 * read at event time, so events before it is set are dropped. Setting text through setEdtSearch
 * goes through the same text watcher as typing.
 */
package com.galsanix.hidefile.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galsanix.hidefile.R;

/**
 * Search bar: a back button (im_back_search) and a text field. Every text change is reported as
 * a query; the back button reports that the search was closed.
 */
public class SearchViewComponent extends LinearLayout {

    public interface SearchListener {
        void onQueryChanged(String query);

        void onSearchClosed();
    }

    public EditText edtSearch;
    public SearchListener searchViewListener;

    public SearchViewComponent(Context context) {
        this(context, null);
    }

    public SearchViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_search_view, this, true);
        edtSearch = findViewById(R.id.edt_search);
        // Only onTextChanged does work. The other two watcher methods are required by the
        // interface and are left empty.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole field text is sent, not the changed range. Clearing the field
                // therefore sends "", and the listener must treat "" as an empty query.
                if (searchViewListener != null) {
                    searchViewListener.onQueryChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The back view closes nothing itself. It only reports onSearchClosed, and the listener
        // decides what closing means.
        findViewById(R.id.im_back_search).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchViewListener != null) {
                    searchViewListener.onSearchClosed();
                }
            }
        });
    }

    public void setSearchViewListener(SearchListener listener) {
        this.searchViewListener = listener;
    }

    public void setEdtSearch(String text) {
        // setText runs the text watcher above, so a listener already set receives this text as a
        // query.
        edtSearch.setText(text);
    }
}
