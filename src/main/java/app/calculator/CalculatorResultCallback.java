package app.calculator;

import com.galsanix.hidefile.ui.calculator.CalculatorActivity;

import app.data.entity.CalculatorEntry;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Stores the value delivered to accept as the activity's selected calculator entry.
 */
public final class CalculatorResultCallback implements Consumer<CalculatorEntry> {
    public final CalculatorActivity activity;

    public CalculatorResultCallback(CalculatorActivity calculatorActivity) {
        this.activity = calculatorActivity;
    }

    @Override
    public final void accept(CalculatorEntry entry) {
        this.activity.viewModel.selectedItem = entry;
    }
}
