/*
 * Main screen with a navigation drawer and a NavHostFragment whose destinations drive the toolbar.
 * setupToolbar builds the navigation setup and the shake detector; registerScreenReceiver then
 * uses navController, so it relies on setupToolbar having run first. The shake listener is
 * registered in onResume and removed in onPause. When the whole app returns from the background,
 * onRestart sends the user to CalculatorActivity unless resetOnRestart asks to skip that once.
 * onCreate initializes UpdateChecker with the DEBUG flag read from BuildConfig.
 */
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
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;

import com.google.android.material.navigation.NavigationView;
import com.galsanix.hidefile.ui.BaseActivity;
import com.galsanix.hidefile.ui.calculator.CalculatorActivity;

import app.DestinationChangedListener;
import app.NavigationClickListener;
import app.ShakeHomeListener;
import app.files.ShakeDetector;
import app.model.FolderItem;
import app.update.UpdateChecker;

public class MainActivity extends BaseActivity {

    /**
     * These three views are assigned by MainActivity_ViewBinding, and findRequiredView fails if
     * any is missing from the layout.
     */
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;

    @BindView(R.id.nav_view)
    public NavigationView mNavigationView;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    public AppBarConfiguration appBarConfiguration;
    public FolderItem toolbarConfig;
    public ShakeDetector shakeListener;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public NavController navController;
    /**
     * When true, the next onRestart skips opening the calculator; onRestart clears it every time,
     * so it only covers one restart.
     */
    public boolean resetOnRestart;

    @Override
    public void onBackPressed() {
        // A missing drawer counts as closed, so back falls through to the default handling.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the UpdateChecker class lock for the whole lookup and init, so this block never
        // runs at the same time as other code that locks on that class.
        synchronized (UpdateChecker.class) {
            boolean debug = false;
            try {
                // Read DEBUG from the app's generated BuildConfig
                Class<?> buildConfig = Class.forName(getPackageName() + ".BuildConfig");
                // DEBUG is a static field, so the object passed to getBoolean is ignored.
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
        // onRestart runs before this activity's onStart triggers the process ON_START, so the flag
        // is still false here only if the whole app had gone to the background; returning from
        // another activity of this app leaves it true and skips the calculator.
        if (!App.getInstance().isForeground && !resetOnRestart){
            Intent intent = new Intent(this, CalculatorActivity.class);
            intent.putExtra("data reset main activity", false);
            startActivity(intent);
        }
        resetOnRestart = false;
    }

    /**
     * Up button. On a top-level destination it opens the drawer, elsewhere it navigates up;
     * otherwise it defers to super.onSupportNavigateUp().
     */
    @Override
    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void registerScreenReceiver() {
        // screenReceiver and mToolbar come from BaseActivity; the toolbar may be absent, hence the
        // null check.
        registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        }
        // navController is assigned in setupToolbar and is not null-checked here.
        navController.addOnDestinationChangedListener(new DestinationChangedListener(this));
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // These six destinations count as top level: on them the Up button opens the drawer
        // instead of navigating back.
        AppBarConfiguration.Builder configurationBuilder = new AppBarConfiguration.Builder(R.id.nav_changeappname, R.id.nav_vault, R.id.nav_note,
                R.id.nav_recycle, R.id.nav_setting, R.id.nav_about);
        // The drawer is the openable layout that NavigationUI.navigateUp opens from a top-level
        // destination.
        configurationBuilder.setOpenableLayout(mDrawerLayout);
        appBarConfiguration = configurationBuilder.build();
        // The fragment found under nav_host_fragment must be a NavHostFragment, or this cast
        // throws.
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(mNavigationView, navController);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shakeListener = new ShakeDetector();
        // A detected shake is forwarded to ShakeHomeListener, which holds this activity.
        shakeListener.onShakeListener = new ShakeHomeListener(this);
        getSupportActionBar().setElevation(0.0F);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause, mirroring onResume, so shake events are only received
        // while the screen is resumed.
        sensorManager.unregisterListener(shakeListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_UI asks for an event rate suited to UI updates, slower than game rate.
        sensorManager.registerListener(shakeListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public TextView getTitleView() {
        return toolbarTitle;
    }

    /**
     * Called by ListFileActivityRunnable once the file list is shown. The main screen keeps no
     * state for it, so there is nothing to update.
     */
    public void onFileListShown() {
    }
}
