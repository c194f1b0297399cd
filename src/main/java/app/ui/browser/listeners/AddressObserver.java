/*
 * Mirrors the URL of each observed BrowserData into the browser's address field.
 */
package app.ui.browser.listeners;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.data.entity.BrowserData;

import com.galsanix.hidefile.ui.browser.BrowserDetailsFragment;

import java.util.Objects;

public final class AddressObserver implements Observer<BrowserData> {
    @Override
    public final void onChanged(BrowserData t) {

        BrowserDetailsFragment fragment = this.fragment;
        // Throws when built with a null fragment.
        Objects.requireNonNull(fragment);
        // A null value or a null or empty url leaves the field with its current text.
        if (t != null) {

            if (!TextUtils.isEmpty(t.url)) {
                fragment.edtAddress.setText(t.url);
            }
        }
    }

    public AddressObserver(BrowserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public final BrowserDetailsFragment fragment;
}
