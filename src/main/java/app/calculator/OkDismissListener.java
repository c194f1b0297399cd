package app.calculator;

import android.content.DialogInterface;

import com.galsanix.hidefile.ui.calculator.CalculatorActivity;

/**
 * Stateless OK handler that only dismisses the dialog; share INSTANCE rather than allocating new
 * listeners.
 */
public final class OkDismissListener implements DialogInterface.OnClickListener {
    public static final OkDismissListener INSTANCE = new OkDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = CalculatorActivity.DEFAULT_VALUE;
        dialogInterface.dismiss();
    }
}
