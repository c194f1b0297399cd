package com.galsanix.hidefile.ui.setting;

import static com.galsanix.hidefile.ui.setting.SettingHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.calculator.CalculatorActivity;
import com.galsanix.hidefile.widget.MenuItemInformation;

import app.files.HideConfig;
import common.prefs.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 10: General, Safe, Disguise and Advanced settings, and the launcher name switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private SettingHost host;

    @Before
    public void setUp() {
        host = new SettingHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private static String sub(MenuItemInformation row) {
        return row.tvSub.getText().toString();
    }

    /** Taps the row, then the dialog's entry at the given position. */
    private static void pick(MenuItemInformation row, int position) {
        click(row);
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.rg_items);
        click(items.getChildAt(position));
    }

    @Test
    public void generalSwitchesAndSlideshowValuesAreStored() {
        GeneralSettingFragment fragment = host.go(R.id.nav_setting, R.id.action_nav_settings_to_nav_setting_general);
        fragment.infRecycleBin.swItem.performClick();
        fragment.infShakeClose.swItem.performClick();
        fragment.infSlideshowRandomPlay.swItem.performClick();
        fragment.infPlayVideoMode.swItem.performClick();
        assertFalse(AppPreferences.getBoolean("recycle bin", true));
        assertTrue(AppPreferences.getBoolean("shake go to home", false));
        assertTrue(AppPreferences.getBoolean("slide show random play", false));
        assertTrue(AppPreferences.getBoolean("play video mode", false));

        click(fragment.infSlideshowInterval);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_time)).setValue(7);
        click(dialog.findViewById(R.id.btn_ok));
        assertEquals(7, AppPreferences.getInt("slideshow time", 3));
        assertEquals(fragment.getString(R.string.sec, 7), sub(fragment.infSlideshowInterval));

        pick(fragment.infSlideshowTransition, 2);
        assertEquals(2, AppPreferences.getInt("slide show animation", 0));
        assertEquals(HideConfig.slideEffects[2].name, sub(fragment.infSlideshowTransition));
    }

    @Test
    public void safeDialogsStoreTheKeysTheirReadersUse() {
        SafeSettingFragment fragment = host.go(R.id.nav_setting, R.id.action_nav_settings_to_nav_setting_safe);
        // Three screen-on actions (BaseActivity's backActions); "home" is the third.
        click(fragment.infScreenOffAction);
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.rg_items);
        assertEquals(HideConfig.backActions.length, items.getChildCount());
        click(items.getChildAt(2));
        assertEquals(HideConfig.backActions[2].position, AppPreferences.getInt("screen off action", 1));
        assertEquals(HideConfig.backActions[2].label, sub(fragment.infScreenOffAction));

        pick(fragment.infTemporaryFile, 1);
        assertEquals(1, AppPreferences.getInt("temporary file deletetion time", 0));
        assertEquals(fragment.getString(R.string.temporary_file_exiting),
                fragment.infTemporaryFile.tvDescription.getText().toString());
    }

    @Test
    public void disguiseIconPressModeAndFingerprintSwitches() {
        DisguiseSettingFragment fragment = host.go(R.id.nav_setting, R.id.action_nav_settings_to_nav_setting_disguise);
        click(fragment.infChangeIcon);
        androidx.recyclerview.widget.RecyclerView icons = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_icon);
        icons.measure(0, 0);
        icons.layout(0, 0, 1000, 1000);
        click(icons.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(1, AppPreferences.getInt("icon home application", 0));

        pick(fragment.infPressUnlock, 0);
        assertEquals(HideConfig.pressActions[0].value, AppPreferences.getInt("select press unlock", 1));
        assertEquals(HideConfig.pressActions[0].label, sub(fragment.infPressUnlock));

        assertFalse(fragment.infFingerprintFailure.isEnabled());
        fragment.infFingerprintUnlock.swItem.performClick();
        assertTrue(AppPreferences.getBoolean("unlock finger", false));
        assertTrue(fragment.infFingerprintFailure.isEnabled());
        fragment.infFingerprintFailure.swItem.performClick();
        assertFalse(AppPreferences.getBoolean("go home when unlock finger error", true));
    }

    @Test
    public void advancedSecureFlagAndIntruderSelfieAfterCamera() {
        AdvancedSettingFragment fragment = host.go(R.id.nav_setting, R.id.action_nav_settings_to_nav_setting_advanced);
        fragment.infProhibitScreenshort.swItem.performClick();
        assertTrue(AppPreferences.getBoolean("prohibit screenshort", false));
        assertTrue((host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        click(fragment.infIntruderSelfie);
        assertEquals(R.id.nav_setting_advanced, host.current());
        fragment.infIntruderSelfie.swItem.performClick();
        assertFalse(AppPreferences.getBoolean("intruder selfie", false));
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(host.activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host.activity.onRequestPermissionsResult(112, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(AppPreferences.getBoolean("intruder selfie", false));
        click(fragment.infIntruderSelfie);
        assertEquals(R.id.nav_intruder_selfie, host.current());
    }

    @Test
    public void pickedNameEnablesOnlyItsAliasAndTheCalculatorStaysStartable() {
        FragmentChangeAppName fragment = host.go(R.id.nav_changeappname);
        fragment.checkListView.recyclerView.measure(0, 0);
        fragment.checkListView.recyclerView.layout(0, 0, 1000, 1000);
        PackageManager pm = host.activity.getPackageManager();
        String[] aliases = {".ui.calculator.CalculatorActivity_1", ".ui.calculator.CalculatorActivity_10",
                ".ui.calculator.CalculatorActivity_0"};
        for (int picked = 0; picked < 3; picked++) {
            click(fragment.checkListView.recyclerView.findViewHolderForAdapterPosition(picked).itemView);
            for (int i = 0; i < 3; i++) {
                int state = pm.getComponentEnabledSetting(new ComponentName(host.activity, "com.galsanix.hidefile" + aliases[i]));
                assertEquals(i == picked ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state);
            }
            assertNotNull(pm.resolveActivity(new Intent(host.activity, CalculatorActivity.class), 0));
        }
    }
}
