package com.galsanix.hidefile.ui.setting;

import static com.galsanix.hidefile.ui.setting.SettingHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.setting.adapter.SelfieAdapter;

import app.files.HideConfig;
import app.files.IntruderCamera;
import common.prefs.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;

/** Issue 10, Advanced: the intruder-selfie list, one picture opened, the list emptied, the count set. */
@RunWith(RobolectricTestRunner.class)
public class IntruderSelfieTest {
    private static final long TIME = 1700000000000L;
    private SettingHost host;
    private File selfie;

    @Before
    public void setUp() throws Exception {
        File dir = new File(HideConfig.selfieDir);
        dir.mkdirs();
        // The name IntruderCamera gives a picture: <prefix>_<epochMillis>_<entered pin>.jpg
        selfie = new File(dir, IntruderCamera.FILE_PREFIX + "_" + TIME + "_4321.jpg");
        assertTrue(selfie.createNewFile());
        host = new SettingHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void listShowsTimeAndPinOpensOneAndEmpties() {
        IntruderSelfieFragment f = host.go(R.id.nav_intruder_selfie);
        SettingHost.await(() -> f.adapter != null);
        assertEquals(View.VISIBLE, f.rcvData.getVisibility());
        assertEquals(View.GONE, f.prgLoading.getVisibility());
        f.rcvData.measure(0, 0);
        f.rcvData.layout(0, 0, 1000, 1000);
        SelfieAdapter.Viewholder row = (SelfieAdapter.Viewholder) f.rcvData.findViewHolderForAdapterPosition(0);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(TIME), row.tvTime.getText().toString());
        assertEquals(f.getString(R.string.pin_incorrect, "4321"), row.tvPin.getText().toString());

        click(row.itemView);
        Intent open = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().getPath().endsWith(selfie.getName()));
        assertTrue(host.activity.resetOnRestart);

        f.onOptionsItemSelected(new RoboMenuItem(R.id.action_empty));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertFalse(selfie.exists());
        assertEquals(0, f.adapter.getItemCount());
        assertEquals(View.VISIBLE, f.tvNoData.getVisibility());
    }

    @Test
    public void wrongEntriesCountIsStoredAsTheNumberOfAttempts() {
        IntruderSelfieFragment f = host.go(R.id.nav_intruder_selfie);
        f.onOptionsItemSelected(new RoboMenuItem(R.id.action_incorrect_password));
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.rg_items);
        click(items.getChildAt(2));
        assertEquals(HideConfig.lockCounts[2].value, AppPreferences.getInt("intruder selfie entries", 0));
    }
}
