/*
 * Dialog click handler that leaves the browser details screen after confirmation.
 */
package app.ui.browser.listeners;

import android.content.DialogInterface;

import com.galsanix.hidefile.ui.browser.BrowserDetailsFragment;

public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Clears the activity's back handler first, so the fragment is no longer registered as
        // handler for the back press that goBack triggers.
        this.fragment.setBackHandler(null);
        this.fragment.goBack();
    }

    public ExitConfirmListener(BrowserDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public final BrowserDetailsFragment fragment;
}
