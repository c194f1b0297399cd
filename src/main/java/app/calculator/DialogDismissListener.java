package app.calculator;

import android.content.DialogInterface;

import com.galsanix.hidefile.ui.calculator.CalculatorActivity;

/**
 * Shared stateless button handler that only closes the dialog; reuse INSTANCE instead of creating
 * new ones.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = CalculatorActivity.DEFAULT_VALUE;
        dialogInterface.dismiss();
    }
}
