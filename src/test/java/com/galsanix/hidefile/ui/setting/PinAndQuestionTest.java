package com.galsanix.hidefile.ui.setting;

import static com.galsanix.hidefile.ui.setting.SettingHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.PopupMenu;

import com.galsanix.hidefile.R;

import app.data.dao.InsertEntryCallable;
import app.data.entity.CalculatorEntry;
import app.data.entity.Question;
import app.data.repository.Repository;
import app.files.HideConfig;
import common.prefs.AppPreferences;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Issue 10, Safe: changing the unlock PIN and the recovery question, both stored in the database. */
@RunWith(RobolectricTestRunner.class)
public class PinAndQuestionTest {
    private SettingHost host;

    @Before
    public void setUp() {
        host = new SettingHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private static String storedPin() {
        return Maybe.fromCallable(() -> AppPreferences.getRepository().dao.getPassword())
                .subscribeOn(Schedulers.io()).blockingGet().password;
    }

    private static String errorAfter(ChangeUnlockPinFragment f, String old, String pin, String confirm, EditText field) {
        f.edtOriginPass.setText(old);
        f.edtNewPass.setText(pin);
        f.edtConfirmPass.setText(confirm);
        field.setError(null);
        click(f.getView().findViewById(R.id.btn_done));
        return field.getError() == null ? null : field.getError().toString();
    }

    @Test
    public void pinChecksThenTheStoredPasswordChanges() {
        Repository repository = AppPreferences.getPasswordRepository();
        Completable.fromCallable(new InsertEntryCallable(repository.dao, new CalculatorEntry("1234")))
                .subscribeOn(Schedulers.io()).blockingAwait();
        ChangeUnlockPinFragment f = host.go(R.id.nav_setting, R.id.action_nav_settings_to_nav_setting_safe,
                R.id.action_nav_settings_safe_to_nav_change_unlock);
        SettingHost.await(() -> f.savedPassword != null);

        assertEquals(f.getString(R.string.pass_mandatory), errorAfter(f, "", "", "", f.edtOriginPass));
        assertEquals(f.getString(R.string.pass_mandatory), errorAfter(f, "1234", "5678", "", f.edtConfirmPass));
        assertEquals(f.getString(R.string.please_enter_dihits), errorAfter(f, "1234", "567", "567", f.edtNewPass));
        assertEquals(f.getString(R.string.please_enter_dihits), errorAfter(f, "1234", "5678", "567", f.edtConfirmPass));
        assertEquals(f.getString(R.string.pass_ducpicate), errorAfter(f, "1234", "1234", "1234", f.edtNewPass));
        assertEquals(f.getString(R.string.pass_not_match), errorAfter(f, "1234", "5678", "5679", f.edtConfirmPass));
        assertEquals(f.getString(R.string.pass_invalid), errorAfter(f, "9999", "5678", "5678", f.edtOriginPass));
        assertEquals("1234", storedPin());

        assertNull(errorAfter(f, "1234", "5678", "5678", f.edtOriginPass));
        SettingHost.await(() -> host.current() == R.id.nav_setting_safe);
        assertEquals(host.activity.getString(R.string.modify_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals("5678", storedPin());
    }

    @Test
    public void presetAndCustomQuestionsAreStoredAndShownAgain() {
        RecoveryQuestionFragment f = host.go(R.id.nav_recovery_question);
        SettingHost.idle();
        assertEquals(HideConfig.unlockQuestions[0], f.tvQuestion.getText().toString());
        click(f.getView().findViewById(R.id.btn_ok));
        assertEquals(f.getString(R.string.enter_answer), f.edtAnswer.getError().toString());

        click(f.getView().findViewById(R.id.im_menu));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(2));
        f.edtAnswer.setText("Paris");
        click(f.getView().findViewById(R.id.btn_ok));
        SettingHost.await(() -> host.current() != R.id.nav_recovery_question);

        RecoveryQuestionFragment again = host.go(R.id.nav_recovery_question);
        SettingHost.await(() -> "Paris".equals(again.edtAnswer.getText().toString()));
        assertEquals(HideConfig.unlockQuestions[2], again.tvQuestion.getText().toString());

        click(again.getView().findViewById(R.id.im_menu));
        popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(-1));
        assertTrue(again.edtCustomQuestion.isEnabled());
        again.edtCustomQuestion.setText("Name of my bike?");
        again.edtAnswer.setText("Blue");
        click(again.getView().findViewById(R.id.btn_ok));
        SettingHost.await(() -> host.current() != R.id.nav_recovery_question);
        Question stored = Maybe.fromCallable(() -> AppPreferences.getRepository().dao.queryQuestion(
                androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM question", 0))).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("Name of my bike?", stored.getQuestion());
        assertEquals("Blue", stored.getAnswer());
    }
}
