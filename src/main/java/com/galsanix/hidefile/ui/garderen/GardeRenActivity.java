/*
 * Runs a camera flow that first shows a tips dialog or requests the camera permission, then opens
 * the system still-image camera and copies photos once it returns. setupToolbar picks the entry
 * path from the "never_show" preference and builds the progress dialog. launchCamera records the
 * current image count before starting the camera. onActivityResult schedules the copy step, and
 * the disposables container is emptied when the activity is destroyed.
 */
package com.galsanix.hidefile.ui.garderen;

import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.TextView;

import common.prefs.AppPreferences;
import app.garderen.task.CaptureProgressListener;
import app.garderen.task.CopyCameraPhotosRunnable;
import app.garderen.task.GardeRenFinishCallable;
import app.garderen.task.TipsDialogCallback;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.DialogProgress;
import com.galsanix.hidefile.ui.BaseActivity;
import com.galsanix.hidefile.ui.vault.dialog.TipsDialog;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class GardeRenActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public DialogProgress progressDialog;

    /**
     * Number of external images just before the camera opens; 0 until launchCamera runs.
     */
    public int imageCount = DEFAULT_VALUE;

    public CompositeDisposable disposables2 = new CompositeDisposable();

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // With "never_show" set, the tips dialog is skipped and the permission request starts at
        // once; an exception from it is only printed.
        if (AppPreferences.getBoolean("never_show", false)) {
            try {
                requestCameraPermission(new GardeRenFinishCallable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            TipsDialog dialog = new TipsDialog(this, R.style.Theme_Dialog);
            dialog.show();
            dialog.listener = new TipsDialogCallback(this, dialog);
        }
        // Created on both paths, after the permission request or the dialog has been started.
        progressDialog = new DialogProgress(this, new CaptureProgressListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_camera;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    public final void launchCamera() {
        Cursor cursor = queryImages();
        imageCount = cursor.getCount();
        cursor.close();
        // Request code 1 is the one onActivityResult matches to schedule the copy.
        startActivityForResult(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA), 1);
    }

    public Cursor queryImages() {
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID,
        };
        // A null selection returns every external image row; DATE_ADDED with no direction sorts
        // oldest first.
        return getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Runs for any result code, including a cancelled capture, on the main thread 300 ms
            // later.
            new Handler().postDelayed(new CopyCameraPhotosRunnable(this), 300);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("GardeRenActivity", "onDestroy: ");
        disposables2.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("GardeRenActivity", "onPause: ");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("GardeRenActivity", "onStart: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("GardeRenActivity", "onStop: ");
    }
}
