package app.calculator;

import com.galsanix.hidefile.ui.calculator.CalculatorActivity;

import app.data.model.CalculatorEntry;
import h.a.a.e.b_2;

/**
 * Stores the value delivered to b as the activity's selected calculator entry.
 */
public final class CalculatorResultCallback implements b_2 {
    public final CalculatorActivity activity;

    public CalculatorResultCallback(CalculatorActivity calculatorActivity) {
        this.activity = calculatorActivity;
    }

    @Override
    public final void b(Object obj) {
        // The value must be a CalculatorEntry or null; any other type throws ClassCastException.
        this.activity.viewModel.selectedItem = (CalculatorEntry) obj;
    }
}
