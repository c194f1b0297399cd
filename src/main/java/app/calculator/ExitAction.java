/*
 * Finishes the calculator activity when run. With openMain set it first starts MainActivity from
 * that activity, so the main screen replaces the calculator instead of the calculator simply
 * closing.
 */
package app.calculator;

import android.content.Intent;

import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.ui.calculator.CalculatorActivity;

import java.util.Objects;

public final class ExitAction implements Runnable {
    public final CalculatorActivity activity;
    public final boolean openMain;

    public ExitAction(CalculatorActivity calculatorActivity, boolean openMain) {
        this.activity = calculatorActivity;
        this.openMain = openMain;
    }

    @Override
    public final void run() {
        CalculatorActivity calculatorActivity = this.activity;
        boolean bool = this.openMain;
        // Fails with NullPointerException before any navigation if no activity was given.
        Objects.requireNonNull(calculatorActivity);
        if (bool) {
            calculatorActivity.startActivity(new Intent(calculatorActivity, MainActivity.class));
        }
        calculatorActivity.finish();
    }
}
