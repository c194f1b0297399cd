/*
 * Opens a tapped browser row in the web view screen by passing its item as a serializable argument
 * under the key "browser data" to the fragment's navigation call. Nothing happens when the adapter
 * has no listener.
 */
package app.browser.listeners;

import android.os.Bundle;
import android.view.View;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.browser.BrowserFragment.BrowserActionHandler;
import com.galsanix.hidefile.ui.browser.adapter.BrowserAdapter;

import app.data.entity.BrowserData;

public final class OpenItemListener implements View.OnClickListener {
    public final BrowserAdapter.ViewHolder holder;
    public final BrowserData item;

    public OpenItemListener(BrowserAdapter.ViewHolder holder, BrowserData item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        BrowserAdapter.OnItemListener listener = holder.adapter.listener;
        if (listener != null) {
            // Casts to BrowserActionHandler; any other listener type throws here.
            BrowserActionHandler handler = (BrowserActionHandler) listener;
            Bundle bundle = new Bundle();
            bundle.putSerializable("browser data", item);
            handler.fragment.navigateWithArgs(R.id.action_nav_browser_to_nav_webview, bundle);
        }
    }
}
