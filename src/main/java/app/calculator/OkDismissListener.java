/*
 * Shared dialog button handler that only dismisses the dialog, the same behaviour as
 * DialogDismissListener.
 */
package app.calculator;

import android.content.DialogInterface;

public final class OkDismissListener implements DialogInterface.OnClickListener {
    public static final OkDismissListener INSTANCE = new OkDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
