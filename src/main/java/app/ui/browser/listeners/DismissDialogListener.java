/*
 * Shared stateless dialog listener that dismisses the dialog on any button, ignoring which one.
 */
package app.ui.browser.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    static {
        DismissDialogListener dismissDialogListener = new DismissDialogListener();
        INSTANCE = dismissDialogListener;
    }

    /**
     * Shared instance, built in the static initializer when the class loads.
     */
    public static final DismissDialogListener INSTANCE;
}
