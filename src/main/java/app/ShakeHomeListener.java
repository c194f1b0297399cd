/*
 * Turns a shake reported by ShakeDetector into a jump to the launcher's home screen, but only when
 * a stored preference allows it.
 */
package app;

import android.content.Intent;

import com.galsanix.hidefile.MainActivity;

import app.files.ShakeDetector;
import common.prefs.AppPreferences;

/**
 * Shake callback of the main screen: when "shake go to home" is on, a shake sends the user to the
 * launcher's home screen.
 */
public final class ShakeHomeListener implements ShakeDetector.OnShakeListener {
    public final MainActivity activity;

    public ShakeHomeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShake(int count) {
        // The preference is read on every shake, so switching it takes effect at once. It defaults
        // to off, and count is not used.
        if (AppPreferences.getBoolean("shake go to home", false)) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            // NEW_TASK starts the home activity in its own task rather than in this one.
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(startMain);
        }
    }
}
