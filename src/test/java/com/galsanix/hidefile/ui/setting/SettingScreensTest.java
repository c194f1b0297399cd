/*
 * Tests the settings sub-screens: General, Safe (screen-off action, PIN change, recovery
 * question), Disguise (icon, press unlock, fingerprint), Advanced (secure window, intruder selfie)
 * and the launcher name picker. Most checks read the preference key that a dialog or switch writes
 * through AppPreferences, and the subtitle shown afterwards. The PIN and the recovery answer go
 * through the repository DAO on the io scheduler, so those tests wait with SettingHost.await
 * before checking. Each test gets a fresh SettingHost, closed again in tearDown.
 */
package com.galsanix.hidefile.ui.setting;

import static com.galsanix.hidefile.ui.setting.SettingHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupMenu;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.calculator.CalculatorActivity;
import com.galsanix.hidefile.ui.setting.adapter.SelfieAdapter;
import com.galsanix.hidefile.widget.MenuItemInformation;

import app.data.dao.InsertEntryCallable;
import app.data.entity.CalculatorEntry;
import app.files.HideConfig;
import app.files.IntruderCamera;
import common.prefs.AppPreferences;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;

/** General, Safe (PIN, question), Disguise, Advanced (intruder selfies) and the launcher name. */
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

    private static void pick(MenuItemInformation row, int position) {
        // Tapping the row opens a single-choice dialog, and the child at the given index of
        // rg_items is the option tapped.
        click(row);
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.rg_items);
        click(items.getChildAt(position));
    }

    @Test
    public void generalSwitchesAndSlideshowValuesAreStored() {
        GeneralSettingFragment fragment = host.go(R.id.nav_setting, R.id.action_nav_settings_to_nav_setting_general);
        // Switches are toggled directly. The default passed to getBoolean is what comes back when
        // nothing is stored, so each check can only pass once the value stored differs from that
        // default.
        fragment.infRecycleBin.swItem.performClick();
        fragment.infShakeClose.swItem.performClick();
        assertFalse(AppPreferences.getBoolean("recycle bin", true));
        assertTrue(AppPreferences.getBoolean("shake go to home", false));

        click(fragment.infSlideshowInterval);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_time)).setValue(7);
        click(dialog.findViewById(R.id.btn_ok));
        assertEquals(7, AppPreferences.getInt("slideshow time", 3));
        assertEquals(fragment.getString(R.string.sec, 7), sub(fragment.infSlideshowInterval));

        pick(fragment.infSlideshowTransition, 2);
        assertEquals(2, AppPreferences.getInt("slide show animation", 0));
        // The transition stored is the index 2, and the subtitle shows that effect's label.
        assertEquals(HideConfig.slideEffects[2].label, sub(fragment.infSlideshowTransition));
    }

    @Test
    public void eachRowKeepsItsOwnSwitchWhenTheScreenIsMadeAnew() {
        GeneralSettingFragment fragment = host.go(R.id.nav_setting, R.id.action_nav_settings_to_nav_setting_general);
        // After the recreate, every rebuilt row must read its own key: shake on, recycle bin on
        // (default), random play off. Rows that shared or swapped a key would fail one of these.
        fragment.infShakeClose.swItem.performClick();
        host.recreate();
        GeneralSettingFragment again = (GeneralSettingFragment) host.shown();
        assertTrue(AppPreferences.getBoolean("shake go to home", false));
        assertTrue(AppPreferences.getBoolean("recycle bin", true));
        assertTrue(again.infShakeClose.swItem.isChecked());
        assertTrue(again.infRecycleBin.swItem.isChecked());
        assertFalse(again.infSlideshowRandomPlay.swItem.isChecked());
    }

    @Test
    public void safeDialogsStoreTheKeysTheirReadersUse() {
        SafeSettingFragment fragment = host.go(R.id.nav_setting, R.id.action_nav_settings_to_nav_setting_safe);
        click(fragment.infScreenOffAction);
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.rg_items);
        // There is one option per HideConfig.backActions entry, and what gets stored is the
        // entry's position field, not the list index.
        assertEquals(HideConfig.backActions.length, items.getChildCount());
        click(items.getChildAt(2));
        assertEquals(HideConfig.backActions[2].position, AppPreferences.getInt("screen off action", 1));
        assertEquals(HideConfig.backActions[2].label, sub(fragment.infScreenOffAction));

        pick(fragment.infTemporaryFile, 1);
        // The second temporary-file option stores 1 and switches the row's description.
        assertEquals(1, AppPreferences.getInt("temporary file deletetion time", 0));
        assertEquals(fragment.getString(R.string.temporary_file_exiting),
                fragment.infTemporaryFile.tvDescription.getText().toString());
    }

    @Test
    public void disguiseIconPressModeAndFingerprintSwitches() {
        DisguiseSettingFragment fragment = host.go(R.id.nav_setting, R.id.action_nav_settings_to_nav_setting_disguise);
        click(fragment.infChangeIcon);
        ViewGroup icons = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_icon);
        for (int i = 0; i < icons.getChildCount(); i++) {
            // Each icon cell's image plus its right padding must fit inside the cell's width.
            View cell = icons.getChildAt(i);
            // the whole icon and its padding fit in the dialog's column
            assertTrue(cell.findViewById(R.id.im_icon).getRight() + cell.getPaddingRight() <= cell.getWidth());
        }
        click(icons.getChildAt(1));
        assertEquals(1, AppPreferences.getInt("icon home application", 0));

        pick(fragment.infPressUnlock, 0);
        // For press unlock, the value field of the chosen entry is stored.
        assertEquals(HideConfig.pressActions[0].value, AppPreferences.getInt("select press unlock", 1));
        assertEquals(HideConfig.pressActions[0].label, sub(fragment.infPressUnlock));

        // The fingerprint-failure row stays disabled until fingerprint unlock is turned on. Its
        // own switch then turns its key from the default true to false.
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
        // Turning the screenshot ban on sets FLAG_SECURE on the activity's window at once.
        assertTrue((host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        // While the feature is off, tapping the intruder-selfie row leaves the app on the advanced
        // screen.
        click(fragment.infIntruderSelfie);
        assertEquals(R.id.nav_setting_advanced, host.current());
        // Without camera permission the switch stays off and nothing is stored. Instead the CAMERA
        // permission is requested.
        fragment.infIntruderSelfie.swItem.performClick();
        assertFalse(AppPreferences.getBoolean("intruder selfie", false));
        assertFalse(fragment.infIntruderSelfie.swItem.isChecked());
        assertEquals(Manifest.permission.CAMERA,
                shadowOf(host.activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission result is delivered to the activity by hand. After it the preference and
        // the switch are both on.
        host.activity.onRequestPermissionsResult(112, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(AppPreferences.getBoolean("intruder selfie", false));
        assertTrue(fragment.infIntruderSelfie.swItem.isChecked());
        // With the feature on, the same row opens the selfie list.
        click(fragment.infIntruderSelfie);
        assertEquals(R.id.nav_intruder_selfie, host.current());
    }

    @Test
    public void pickedNameEnablesOnlyItsAliasAndTheCalculatorStaysStartable() throws Exception {
        FragmentChangeAppName fragment = host.go(R.id.nav_changeappname);
        ViewGroup names = fragment.checkListView.recyclerView;
        // A manual layout gives the recycler a size, so its child rows exist and can be tapped.
        names.layout(0, 0, 1000, 1000);
        PackageManager pm = host.activity.getPackageManager();
        String[] aliases = {".ui.calculator.CalculatorActivity_1", ".ui.calculator.CalculatorActivity_10",
                ".ui.calculator.CalculatorActivity_0"};
        // For each of the three launcher aliases in list order: the alias label equals the picked
        // title, only that alias is enabled, and CalculatorActivity itself still resolves.
        for (int picked = 0; picked < 3; picked++) {
            click(names.getChildAt(picked));
            ComponentName alias = new ComponentName(host.activity, "com.galsanix.hidefile" + aliases[picked]);
            assertEquals(fragment.checkListView.items.get(picked).title,
                    pm.getActivityInfo(alias, PackageManager.MATCH_DISABLED_COMPONENTS).loadLabel(pm).toString());
            for (int i = 0; i < 3; i++) {
                int state = pm.getComponentEnabledSetting(new ComponentName(host.activity, "com.galsanix.hidefile" + aliases[i]));
                assertEquals(i == picked ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state);
            }
            assertNotNull(pm.resolveActivity(new Intent(host.activity, CalculatorActivity.class), 0));
        }
    }

    private static String storedPin() {
        // The password is read on the io scheduler and blockingGet waits for it, so the DAO is
        // never called on the main thread.
        return Maybe.fromCallable(() -> AppPreferences.getRepository().dao.getPassword())
                .subscribeOn(Schedulers.io()).blockingGet().password;
    }

    private static String errorAfter(ChangeUnlockPinFragment f, String old, String pin, String confirm, EditText field) {
        f.edtOriginPass.setText(old);
        f.edtNewPass.setText(pin);
        f.edtConfirmPass.setText(confirm);
        // The field's error is cleared first, so a message left by an earlier call is not read as
        // this call's result.
        field.setError(null);
        click(f.getView().findViewById(R.id.btn_done));
        return field.getError() == null ? null : field.getError().toString();
    }

    @Test
    public void pinChecksThenTheStoredPasswordChanges() {
        // A stored PIN of "1234" is seeded before the screen opens.
        Completable.fromCallable(new InsertEntryCallable(AppPreferences.getRepository().dao, new CalculatorEntry("1234")))
                .subscribeOn(Schedulers.io()).blockingAwait();
        ChangeUnlockPinFragment f = host.go(R.id.nav_setting, R.id.action_nav_settings_to_nav_setting_safe,
                R.id.action_nav_settings_safe_to_nav_change_unlock);
        // The screen loads the saved password asynchronously, and the checks compare against it.
        SettingHost.await(() -> f.savedPassword != null);

        // Each bad input sets its own error on its own field: empty fields give mandatory, a
        // missing confirm gives mandatory on confirm, a 3-digit new PIN or confirm gives the
        // digits message, a new PIN equal to the old gives duplicate, a mismatched confirm gives
        // not-match, and a wrong old PIN gives invalid. None of these changes the stored PIN.
        assertEquals(f.getString(R.string.pass_mandatory), errorAfter(f, "", "", "", f.edtOriginPass));
        assertEquals(f.getString(R.string.pass_mandatory), errorAfter(f, "1234", "5678", "", f.edtConfirmPass));
        assertEquals(f.getString(R.string.please_enter_dihits), errorAfter(f, "1234", "567", "567", f.edtNewPass));
        assertEquals(f.getString(R.string.please_enter_dihits), errorAfter(f, "1234", "5678", "567", f.edtConfirmPass));
        assertEquals(f.getString(R.string.pass_ducpicate), errorAfter(f, "1234", "1234", "1234", f.edtNewPass));
        assertEquals(f.getString(R.string.pass_not_match), errorAfter(f, "1234", "5678", "5679", f.edtConfirmPass));
        assertEquals(f.getString(R.string.pass_invalid), errorAfter(f, "9999", "5678", "5678", f.edtOriginPass));
        assertEquals("1234", storedPin());

        // A valid change sets no error, returns to the Safe screen with a success toast, and
        // stores "5678".
        assertNull(errorAfter(f, "1234", "5678", "5678", f.edtOriginPass));
        SettingHost.await(() -> host.current() == R.id.nav_setting_safe);
        assertEquals(host.activity.getString(R.string.modify_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals("5678", storedPin());
    }

    @Test
    public void presetAndCustomQuestionsAreStoredAndShownAgain() {
        RecoveryQuestionFragment f = host.go(R.id.nav_recovery_question);
        // The first preset question is shown by default. OK without an answer puts an error on the
        // answer field.
        assertEquals(HideConfig.unlockQuestions[0], f.tvQuestion.getText().toString());
        click(f.getView().findViewById(R.id.btn_ok));
        assertEquals(f.getString(R.string.enter_answer), f.edtAnswer.getError().toString());
        click(f.getView().findViewById(R.id.im_menu));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup item with id 2 selects preset question 2.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(2));
        assertEquals(HideConfig.unlockQuestions[2], f.tvQuestion.getText().toString());
        f.edtAnswer.setText("Paris");
        click(f.getView().findViewById(R.id.btn_ok));
        SettingHost.await(() -> host.current() != R.id.nav_recovery_question);

        RecoveryQuestionFragment again = host.go(R.id.nav_recovery_question);
        // Reopening loads the saved answer asynchronously and shows the saved preset question.
        SettingHost.await(() -> "Paris".equals(again.edtAnswer.getText().toString()));
        assertEquals(HideConfig.unlockQuestions[2], again.tvQuestion.getText().toString());
        click(again.getView().findViewById(R.id.im_menu));
        popup = ShadowPopupMenu.getLatestPopupMenu();
        // The item with id -1 enables the custom question field, and the custom text entered there
        // is stored and then shown as the question.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(-1));
        assertTrue(again.edtCustomQuestion.isEnabled());
        again.edtCustomQuestion.setText("Name of my bike?");
        again.edtAnswer.setText("Blue");
        click(again.getView().findViewById(R.id.btn_ok));
        SettingHost.await(() -> host.current() != R.id.nav_recovery_question);

        RecoveryQuestionFragment third = host.go(R.id.nav_recovery_question);
        SettingHost.await(() -> "Blue".equals(third.edtAnswer.getText().toString()));
        assertEquals("Name of my bike?", third.tvQuestion.getText().toString());
    }

    @Test
    public void selfieListShowsTimeAndPinOpensEmptiesAndSetsTheCount() throws Exception {
        File dir = new File(HideConfig.selfieDir);
        dir.mkdirs();
        // the name IntruderCamera gives a picture: <prefix>_<epochMillis>_<entered pin>.jpg
        File selfie = new File(dir, IntruderCamera.FILE_PREFIX + "_1700000000000_4321.jpg");
        assertTrue(selfie.createNewFile());
        IntruderSelfieFragment f = host.go(R.id.nav_intruder_selfie);
        SettingHost.await(() -> f.adapter != null);
        assertEquals(View.VISIBLE, f.rcvData.getVisibility());
        // A manual layout gives the list a size, so the holder for position 0 exists.
        f.rcvData.layout(0, 0, 1000, 1000);
        SelfieAdapter.Viewholder row = (SelfieAdapter.Viewholder) f.rcvData.findViewHolderForAdapterPosition(0);
        // The time is the name's epoch part formatted in the local zone, and the PIN part fills
        // the pin_incorrect text.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(1700000000000L), row.tvTime.getText().toString());
        assertEquals(f.getString(R.string.pin_incorrect, "4321"), row.tvPin.getText().toString());

        // Tapping a selfie opens the picture with ACTION_VIEW and sets the activity's
        // resetOnRestart flag.
        click(row.itemView);
        Intent open = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().getPath().endsWith(selfie.getName()));
        assertTrue(host.activity.resetOnRestart);

        // Emptying and confirming deletes the file, empties the adapter and shows the no-data
        // text.
        f.onOptionsItemSelected(new RoboMenuItem(R.id.action_empty));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertFalse(selfie.exists());
        assertEquals(0, f.adapter.getItemCount());
        assertEquals(View.VISIBLE, f.tvNoData.getVisibility());

        f.onOptionsItemSelected(new RoboMenuItem(R.id.action_incorrect_password));
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.rg_items);
        // The third option for the incorrect-password count stores that entry's value under
        // "intruder selfie entries".
        click(items.getChildAt(2));
        assertEquals(HideConfig.lockCounts[2].value, AppPreferences.getInt("intruder selfie entries", 0));
    }
}
