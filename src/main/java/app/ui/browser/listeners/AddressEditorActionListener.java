/*
 * Loads the typed address in the browser's WebView when the keyboard's done action fires, adding
 * an https scheme when none is given.
 */
package app.ui.browser.listeners;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.files.FileUtils;

import com.galsanix.hidefile.ui.browser.BrowserDetailsFragment;

import java.util.Objects;

public final class AddressEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        BrowserDetailsFragment fragment = this.fragment;
        // A null fragment throws here before the action is checked.
        Objects.requireNonNull(fragment);
        // IME action "done"
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            String address = fragment.edtAddress.getText().toString();
            String url = address;
            if (!TextUtils.isEmpty(url)) {
                // An address that already starts with a scheme ("http://", "file://", ...) keeps it.
                if (!url.matches("(?s)[A-Za-z][A-Za-z0-9+.-]*://.*")) {
                    url = "https://" + url;
                }
                fragment.mWebView.loadUrl(url);
            }
            // Runs for the done action even when the address is empty.
            FileUtils.hideKeyboard(fragment.getActivity());
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    public AddressEditorActionListener(BrowserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public final BrowserDetailsFragment fragment;

}
