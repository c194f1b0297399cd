package app.calculator;

import com.galsanix.hidefile.ui.calculator.CalculatorActivity;

import h.a.a.e.a_2;

/**
 * Shared task whose run has no effect; pass INSTANCE where a task is required.
 */
public final class NoOpTask implements a_2 {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final void run() {
        int i = CalculatorActivity.DEFAULT_VALUE;
    }
}
