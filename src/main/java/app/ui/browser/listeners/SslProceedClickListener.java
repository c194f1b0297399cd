/*
 * Dialog button that answers a WebView SSL error by continuing the load despite the error, through
 * the stored handler.
 */
package app.ui.browser.listeners;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslProceedClickListener implements
        DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface,
                              int i) {
        this.handler.proceed();
    }

    public SslProceedClickListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    /**
     * Supplied with the SSL error being answered.
     */
    public final SslErrorHandler handler;
}
