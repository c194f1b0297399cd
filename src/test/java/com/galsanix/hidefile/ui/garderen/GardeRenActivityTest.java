/*
 * Tests the private camera flow under Robolectric. setUp rebuilds the hide directories, seeds the
 * Pictures provider with one existing photo and registers it as the MediaStore authority. Only
 * rows added while the camera was open get hidden, as old.jpg staying in place shows. Tests press
 * through the tips dialog, fake the camera's return through onActivityResult, and use the
 * VaultFilesHost helpers to click, idle and wait for the background move.
 */
package com.galsanix.hidefile.ui.garderen;

import static com.galsanix.hidefile.ui.vault.VaultFilesHost.await;
import static com.galsanix.hidefile.ui.vault.VaultFilesHost.click;
import static com.galsanix.hidefile.ui.vault.VaultFilesHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;


import com.galsanix.hidefile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.files.FileUtils;
import app.files.HideConfig;
import common.prefs.AppPreferences;

/** The private camera opened from the launcher shortcut. */
@RunWith(RobolectricTestRunner.class)
public class GardeRenActivityTest {

    /** The device's picture table: one path a row, all in the album "Camera" (bucket id "1"). */
    public static class Pictures extends ContentProvider {
        /**
         * Static so tests can add rows between queries; setUp clears it.
         */
        public static final List<String> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection; MatrixCursor's RowBuilder.add by column name
            // drops values for columns that are not in it.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < ROWS.size(); i++) {
                // _ID is the row index, so ids follow the order in which rows were added.
                cursor.newRow().add(MediaStore.Images.Media.DATA, ROWS.get(i)).add(MediaStore.Images.Media._ID, i)
                        .add("bucket_id", "1").add("bucket_display_name", "Camera");
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Clears static state that other vault tests in the same JVM may have left behind.
        com.galsanix.hidefile.ui.vault.VaultFilesHost.resetStatics();
        HideConfig.init();
        // Deleting and recreating the tree keeps files from an earlier test out of the hide
        // folders.
        FileUtils.deleteDir(new File(HideConfig.baseDir));
        HideConfig.ensureDirs();
        Pictures.ROWS.clear();
        Pictures.ROWS.add(photo("old.jpg").getAbsolutePath());
        // Registering under MediaStore.AUTHORITY sends the activity's MediaStore queries to
        // Pictures.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static File photo(String name) {
        File file = new File(HideConfig.externalRoot, "DCIM/Camera/" + name);
        // Writes the name as content so that a real file exists to be moved.
        FileUtils.writeText(file, name);
        return file;
    }

    @Test
    public void tipsLeadToTheCameraAndNewPhotosAreHidden() {
        GardeRenActivity activity = Robolectric.buildActivity(GardeRenActivity.class).setup().get();
        Dialog tips = ShadowDialog.getLatestDialog();
        click(tips.findViewById(R.id.tv_ok));
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        File shot = photo("new.jpg");
        Pictures.ROWS.add(shot.getAbsolutePath());
        // Simulates the camera returning OK after new.jpg was added to the table.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog's OK button becomes visible only when the move is done, so waiting
        // on it waits for the background work.
        await(() -> progress.findViewById(R.id.tv_ok).getVisibility() == View.VISIBLE);
        File hidden = new File(HideConfig.hideDir, "From Camera/new.jpg");
        assertTrue(hidden.exists());
        assertFalse(shot.exists());
        // The new photo moves into "From Camera" under hideDir and leaves its old place, while
        // old.jpg, already present before the camera opened, is untouched.
        assertTrue(new File(HideConfig.externalRoot, "DCIM/Camera/old.jpg").exists());
        click(progress.findViewById(R.id.tv_ok));
        assertEquals(activity.getString(R.string.private_camera_capture_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void neverShowAgainGoesStraightToTheCameraNextTime() {
        GardeRenActivity first = Robolectric.buildActivity(GardeRenActivity.class).setup().get();
        Dialog tips = ShadowDialog.getLatestDialog();
        ((CheckBox) tips.findViewById(R.id.cb_never_show)).setChecked(true);
        click(tips.findViewById(R.id.tv_ok));
        // Ticking the box is saved when OK is pressed.
        assertTrue(AppPreferences.getBoolean("never_show", false));
        // A cancelled capture still finishes the activity.
        first.onActivityResult(1, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(first.isFinishing());
        ShadowDialog.reset();
        GardeRenActivity second = Robolectric.buildActivity(GardeRenActivity.class).setup().get();
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA,
                shadowOf(second).getNextStartedActivityForResult().intent.getAction());
        // On the next launch, the camera starts at once and no tips dialog is shown.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
