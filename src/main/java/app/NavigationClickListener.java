/*
 * Sends the toolbar's navigation button through MainActivity.onSupportNavigateUp, so the button
 * and the up action follow one path.
 */
package app;

import android.view.View;

import com.galsanix.hidefile.MainActivity;

/**
 * The toolbar's navigation button: the same as the up button, so it opens the drawer on a
 * top-level screen and goes up elsewhere.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public NavigationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The boolean result is ignored because a click has nothing to report.
        activity.onSupportNavigateUp();
    }
}
