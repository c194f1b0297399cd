/*
 * Drives CalculatorActivity under Robolectric through its lock-screen jobs. Each test seeds state
 * with the helpers: the "rule" preference, and a password row written through the AppDataLocal
 * DAO. It then builds the activity with start() and clicks calculator keys with press(). Finally
 * it checks the display, toasts, dialogs, failedAttempts and the next started intent. Database
 * work goes through onIo on a worker thread, and waitFor pumps the main looper until background
 * results have been posted back. FakeAndroidKeyStore is registered as a security provider only by
 * the fingerprint tests and is removed in tearDown, while its static key map lives on.
 */
package com.galsanix.hidefile.ui.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.galsanix.hidefile.App;
import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.R;
import com.galsanix.hidefile.RuleActivity;
import com.galsanix.hidefile.TestDatabase;
import com.galsanix.hidefile.database.AppDataLocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import ads.AdsManager;
import app.data.entity.CalculatorEntry;
import app.files.HideConfig;
import common.prefs.AppPreferences;

/**
 * The lock screen: the disguise calculator, the first password, unlocking, the intruder selfie,
 * the policy notice, the ad step and relocking.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {
    private Application app;
    /**
     * Kept so tests can step the lifecycle (pause, stop, resume) after start(); each start()
     * replaces it and activity.
     */
    private ActivityController<CalculatorActivity> controller;
    private CalculatorActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Resets the static timestamp on AdsManager so a value left by an earlier test in the same
        // JVM does not carry into this one.
        AdsManager.lastShownTime = 0;
    }

    @After
    public void tearDown() {
        TestDatabase.close();
        // Undoes Security.addProvider from the fingerprint tests; removing a name that was never
        // added does nothing.
        Security.removeProvider(FakeAndroidKeyStore.NAME);
    }

    /** The device's key store, which Robolectric lacks: AES keys made by its KeyGenerator, kept in memory. */
    public static final class FakeAndroidKeyStore extends Provider {
        /**
         * Registered under the platform key store's provider name, so lookups by that provider
         * name resolve to the nested classes below.
         */
        static final String NAME = "AndroidKeyStore";
        /**
         * Static and shared by every instance and test, so keys outlive tearDown; the keystore
         * test clears it by hand before adding its second provider.
         */
        static final Map<String, Key> KEYS = new HashMap<>();

        public FakeAndroidKeyStore() {
            super(NAME, "1.0", "test key store");
            // The security framework creates these services from their class names, which is why
            // the nested classes are public static with no-argument constructors.
            put("KeyStore." + NAME, Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Generator extends KeyGeneratorSpi {
            private String alias;

            @Override protected void engineInit(SecureRandom random) { }
            @Override protected void engineInit(int keySize, SecureRandom random) { }
            @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
                // Only this init form records an alias; a spec of any other type fails the cast
                // with ClassCastException.
                alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
            }
            @Override protected SecretKey engineGenerateKey() {
                // Each call makes a new 16-byte AES key object and replaces whatever key was
                // already stored under the alias.
                SecretKey key = new SecretKeySpec(new byte[16], "AES");
                KEYS.put(alias, key);
                return key;
            }
        }

        /**
         * Key-only store backed by KEYS: certificate calls return null or do nothing, and
         * load/store are no-ops, so keys exist only in memory for the JVM's life.
         */
        public static final class Store extends KeyStoreSpi {
            @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            /**
             * Only key objects are stored; the encoded-bytes overload below drops its input.
             */
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            @Override public void engineStore(OutputStream stream, char[] password) { }
            @Override public void engineLoad(InputStream stream, char[] password) { }
        }
    }

    // ---- helpers ----

    private void policyAccepted() {
        // commit() writes synchronously, so the agreement is on disk before start() reads it and
        // the policy dialog is skipped.
        app.getSharedPreferences("rule", 0).edit().putBoolean("rule", true).commit();
    }

    private void storedPassword(String password) throws Exception {
        onIo(() -> {
            // Runs on a worker thread via onIo rather than on the test's main thread.
            AppDataLocal.instance.getDao().insertPassword(new CalculatorEntry(password));
            return null;
        });
        // Clearing this flag, together with the stored row, makes start() treat setup as done and
        // wait for the password to load.
        AppPreferences.putBoolean("first set pass", false);
    }

    private <T> T onIo(Callable<T> work) throws Exception {
        // Blocks on get(), so the call returns only after the work finishes, and a thrown
        // exception reaches the test wrapped in ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep plus a main-looper drain, about 5 seconds, so results
        // posted from background threads get to run before the final assertion.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void start() throws InterruptedException {
        // setup() runs create, start, resume and visible, so the activity's startup work is done
        // when it returns.
        controller = Robolectric.buildActivity(CalculatorActivity.class).setup();
        activity = controller.get();
        // With a password already set, presses must wait until the view model's selectedItem is
        // filled, or they would race the background load; a first run has nothing to load.
        if (!AppPreferences.getBoolean("first set pass", true)) {
            waitFor(() -> activity.viewModel.selectedItem != null);
        }
    }

    /** Clicks the keys: digits, + - * / . ( ) = and C. */
    private void press(String keys) {
        for (char key : keys.toCharArray()) {
            int id;
            switch (key) {
                case '+': id = R.id.plus_button; break;
                case '-': id = R.id.minus_button; break;
                case '*': id = R.id.multiply_button; break;
                case '/': id = R.id.divide_button; break;
                case '.': id = R.id.decimal_button; break;
                case '(': id = R.id.open_bracket; break;
                case ')': id = R.id.close_bracket; break;
                case '=': id = R.id.equals_button; break;
                case 'C': id = R.id.clear_button; break;
                default:
                    // Any other character indexes the digit table by key - '0', so '7' picks
                    // seven_button.
                    id = new int[]{R.id.zero_button, R.id.one_button, R.id.two_button, R.id.three_button,
                            R.id.four_button, R.id.five_button, R.id.six_button, R.id.seven_button,
                            R.id.eight_button, R.id.nine_button}[key - '0'];
            }
            activity.findViewById(id).performClick();
            // Draining after every click lets work posted by one key finish before the next key is
            // pressed.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String display() {
        return activity.tvDisplay.getText().toString();
    }

    private Intent nextStarted() {
        // Each call pops one intent from the shadow's queue, returning null when nothing more was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpensMain() {
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // An unlock must both open MainActivity and finish the calculator.
        assertTrue(activity.isFinishing());
    }

    // ---- jobs ----

    @Test
    public void calculatorShowsResultsAndTheDivisionByZeroError() throws Exception {
        policyAccepted();
        storedPassword("1234");
        start();
        // After '=', the next digit starts a new expression: the following line gives 10 from
        // 7*2-4, not 310 from 157*2-4.
        press("12+3=");
        assertEquals("15", display());
        press("7*2-4=");
        assertEquals("10", display());
        press("9/2=");
        // 9/2 shows 4.5, while whole results such as 15 show no decimal part.
        assertEquals("4.5", display());
        press("C");
        assertEquals("0", display());
        press("(5)");
        assertEquals("(5)", display());
        press("C8/0=");
        // Dividing by zero raises this toast and resets the display to 0; no result matches 1234,
        // so nothing is started.
        assertEquals("Error - Division by Zero", ShadowToast.getTextOfLatestToast());
        assertEquals("0", display());
        assertNull(nextStarted());
    }

    @Test
    public void firstRunStoresTheTwiceEnteredPasswordAndOpensMain() throws Exception {
        policyAccepted();
        start();
        // With no stored password, the first dialog explains setting one.
        AlertDialog intro = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        assertEquals(app.getString(R.string.set_app_password_content),
                ((TextView) intro.findViewById(android.R.id.message)).getText().toString());

        press("+");
        // In setup mode, operator keys are refused with a toast.
        assertEquals(app.getString(R.string.only_digits_allowed), ShadowToast.getTextOfLatestToast());
        press("123=");
        // A 3-digit and a 9-digit entry are both rejected, while the 4-digit entry below is
        // accepted.
        assertEquals(app.getString(R.string.please_enter_dihits), ShadowToast.getTextOfLatestToast());
        press("C123456789=");
        assertEquals(app.getString(R.string.please_enter_dihits), ShadowToast.getTextOfLatestToast());
        press("C1234=");
        // The accepted first entry clears the display, which then waits for the confirmation.
        assertEquals("0", display());
        press("1235=");
        // A confirmation that differs from the first entry is refused; C then clears it before the
        // matching 1234.
        assertEquals(app.getString(R.string.pass_not_match), ShadowToast.getTextOfLatestToast());
        press("C1234=");

        // Saving runs off the main thread, so the test polls until the activity finishes.
        waitFor(() -> activity.isFinishing());
        assertOpensMain();
        assertFalse(AppPreferences.getBoolean("first set pass", true));
        assertEquals("1234", onIo(() -> AppDataLocal.instance.getDao().getPassword()).password);
    }

    @Test
    public void storedPasswordUnlocksOnEqualsAndAWrongOneCounts() throws Exception {
        policyAccepted();
        storedPassword("2580");
        start();
        press("1111=");
        assertNull(nextStarted());
        // A wrong code submitted with '=' stays on the calculator and raises the count from 0 to
        // 1.
        assertEquals(1, activity.failedAttempts);
        press("C2580");
        // In the default mode the right digits alone do nothing until '=' is pressed.
        assertNull(nextStarted());
        press("=");
        assertOpensMain();
    }

    @Test
    public void perDigitModeUnlocksWithoutEquals() throws Exception {
        policyAccepted();
        storedPassword("2580");
        // With the first press action selected, the code is checked after each digit, so the
        // fourth digit of 2580 unlocks with no '='.
        AppPreferences.putInt("select press unlock", HideConfig.pressActions[0].value);
        start();
        press("258");
        assertNull(nextStarted());
        press("0");
        assertOpensMain();
    }

    @Test
    public void fingerprintUnlocksAndARejectedFingerGoesHome() throws Exception {
        policyAccepted();
        storedPassword("2580");
        AppPreferences.putBoolean("unlock finger", true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        // Fingerprint unlock needs the preference, the hardware feature and a provider named
        // AndroidKeyStore for its key.
        Security.addProvider(new FakeAndroidKeyStore());
        start();
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));

        // A rejected finger sends the user to the home screen, yet the calculator stays open.
        fingerprints.authenticationFails();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = nextStarted();
        assertNotNull(home);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());

        // leaving the screen ends the session; coming back starts a new one
        controller.pause();
        // The shadow throws when no authentication is running, so this shows that pause stopped
        // listening.
        assertThrows(IllegalStateException.class, fingerprints::authenticationSucceeds);
        controller.resume();
        fingerprints.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensMain();
    }

    @Test
    public void intruderSelfieIsAskedForAfterTheSetNumberOfWrongAttempts() throws Exception {
        policyAccepted();
        storedPassword("2580");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppPreferences.putBoolean("intruder selfie", true);
        // With camera permission, the option on and a threshold of 2, start() builds
        // intruderCamera.
        AppPreferences.putInt("intruder selfie entries", 2);
        start();
        assertNotNull(activity.intruderCamera);
        press("1111=");
        // One wrong entry is below the threshold of 2, so no PIN is queued.
        assertNull(activity.intruderCamera.pendingPin);
        press("C9999=");
        // The second wrong entry queues the typed PIN for the photo and resets failedAttempts to
        // 0.
        assertEquals("9999", activity.intruderCamera.pendingPin);
        assertEquals(0, activity.failedAttempts);

        // The file lands in selfieDir and is named in three underscore-separated parts: the middle
        // one a millisecond time within a minute of now, the last one the PIN.
        File picture = activity.intruderCamera.savePicture(new byte[]{1, 2, 3}, "9999");
        assertEquals(new File(HideConfig.selfieDir), picture.getParentFile());
        String[] parts = picture.getName().replace(".jpg", "").split("_");
        assertEquals(3, parts.length);
        assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(parts[1])) < 60000);
        assertEquals("9999", parts[2]);
    }

    @Test
    public void policyAgreeIsStoredAndNotShownAgain() throws Exception {
        storedPassword("2580");
        start();
        // Without policyAccepted, the policy dialog is the latest one shown.
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        policy.findViewById(R.id.tv_ok).performClick();
        assertFalse(policy.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(app.getSharedPreferences("rule", 0).getBoolean("rule", false));

        // Clears the recorded dialog so that a dialog from the second start would show up; none
        // does, because the agreement was stored.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void policyDeclineClosesTheCalculator() throws Exception {
        storedPassword("2580");
        start();
        Dialog policy = ShadowDialog.getLatestDialog();
        // Declining finishes the calculator and leaves the "rule" flag unset.
        policy.findViewById(R.id.tv_cancel).performClick();
        assertFalse(policy.isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(app.getSharedPreferences("rule", 0).getBoolean("rule", false));
    }

    @Test
    public void policyLinksOpenTheTermsAndThePrivacyPage() throws Exception {
        storedPassword("2580");
        start();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_text);
        // The notice text holds two clickable spans, the terms link first and the privacy link
        // second.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(text);
        Intent terms = nextStarted();
        assertEquals(RuleActivity.class.getName(), terms.getComponent().getClassName());
        // privateRule false selects the terms page; privateRule true, with the link_policy url,
        // selects the privacy page.
        assertFalse(terms.getBooleanExtra("privateRule", true));
        links[1].onClick(text);
        Intent privacy = nextStarted();
        assertTrue(privacy.getBooleanExtra("privateRule", false));
        assertEquals(app.getString(R.string.link_policy), privacy.getStringExtra("url"));

        // Opening RuleActivity with the captured terms intent checks its toolbar title and that
        // its WebView loads the url carried in that intent.
        RuleActivity page = Robolectric.buildActivity(RuleActivity.class, terms).setup().get();
        Toolbar toolbar = page.findViewById(R.id.rule_toolBar);
        assertEquals("服务协议", toolbar.getTitle().toString());
        assertEquals(terms.getStringExtra("url"), ((ShadowWebView) shadowOf(page.webView)).getLastLoadedUrl());
    }

    @Test
    public void adStandInLetsTheUnlockGoOn() throws Exception {
        policyAccepted();
        storedPassword("2580");
        start();
        AdsManager ads = AdsManager.getInstance();
        assertNotNull(ads.interstitialAd);
        // The interstitial exists but never loads here, so the unlock proceeds without waiting and
        // leaves no pending action.
        assertFalse(ads.interstitialAd.isLoaded());
        press("2580=");
        assertOpensMain();
        assertNull(ads.pendingAction);
    }

    @Test
    public void backClosesTheTaskAndTheProcessLifecycleSetsForeground() throws Exception {
        policyAccepted();
        storedPassword("2580");
        // as the system does before the app starts
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        start();
        assertTrue(App.getInstance().isForeground);
        controller.pause().stop();
        // The process lifecycle reports background only after a delay following the last stop, so
        // the looper is advanced by a second.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(App.getInstance().isForeground);
        controller.restart().start().resume();
        assertTrue(App.getInstance().isForeground);
        activity.onBackPressed();
        // Back finishes the calculator rather than only moving it to the background.
        assertTrue(activity.isFinishing());
        // leaves the process lifecycle's counts as they were
        controller.pause().stop().destroy();
    }

    // ---- rule faults ----

    @Test
    public void operandsAreNotClippedAndOperatorsDoNotReuseTheFirstValue() throws Exception {
        policyAccepted();
        storedPassword("2580");
        start();
        press("3000000000+1=");
        // 3000000000+1 is shown as 3E9, so the first operand, beyond int range, was not cut down
        // to an int.
        assertEquals("3E9", display());
        press("2+*3=");
        // A second operator replaces the first, so 2+*3 is worked out as 2*3 = 6.
        assertEquals("6", display());
        press("1.5+.5=");
        // A leading point makes .5, so 1.5+.5 = 2, shown without a decimal part.
        assertEquals("2", display());
        press("C(5+");
        // An operator typed right after an unclosed bracket is ignored, leaving (5.
        assertEquals("(5", display());
    }

    @Test
    public void fingerprintOnWithoutAKeyStoreOrAKeyLeavesThePasswordWorking() throws Exception {
        policyAccepted();
        storedPassword("2580");
        AppPreferences.putBoolean("unlock finger", true);
        start();
        // Fingerprint is switched on but no AndroidKeyStore provider is registered, and the
        // password still unlocks.
        press("2580=");
        assertOpensMain();
        // a key store that can't generate the key holds none
        FakeAndroidKeyStore.KEYS.clear();
        FakeAndroidKeyStore withoutGenerator = new FakeAndroidKeyStore();
        withoutGenerator.remove("KeyGenerator.AES");
        Security.addProvider(withoutGenerator);
        // start() replaces controller and activity; the first activity is left as it is.
        start();
        press("2580=");
        assertOpensMain();
    }

    @Test
    public void firstInstallFlagIsWrittenOnce() {
        // Startup has written this flag as false, so reading it with a default of true returns
        // false.
        assertFalse(AppPreferences.getBoolean("firt install", true));
    }
}
