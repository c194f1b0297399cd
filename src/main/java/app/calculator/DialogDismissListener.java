/*
 * Shared stateless click handler that only dismisses the dialog whose button was pressed,
 * whichever button it was.
 */
package app.calculator;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
