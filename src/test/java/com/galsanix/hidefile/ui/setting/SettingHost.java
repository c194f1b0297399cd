/*
 * Shared test harness that runs the real MainActivity with its navigation graph. The constructor
 * first resets the static storage paths and then launches the activity, clearing any intents
 * started during launch. go walks a chain of destination or action ids, shown and current report
 * the fragment and destination on screen, and click, idle and await drive the main looper.
 * recreate stands in for a configuration change, and close shuts the database if one was opened.
 */
package com.galsanix.hidefile.ui.setting;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.TestDatabase;
import com.galsanix.hidefile.database.AppDataLocal;
import com.galsanix.hidefile.ui.vault.VaultFilesHost;

import app.files.HideConfig;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test host: the real MainActivity with its navigation graph, and helpers to reach and tap screens. */
public final class SettingHost {
    public final ActivityController<MainActivity> controller;
    public MainActivity activity;

    public SettingHost() {
        // HideConfig's paths are static: point them at this test's storage folder
        VaultFilesHost.resetStatics();
        HideConfig.init();
        // The controller is kept so that recreate can rebuild the same activity later.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        // Intents started while launching are dropped, so getNextStartedActivity returns only
        // those started by a test.
        shadowOf(activity.getApplication()).clearNextStartedActivities();
    }

    /** A configuration change, such as a rotation: the activity and its screens are made anew. */
    public void recreate() {
        // The activity field is replaced; fragments taken before this are stale, and the new ones
        // come from shown().
        activity = controller.recreate().get();
        idle();
    }

    public static void idle() {
        // Runs 100 ms of looper time, so short delayed posts run as well as those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper until the condition holds (io-scheduler work ends there). */
    public static void await(BooleanSupplier condition) {
        // Up to 500 checks with 10 ms real sleeps, about 5 s, before the call fails with "timed
        // out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Navigates by destination or action id and returns the fragment shown. */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T go(int... ids) {
        // Each id must be valid from the destination reached by the id before it, so a chain
        // starts at a destination and continues with that destination's actions.
        for (int id : ids) {
            activity.navController.navigate(id);
            idle();
        }
        // The cast is unchecked. A wrong T surfaces as a ClassCastException where the caller
        // assigns the result.
        return (T) shown();
    }

    public Fragment shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public int current() {
        return activity.navController.getCurrentDestination().getId();
    }

    public static void click(View view) {
        // The result of performClick is not asserted, so a view without a handler passes silently.
        view.performClick();
        idle();
    }

    public void close() {
        // The database is closed only when an instance was created during the test.
        if (AppDataLocal.instance != null) {
            TestDatabase.close();
        }
    }
}
