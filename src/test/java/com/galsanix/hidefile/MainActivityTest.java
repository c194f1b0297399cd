/*
 * Drives MainActivity under Robolectric to check the drawer, navigation graph, up and back
 * handling, shake and screen-on actions, stored language, secure window flag, toolbar titles and
 * relocking on restart. Every test calls start() first, which fills the shared controller and
 * activity fields, runs posted work and drops intents started during startup. That way each later
 * getNextStartedActivity check sees only what the test itself caused. settleDrawer and idle move
 * the simulated clock forward, because drawer animations and delayed posts only run when the main
 * looper is advanced.
 */
package com.galsanix.hidefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavAction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.galsanix.hidefile.ui.calculator.CalculatorActivity;

import app.files.ShakeDetector;
import app.ui.base.BaseFragment;
import common.prefs.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen's drawer, navigation graph, up/back, shake, screen-on action and language. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The six top-level menu ids, in the same order as TOP_LEVEL_CLASSES below; index i of one
     * array pairs with index i of the other.
     */
    private static final int[] TOP_LEVEL = {R.id.nav_changeappname, R.id.nav_vault, R.id.nav_note,
            R.id.nav_recycle, R.id.nav_setting, R.id.nav_about};
    /**
     * Fully qualified fragment class expected for each entry of TOP_LEVEL, compared by name
     * against the fragment actually shown.
     */
    private static final String[] TOP_LEVEL_CLASSES = {"com.galsanix.hidefile.ui.setting.FragmentChangeAppName",
            "com.galsanix.hidefile.ui.vault.VaultFragment", "com.galsanix.hidefile.ui.note.NoteFragment",
            "com.galsanix.hidefile.ui.recycle.RecycleBinFragment", "com.galsanix.hidefile.ui.setting.SettingFragment",
            "com.galsanix.hidefile.ui.about.FragmentAbout"};

    /**
     * Kept so tests can drive later lifecycle steps such as pause, stop and restart on the same
     * activity instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * setup() runs create, start and resume; the idle then runs what those steps posted. Clearing
     * the started activities afterwards means a later null from getNextStartedActivity proves the
     * test's own action started nothing.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        shadowOf(activity.getApplication()).clearNextStartedActivities();
        return activity;
    }

    /**
     * idleFor advances the clock by one second and runs delayed tasks that fall due within it, not
     * only those already due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the drawer's open/close animation: Robolectric draws no frames, so its scroll is computed here. */
    private void settleDrawer() {
        // 50 steps of 20 ms give one second of simulated time; calling computeScroll after each
        // step moves the drawer's scroller one frame.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.mDrawerLayout.computeScroll();
        }
        idle();
    }

    private int current() {
        // Destination id reported by the NavController, independent of which fragment the host has
        // attached.
        return activity.navController.getCurrentDestination().getId();
    }

    private Fragment shownFragment() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The navigator marks the fragment it shows as the primary navigation fragment of the
        // host's child manager, so this is the visible screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void clickToolbarNavigation() {
        // The toolbar's navigation icon is an ImageButton child; the first one found is clicked
        // and the drawer animation is then run to its end.
        for (int i = 0; i < activity.mToolbar.getChildCount(); i++) {
            View child = activity.mToolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
                settleDrawer();
                return;
            }
        }
        // Reached when the toolbar has no ImageButton child, for example when no navigation icon
        // is set.
        throw new AssertionError("no navigation button in the toolbar");
    }

    private void goToGeneralSettings() {
        // The settings-to-general action is declared on nav_setting, so nav_setting must be the
        // current destination before the action id is used.
        activity.navController.navigate(R.id.nav_setting);
        idle();
        activity.navController.navigate(R.id.action_nav_settings_to_nav_setting_general);
        idle();
        assertEquals(R.id.nav_setting_general, current());
    }

    @Test
    public void drawerOpensEachTopLevelScreen() {
        // The activity opens on nav_vault, the graph's start destination.
        start();
        assertEquals(R.id.nav_vault, current());
        for (int i = 0; i < TOP_LEVEL.length; i++) {
            activity.mDrawerLayout.openDrawer(Gravity.START);
            settleDrawer();
            assertTrue(activity.mDrawerLayout.isDrawerOpen(Gravity.START));
            // performIdentifierAction returns true only when the menu item was handled; the drawer
            // must then close on its own.
            assertTrue(activity.mNavigationView.getMenu().performIdentifierAction(TOP_LEVEL[i], 0));
            settleDrawer();
            assertEquals(TOP_LEVEL[i], current());
            assertEquals(TOP_LEVEL_CLASSES[i], shownFragment().getClass().getName());
            assertFalse(activity.mDrawerLayout.isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void upOpensTheDrawerOnTopLevelScreensAndGoesUpElsewhere() {
        start();
        // On a top-level screen the toolbar button opens the drawer and leaves the destination
        // unchanged.
        clickToolbarNavigation();
        assertTrue(activity.mDrawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(R.id.nav_vault, current());
        // With animate set to false the drawer closes at once, so no settling is needed before
        // navigating.
        activity.mDrawerLayout.closeDrawer(Gravity.START, false);

        goToGeneralSettings();
        // Below top level the same button navigates up to the parent, nav_setting, and does not
        // open the drawer.
        clickToolbarNavigation();
        assertEquals(R.id.nav_setting, current());
        assertFalse(activity.mDrawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void backClosesTheDrawerFirstThenAsksTheScreensBackHandler() {
        start();
        goToGeneralSettings();
        // First back press with the drawer open closes only the drawer and keeps
        // nav_setting_general.
        activity.mDrawerLayout.openDrawer(Gravity.START, false);
        activity.onBackPressed();
        settleDrawer();
        assertFalse(activity.mDrawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(R.id.nav_setting_general, current());

        // backHandler is consulted on back: returning false keeps the screen; returning true lets
        // the default back pop to nav_setting.
        activity.backHandler = () -> false;
        activity.onBackPressed();
        idle();
        assertEquals(R.id.nav_setting_general, current());

        activity.backHandler = () -> true;
        activity.onBackPressed();
        idle();
        assertEquals(R.id.nav_setting, current());
    }

    @Test
    public void shakeGoesToTheHomeScreenWhenTheSettingIsOn() {
        // The accelerometer is added to the shadow sensor manager before start() so the activity
        // finds it and registers shakeListener while resuming.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        start();
        assertTrue(shadowOf(sensors).hasListener(activity.shakeListener, accelerometer));

        // Four times Earth gravity is well above what the detector counts; timestamps are in
        // nanoseconds, so the readings are 1 s and 5 s.
        float strong = 4 * SensorManager.GRAVITY_EARTH;
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{strong, 0, 0}).setTimestamp(1_000_000_000L).build());
        // With "shake go to home" unset, a strong reading starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        AppPreferences.putBoolean("shake go to home", true);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{strong, 0, 0}).setTimestamp(5_000_000_000L).build());
        // Once the setting is on, the shake starts the home screen through an ACTION_MAIN intent
        // with CATEGORY_HOME.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        // Pausing must unregister the listener from every sensor.
        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(activity.shakeListener));
    }

    @Test
    public void shakeCountsStrongReadingsOnlySkipsRepeatsWithinHalfASecondAndRestartsAfterThreeSeconds() {
        // Tests the detector on its own, with no activity, by collecting every count it reports.
        ShakeDetector detector = new ShakeDetector();
        List<Integer> counts = new ArrayList<>();
        detector.onShakeListener = counts::add;
        float g = SensorManager.GRAVITY_EARTH;
        // Worked gaps: 1100 to 1200 is 100 ms and is skipped; 1100 to 1700 and 1700 to 2300 are
        // each 600 ms and counted; 2300 to 6000 is 3700 ms, over three seconds, so counting starts
        // again at 1.
        long[] millis = {1000, 1100, 1200, 1700, 2300, 6000};
        float[] force = {2 * g, 3 * g, 3 * g, 3 * g, 3 * g, 3 * g};
        for (int i = 0; i < millis.length; i++) {
            // The force goes on the y axis and each time in ms is multiplied by 1,000,000 to give
            // the nanosecond timestamp the event carries.
            detector.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[]{0, force[i], 0}).setTimestamp(millis[i] * 1_000_000L).build());
        }
        // 1000: too weak; 1100: first; 1200: within 500 ms; 1700, 2300: next ones; 6000: a new series
        assertEquals(Arrays.asList(1, 2, 3, 1), counts);
    }

    @Test
    public void screenOnDoesWhatTheScreenOffActionSays() {
        start();
        // Action 2 makes a screen-on broadcast send the user to the home screen.
        AppPreferences.putInt("screen off action", 2);
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));

        // Action 0 makes screen-on start nothing.
        AppPreferences.putInt("screen off action", 0);
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Removing the key, rather than storing a value, tests the default, which starts
        // CalculatorActivity.
        AppPreferences.preferences.edit().remove("screen off action").commit();
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        Intent lock = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalculatorActivity.class.getName(), lock.getComponent().getClassName());
        // The default passed to getBooleanExtra is true, so reading false proves the extra is
        // present and set to false.
        assertFalse(lock.getBooleanExtra("data reset main activity", true));
    }

    @Test
    public void storedLanguageIsAppliedWhenTheScreenOpens() {
        Context context = RuntimeEnvironment.getApplication();
        // The language is stored in the preferences file named after the package before start(),
        // so it must be applied while the activity is created.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .edit().putString("KEY_LANGUAGE", "zh").commit();
        start();
        assertEquals("zh", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The string is read through the activity's resources, which resolve from the Chinese
        // resources once the locale is applied.
        assertEquals("设置", activity.getString(R.string.settings));
    }

    @Test
    public void firstStartOnAnEnglishDeviceStoresEnglish() {
        Context context = RuntimeEnvironment.getApplication();
        // Checked before start(): the Application Robolectric created for the test has already
        // stored "en" for an English device.
        assertEquals("en", context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getString("KEY_LANGUAGE", null));
        start();
        assertEquals("Settings", activity.getString(R.string.settings));
    }

    @Test
    public void storedScreenshotBanKeepsEveryScreenSecureFromItsStart() {
        // Set before start(), so FLAG_SECURE must be on the window from creation and not only
        // after a later change.
        AppPreferences.putBoolean("prohibit screenshort", true);
        start();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void eachScreenStartsWithItsLabelAndShowMessageOrShowTitleReplaceIt() {
        start();
        ActionBar actionBar = activity.getSupportActionBar();
        activity.navController.navigate(R.id.nav_setting);
        idle();
        // SettingFragment shows its title in the custom title view
        assertEquals(View.VISIBLE, activity.toolbarTitle.getVisibility());
        assertEquals(activity.getString(R.string.settings), activity.toolbarTitle.getText().toString());
        // Masking with DISPLAY_SHOW_TITLE gives 0 when the action bar's own title is hidden in
        // favour of toolbarTitle.
        assertEquals(0, actionBar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);

        activity.navController.navigate(R.id.nav_about);
        idle();
        // FragmentAbout uses showTitle: the action bar title again, the custom one hidden
        assertEquals(View.GONE, activity.toolbarTitle.getVisibility());
        assertEquals(activity.getString(R.string.menu_about), actionBar.getTitle().toString());
        // The masked value equals the flag itself when the action bar title is shown again.
        assertEquals(ActionBar.DISPLAY_SHOW_TITLE, actionBar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);

        // on one screen, showTitle after showMessage brings the action bar title back
        BaseFragment about = (BaseFragment) shownFragment();
        // showMessage brings the custom title view back on the same screen; showTitle then hides
        // it again and restores the action bar title.
        about.showMessage("A");
        assertEquals(View.VISIBLE, activity.toolbarTitle.getVisibility());
        about.showTitle("B");
        assertEquals(View.GONE, activity.toolbarTitle.getVisibility());
        assertEquals("B", actionBar.getTitle().toString());
        assertEquals(ActionBar.DISPLAY_SHOW_TITLE, actionBar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
    }

    @Test
    public void restartRelocksUnlessTheAppStayedInFrontOrAScreenAskedToSkipIt() {
        start();
        // The activity has to be paused and stopped before restart() is a valid lifecycle step.
        controller.pause().stop();
        // isForeground is set after stop, so the value the restart sees is the one the test chose.
        App.getInstance().isForeground = false;
        activity.resetOnRestart = true;
        // With resetOnRestart set, no lock screen starts and the flag is cleared, so it skips only
        // one restart.
        controller.restart();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.resetOnRestart);

        controller.pause().stop();
        App.getInstance().isForeground = false;
        // Not in front and no skip flag: the restart starts CalculatorActivity.
        controller.restart();
        Intent lock = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalculatorActivity.class.getName(), lock.getComponent().getClassName());

        controller.pause().stop();
        // While the app is marked as in front, a restart starts nothing.
        App.getInstance().isForeground = true;
        controller.restart();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void graphHoldsEveryDestinationAndActionTheCodeNavigatesBy() throws Exception {
        start();
        NavGraph graph = activity.navController.getGraph();
        assertEquals(R.id.nav_vault, graph.getStartDestination());
        // Each row is {source destination, action id, expected target}; the action is looked up on
        // the source node itself.
        int[][] actions = {
                {R.id.nav_vault, R.id.action_nav_vault_to_detailVaultFragment, R.id.detailVaultFragment},
                {R.id.detailVaultFragment, R.id.action_detailVaultFragment_to_addGalleryFragment, R.id.addGalleryFragment},
                {R.id.detailVaultFragment, R.id.action_detailVaultFragment_to_listFileFragment, R.id.listFileFragment},
                {R.id.detailVaultFragment, R.id.action_detailVaultFragment_to_all_folder, R.id.all_folder},
                {R.id.detailVaultFragment, R.id.action_nav_default_vault_to_nav_slideshow, R.id.nav_slideshow},
                {R.id.addGalleryFragment, R.id.action_addGalleryFragment_to_listGalleryFragment, R.id.listGalleryFragment},
                {R.id.nav_setting, R.id.action_nav_settings_to_nav_setting_general, R.id.nav_setting_general},
                {R.id.nav_setting, R.id.action_nav_settings_to_nav_setting_safe, R.id.nav_setting_safe},
                {R.id.nav_setting, R.id.action_nav_settings_to_nav_setting_disguise, R.id.nav_setting_disguise},
                {R.id.nav_setting, R.id.action_nav_settings_to_nav_setting_advanced, R.id.nav_setting_advanced},
                {R.id.nav_setting_safe, R.id.action_nav_settings_safe_to_nav_change_unlock, R.id.nav_change_unlock},
                {R.id.nav_setting_safe, R.id.action_nav_settings_safe_to_nav_recovery_question, R.id.nav_recovery_question},
                {R.id.nav_setting_advanced, R.id.action_nav_setting_advanced_to_nav_intruder_selfie, R.id.nav_intruder_selfie},
                {R.id.nav_about, R.id.action_nav_about_to_nav_webview_information, R.id.nav_webview_information},
                {R.id.nav_browser, R.id.action_nav_browser_to_nav_webview, R.id.nav_webview},
        };
        for (int[] a : actions) {
            NavAction action = graph.findNode(a[0]).getAction(a[1]);
            // The action's resource entry name is used as the failure message, so a failing row
            // names the action.
            assertNotNull(activity.getResources().getResourceEntryName(a[1]), action);
            assertEquals(activity.getResources().getResourceEntryName(a[1]), a[2], action.getDestinationId());
        }
        // The cast expects every node of the graph to be a fragment destination; any other kind of
        // node fails the test with a ClassCastException.
        for (NavDestination destination : graph) {
            String className = ((FragmentNavigator.Destination) destination).getClassName();
            // Class.forName fails for a class that does not exist, and isAssignableFrom rejects a
            // class that is not a Fragment.
            assertTrue(className, Fragment.class.isAssignableFrom(Class.forName(className)));
        }
        // The arguments these two destinations are navigated with must be declared in the graph.
        assertTrue(graph.findNode(R.id.nav_webview_information).getArguments().containsKey("link data"));
        assertTrue(graph.findNode(R.id.nav_slideshow).getArguments().containsKey("LIST_IMAGE"));
    }
}
