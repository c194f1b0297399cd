/*
 * Dialog button that answers a WebView SSL error by cancelling the load through the stored
 * handler.
 */
package app.ui.browser.listeners;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslCancelClickListener implements
        DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface,
                              int i) {
        this.handler.cancel();
    }

    public SslCancelClickListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    /**
     * The handler passed with the SSL error for the page being loaded.
     */
    public final SslErrorHandler handler;
}
