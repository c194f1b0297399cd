/*
 * Common base for the app's activities. onCreate applies the saved language and can mark the
 * window secure. It then sets the subclass layout from getLayoutId, binds views with ButterKnife,
 * installs the toolbar and registers a screen-on receiver that onDestroy unregisters. Back presses
 * go through an optional BackHandler. A permission request parks one callback until the system
 * answers. The shared CompositeDisposable is cleared in every onStop.
 */
package com.galsanix.hidefile.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.base.BackHandler;
import app.files.FileUtils;
import app.files.HideConfig;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.calculator.CalculatorActivity;

import common.prefs.AppPreferences;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class BaseActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    /**
     * When set, its interceptsBack decides whether the activity may handle back itself; when null,
     * back is always handled normally.
     */
    public BackHandler backHandler;
    /**
     * Holds at most the latest requested callback, because each request clears the list before
     * adding. The list is emptied only after a granted result.
     */
    public List<Callable<Void>> pendingPermissionCallbacks = new ArrayList<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    public BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only screen-on events act, and the stored choice defaults to the second back action.
            // If the value equals backActions[0].position nothing happens. If it equals
            // backActions[1].position the calculator screen opens. If it equals
            // backActions[2].position the home screen starts in a new task.
            if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                int algorithm = AppPreferences.getInt("screen off action",
                        HideConfig.backActions[1].position);
                if (algorithm != HideConfig.backActions[0].position) {
                    if (algorithm == HideConfig.backActions[1].position) {
                        Intent calculatorIntent = new Intent(BaseActivity.this, CalculatorActivity.class);
                        calculatorIntent.putExtra("data reset main activity", false);
                        startActivity(calculatorIntent);
                    } else if (algorithm == HideConfig.backActions[2].position) {
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                    }
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // A handler that returns false has consumed back itself, for example by stepping back
        // inside its own content, so the default behaviour is skipped.
        boolean b = backHandler != null ? backHandler.interceptsBack() : true;
        if (b) {
            super.onBackPressed();
        }
    }

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language code defaults to en when none has been stored.
        SharedPreferences settings = getSharedPreferences(getPackageName(),
                Context.MODE_MULTI_PROCESS);
        String locale = settings.getString("KEY_LANGUAGE", "en");
        FileUtils.applyLocale(this, locale);
        // "prohibit screenshort" keeps every screen's window out of screenshots, as setSecureFlag does
        if (AppPreferences.getBoolean("prohibit screenshort", false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The layout must be set before ButterKnife.bind, which looks views up in the decor view.
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        setupToolbar();
        registerScreenReceiver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 111: storage request, 112: camera request
        if (requestCode == 111 || requestCode == 112)
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                for (Callable<Void> callback : pendingPermissionCallbacks) {
                    try {
                        callback.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                pendingPermissionCallbacks.clear();
            }
    }

    public void setupToolbar() {
        getTitleView();
        // The binding looks the toolbar up without requiring it, so a layout without R.id.toolbar
        // leaves this null and the default action bar stays.
        if (mToolbar != null) {
            getDelegate().setSupportActionBar(mToolbar);
        }
    }

    public abstract TextView getTitleView();

    public void showTitle(String title) {
        if (getTitleView() != null) {
            getTitleView().setVisibility(View.VISIBLE);
        }
        // A null or empty title leaves the title view's current text untouched. Otherwise the
        // built-in action bar title is hidden so only the custom title view shows.
        if (getSupportActionBar() != null && !TextUtils.isEmpty(title)) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            if (getTitleView() != null) getTitleView().setText(title);
        }
    }

    public void registerScreenReceiver(){
        registerReceiver(screenReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    public void requestStoragePermission(Callable<Void> callback) throws Exception {
        pendingPermissionCallbacks.clear();
        pendingPermissionCallbacks.add(callback);
        // Below Android M, or when both storage permissions are already granted, the callback runs
        // at once on this thread and any exception reaches the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                &&
                (
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                )
        ) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    111);
        } else {
            callback.call();
        }
    }

    public void requestCameraPermission(Callable<Void> callback) throws Exception {
        pendingPermissionCallbacks.clear();
        pendingPermissionCallbacks.add(callback);
        // Same flow as the storage request, with only the camera permission and request code 112.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                &&
                (
                        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                )
        ) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    112);
        } else {
            callback.call();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate.
        unregisterReceiver(screenReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops every subscription added while the activity was visible, so their results never
        // arrive after it stops.
        disposables.clear();
    }
}
