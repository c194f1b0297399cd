package com.galsanix.hidefile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import b.i.b.f_2;
import b.k.b.e_2;
import b.u.i_2;
import b.u.j_2;
import b.u.k_2;
import b.u.k_2$a;
import b.u.v.d_2;

import butterknife.BindView;

import com.google.android.material.navigation.NavigationView;
import com.galsanix.hidefile.ui.BaseActivity;
import com.galsanix.hidefile.ui.calculator.CalculatorActivity;

import app.DestinationChangedListener;
import app.NavigationClickListener;
import app.VaultActivity;
import app.files.ShakeDetector;
import app.model.FolderItem;
import app.update.UpdateChecker;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Set;

/**
 * Main screen. It has a navigation drawer, six top-level destinations, and a shake listener that
 * is active only while the activity is resumed.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;

    @BindView(R.id.nav_view)
    public NavigationView mNavigationView;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    public b.u.v.c_2 appBarConfiguration;
    public FolderItem toolbarConfig;
    public ShakeDetector shakeListener;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public NavController navController;
    public boolean resetOnRestart;

    @Override
    public void onBackPressed() {
        View drawerView = mDrawerLayout.e(Gravity.START);
        // A null drawerView counts as closed, so back falls through to the default handling.
        if (drawerView != null ? mDrawerLayout.n(drawerView) : false) {
            mDrawerLayout.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean initialized = UpdateChecker.initialized;
        synchronized (UpdateChecker.class) {
            boolean debug = false;
            try {
                // Read DEBUG from the app's generated BuildConfig
                Class<?> buildConfig = Class.forName(getPackageName() + ".BuildConfig");
                debug = buildConfig.getDeclaredField("DEBUG").getBoolean(buildConfig);
            } catch (Exception e) {
                // BuildConfig not readable: treat as a release build
            }
            UpdateChecker.init(this, debug);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Opens CalculatorActivity when the app is not marked foreground, unless resetOnRestart
        // asked to skip this restart.
        if (!App.getInstance().isForeground && !resetOnRestart){
            Intent intent = new Intent(this, CalculatorActivity.class);
            intent.putExtra("data reset main activity", false);
            startActivity(intent);
        }
        // Cleared on every restart, so a set flag suppresses the calculator only once.
        resetOnRestart = false;
    }

    /**
     * Up button. Returns true when the drawer was opened or navigation went up; otherwise it
     * defers to super.s().
     */
    @Override
    public boolean s() {
        NavController navController = f_2.t(this, R.id.nav_host_fragment);
        b.u.v.c_2 appBarConfiguration = this.appBarConfiguration;
        e_2 openableLayout = appBarConfiguration.b;
        j_2 currentDestination = navController.d();
        Set<Integer> topLevelDestinations = appBarConfiguration.a;
        boolean handled;
        if (openableLayout != null && currentDestination != null && f_2.G(currentDestination, topLevelDestinations)) {
            // On a top-level destination the up button opens the drawer
            openableLayout.a();
            handled = true;
        } else {
            boolean navigatedUp;
            upNavigation:
            {
                if (navController.e() == 1) {
                    // Only one destination on the back stack: find the nearest parent that is not its start destination
                    j_2 destination = navController.d();
                    int destinationId;
                    k_2 parent;
                    // Climbs the parent chain while the parent's j equals the child's c. If the
                    // chain ends first, nothing is navigated and navigatedUp is false.
                    do {
                        destinationId = destination.c;
                        parent = destination.b_4;
                        destination = parent;
                        if (destination == null) {
                            navigatedUp = false;
                            break upNavigation;
                        }
                    } while (parent.j == destinationId);
                    Bundle deepLinkExtras = new Bundle();
                    Activity activity = navController.b_4;
                    // The original intent and its matched arguments are attached only when the
                    // activity was started with intent data.
                    if (activity != null && activity.getIntent() != null && navController.b_4.getIntent().getData() != null) {
                        deepLinkExtras.putParcelable("android-support-nav:controller:deepLinkIntent",
                                navController.b_4.getIntent());
                        j_2.a_2 match = navController.d.l(new i_2(navController.b_4.getIntent()));
                        if (match != null) {
                            deepLinkExtras.putAll(match.b);
                        }
                    }
                    Context context = navController.a;
                    Intent intent;
                    if (context instanceof Activity) {
                        intent = new Intent(context, context.getClass());
                    } else {
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        // Without a launch intent, an empty Intent is used so the flags and extras
                        // below can still be set.
                        if (intent == null) {
                            intent = new Intent();
                        }
                    }
                    // The rebuilt stack replaces the current task instead of stacking on it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    k_2 graph = navController.d;
                    if (graph == null) {
                        throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                    }
                    int parentId = destination.c;
                    // Breadth-first search of the graph for the parent destination
                    ArrayDeque<j_2> candidates = new ArrayDeque<>();
                    candidates.add(graph);
                    j_2 target = null;
                    // Stops at the first node whose c equals parentId. Nested graphs are expanded
                    // in order, and no match throws below.
                    while (!candidates.isEmpty() && target == null) {
                        j_2 node = candidates.poll();
                        if (node.c == parentId) {
                            target = node;
                            continue;
                        }
                        if (node instanceof k_2) {
                            k_2$a iterator = new k_2$a((k_2) node);
                            while (iterator.hasNext()) {
                                candidates.add((j_2) iterator.next());
                            }
                        }
                    }
                    if (target == null) {
                        String destinationName = j_2.k(context, parentId);
                        throw new IllegalArgumentException("Navigation destination " + destinationName
                                + " cannot be found in the navigation graph " + graph);
                    }
                    intent.putExtra("android-support-nav:controller:deepLinkIds", target.i());
                    intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras);
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }
                    b.i.b.i_2 taskStack = new b.i.b.i_2(context);
                    taskStack.h(new Intent(intent));
                    // Each intent in the rebuilt stack carries the same deep-link intent.
                    for (int index = 0; index < taskStack.a.size(); index++) {
                        taskStack.a.get(index).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    taskStack.j();
                    Activity hostActivity = navController.b_4;
                    if (hostActivity != null) {
                        // The host finishes because the new task now holds the screens.
                        hostActivity.finish();
                    }
                    navigatedUp = true;
                } else {
                    navigatedUp = navController.h();
                }
            }
            handled = navigatedUp;
        }
        return handled || super.s();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void registerScreenReceiver() {
        registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        }
        // navController is assigned in setupToolbar. If that has not run yet, this line throws
        // NullPointerException.
        navController.a(new DestinationChangedListener(this));
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        b.u.v.c_2.b_2 configurationBuilder = new b.u.v.c_2.b_2(R.id.nav_changeappname, R.id.nav_vault, R.id.nav_note,
                R.id.nav_recycle, R.id.nav_setting, R.id.nav_about);
        configurationBuilder.b = mDrawerLayout;
        appBarConfiguration = new b.u.v.c_2(configurationBuilder.a, mDrawerLayout, null, null);
        navController = f_2.t(this, R.id.nav_host_fragment);
        navController.a(new b.u.v.b_2(this, appBarConfiguration));
        mNavigationView.setNavigationItemSelectedListener(new d_2(navController, mNavigationView));
        navController.a(new b.u.v.e_2(new WeakReference<>(mNavigationView), navController));
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Null on devices without an accelerometer. registerListener then returns false and shakes
        // are never reported.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shakeListener = new ShakeDetector();
        shakeListener.onShakeListener = new VaultActivity(this);
        o().p(0.0F);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is added to the menu, so no options items appear.
        return true;
    }

    @Override
    public void onPause() {
        // Unregistered on every pause and registered again in onResume, so shakes are only handled
        // while the screen is in front.
        sensorManager.unregisterListener(shakeListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public TextView getTitleView() {
        return toolbarTitle;
    }
}
