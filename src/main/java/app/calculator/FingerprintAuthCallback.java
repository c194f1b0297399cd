/*
 * Reacts to fingerprint authentication results for the calculator activity. A recognised
 * fingerprint asks the activity to show an interstitial ad with its dataReset value, while a
 * rejected one may send the user to the home screen. Error and help callbacks are ignored, so
 * nothing visible happens in those cases.
 */
package app.calculator;

import android.content.Intent;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.galsanix.hidefile.ui.calculator.CalculatorActivity;

import common.prefs.AppPreferences;

public class FingerprintAuthCallback extends FingerprintManagerCompat.AuthenticationCallback {
    public final CalculatorActivity activity;

    public FingerprintAuthCallback(CalculatorActivity calculatorActivity) {
        this.activity = calculatorActivity;
    }

    @Override // androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationCallback
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
    }

    @Override // androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationCallback
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
    }

    @Override // androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationCallback
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        CalculatorActivity calculatorActivity = this.activity;
        calculatorActivity.showInterstitialAd(calculatorActivity.dataReset);
    }

    @Override // androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationCallback
    public void onAuthenticationFailed() {
        // Controlled by the "go home when unlock finger error" preference, which defaults to true
        // when unset; with it off, a failed match does nothing.
        if (AppPreferences.getBoolean("go home when unlock finger error", true)) {
            CalculatorActivity calculatorActivity = this.activity;
            Intent homeScreenIntent = new Intent(Intent.ACTION_MAIN);
            homeScreenIntent.addCategory(Intent.CATEGORY_HOME);
            // NEW_TASK lets the home launcher start as its own task from this callback.
            homeScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            calculatorActivity.startActivity(homeScreenIntent);
        }
    }
}
