/*
 * When run, stores false under the "first set pass" preference and then asks the activity to show
 * an interstitial ad with its dataReset value, the same call a successful fingerprint makes.
 */
package app.calculator;

import com.galsanix.hidefile.ui.calculator.CalculatorActivity;

import java.util.Objects;

import common.prefs.AppPreferences;
import io.reactivex.rxjava3.functions.Action;

public final class FirstSetupTask implements Action {
    public final CalculatorActivity activity;

    public FirstSetupTask(CalculatorActivity calculatorActivity) {
        this.activity = calculatorActivity;
    }

    @Override
    public final void run() {
        CalculatorActivity calculatorActivity = this.activity;
        Objects.requireNonNull(calculatorActivity);
        AppPreferences.putBoolean("first set pass", false);
        calculatorActivity.showInterstitialAd(calculatorActivity.dataReset);
    }
}
