/*
 * Finds the browser list's RecyclerView and search component in the given root view and stores
 * them into the fragment's fields. Either lookup throws if its id is missing or the view has a
 * different type.
 */
package com.galsanix.hidefile.ui.browser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.widget.SearchViewComponent;

public class BrowserFragment_ViewBinding implements Unbinder {
  public BrowserFragment_ViewBinding(BrowserFragment target, View source) {
    target.rcvBrowser = Utils.castView(Utils.findRequiredView(source, R.id.rcv_browser, "field 'rcvBrowser'"), R.id.rcv_browser, "field 'rcvBrowser'", RecyclerView.class);
    target.mSearchViewComponent = Utils.castView(Utils.findRequiredView(source, R.id.searchViewComponent, "field 'mSearchViewComponent'"), R.id.searchViewComponent, "field 'mSearchViewComponent'", SearchViewComponent.class);
  }

  @Override
  public void unbind() {
  }
}
