/*
 * Shared stateless listener that closes the dialog for whichever button was pressed.
 */
package app.ui.browser.listeners;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    static {
        INSTANCE = new DismissClickListener();
    }

    /**
     * Single shared instance created when the class loads.
     */
    public static final DismissClickListener INSTANCE;
}
