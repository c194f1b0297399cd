/*
 * Resets the main screen's toolbar on every navigation event: it hides the custom title view and
 * turns the action bar's own title back on, so a screen's earlier title changes never carry over
 * to the next one.
 */
package app;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.galsanix.hidefile.MainActivity;

/**
 * Keeps the main screen's toolbar title in step with the destination: every new screen starts with
 * the action bar title (the destination's label) and the custom title hidden, until the screen
 * calls showMessage or showTitle itself.
 */
public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // getTitleView and getSupportActionBar may each return null, and each reset is skipped on
        // its own in that case.
        if (activity.getTitleView() != null) {
            activity.getTitleView().setVisibility(View.GONE);
        }
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
    }
}
