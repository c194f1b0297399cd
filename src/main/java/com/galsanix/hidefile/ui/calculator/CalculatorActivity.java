/*
 * Turns a calculator screen into a password gate: button presses drive a CalculatorEngine, and
 * this activity, as its Observer, redraws the display. The same presses are checked against a
 * stored password to leave the screen. On first run the digits entered with equals become a new
 * password, typed twice and then saved through the view model's repository on an I/O thread. Later
 * runs subscribe to the stored password, optionally start fingerprint listening in onResume, and
 * can photograph the person after repeated failed entries. A successful unlock shows an
 * interstitial ad at most once per minute before the exit action runs, and onCreate also shows a
 * one-time agreement and privacy dialog.
 */
package com.galsanix.hidefile.ui.calculator;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galsanix.hidefile.R;

import ads.AdsManager;
import ads.AdsManagerListener;
import policy.dialog.AgreeClickListener;
import policy.dialog.AgreementLinkSpan;
import policy.dialog.DeclineClickListener;
import policy.dialog.PolicyDialogManager;
import policy.dialog.PrivacyLinkSpan;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import app.data.entity.CalculatorEntry;
import app.data.dao.InsertEntryCallable;
import app.calculator.AddOperation;
import app.calculator.CalculatorEngine;
import app.calculator.DialogDismissListener;
import app.calculator.ExitAction;
import app.calculator.FirstSetupTask;
import app.calculator.CalculatorResultCallback;
import app.calculator.MultiplyOperation;
import app.calculator.NoOpTask;
import app.calculator.FingerprintAuthCallback;
import app.calculator.DivideOperation;
import app.calculator.OkDismissListener;
import app.calculator.SubtractOperation;
import app.calculator.viewmodel.CalculatorViewModel;
import app.files.IntruderCamera;
import app.files.HideConfig;
import app.files.FileUtils;

import common.prefs.AppPreferences;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Observable;
import java.util.Observer;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Acts as the engine's Observer through update and as PolicyDialogManager's Callback through
 * finishIfDeclined.
 */
public class CalculatorActivity extends AppCompatActivity implements Observer, PolicyDialogManager.Callback {

    public static final int DEFAULT_VALUE = 0;
    public CalculatorEngine calculatorEngine;

    @BindView(R.id.calculator_display)
    public TextView tvDisplay;

    @BindView(R.id.camerapreview)
    public TextureView textureView;

    /**
     * True while no password has been saved yet; in this mode the digit, clear and equals keys
     * work, and every other key only shows a digits-only toast.
     */
    public boolean firstSetPass;
    /**
     * Holds the first entry of the new password until the confirmation entry is compared with it;
     * a mismatch does not clear it, so later entries are compared with the same first entry.
     */
    public String firstPassword;
    /**
     * Read from the launching intent and handed to the exit action on unlock; stays true when the
     * extra is absent.
     */
    public boolean dataReset = true;
    public CalculatorViewModel viewModel;
    public CompositeDisposable disposables = new CompositeDisposable();
    public IntruderCamera intruderCamera;
    /**
     * Number of failed equals-press unlocks that triggers an intruder photo; replaced from
     * preferences in onResume when the feature is on.
     */
    public int intruderSelfieEntries = 1;
    /**
     * Counts failed equals-press unlock attempts since the last photo; reset to zero each time a
     * photo is taken.
     */
    public int failedAttempts = 0;
    public KeyStore keyStore;
    public Cipher cipher;
    public FingerprintManagerCompat.CryptoObject cryptoObject;
    public androidx.core.os.CancellationSignal fingerprintSignal;
    /**
     * The two titles inside 《 and 》 in this text become clickable links in the agreement dialog
     * built by onCreate.
     */
    public String noticeText= "欢迎使用sbox隐藏照片视频！我们将通过sbox隐藏照片视频《服务协议》和《隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利。\n" +
            "\n" +
            "• 为了向您提供音频文件生成存储、头像上传、用户注册等功能服务，我们需要使用您的一些存储权限、音视频录制权限、相机权限、获取设备信息等权限及信息。\n" +
            "• 我们会采用业界领先的安全技术保护好您的个人信息。\n" +
            "\n" +
            "您可以通过阅读完整版用户隐私政策，了解个人信息类型与用途的对应关系等更加详尽的个人信息处理规则。\n" +
            "如您同意，请点击“同意”开始接受我们的服务。";
    /**
     * Every case that wants a toast sets message and breaks out of the switch to reach showToast;
     * all other paths return early, so they show no toast.
     */
    @OnClick({R.id.clear_button,
            R.id.close_bracket,
            R.id.decimal_button,
            R.id.divide_button,
            R.id.equals_button,
            R.id.minus_button,
            R.id.multiply_button,
            R.id.open_bracket,
            R.id.plus_button,
            R.id.zero_button,
            R.id.one_button,
            R.id.two_button,
            R.id.three_button,
            R.id.four_button,
            R.id.five_button,
            R.id.six_button,
            R.id.seven_button,
            R.id.eight_button,
            R.id.nine_button})
    public void click(View view) {
        // Captured before the switch, so the decimal and operator checks see the display as it was
        // before this press.
        String currentText = tvDisplay.getText().toString();
        String message;
        switch (view.getId()) {
            // Clear works in both modes and never shows a toast.
            case R.id.clear_button:
                calculatorEngine.reset();
                return;
            case R.id.close_bracket:
                if (firstSetPass) {
                    message = getString(R.string.only_digits_allowed);
                } else {
                    // resultShown doubles as an open-bracket flag here: a closing bracket is only
                    // shown while it is true, and then it is cleared, so at most one bracket level
                    // can be open.
                    if (calculatorEngine.resultShown) {
                        calculatorEngine.showText(")", false);
                        calculatorEngine.resultShown = false;
                    }
                    return;
                }
                break;
            case R.id.decimal_button:
                if (firstSetPass) {
                    message = getString(R.string.only_digits_allowed);
                } else {
                    // At most one decimal point is allowed in the number being typed; right after
                    // an operator the display still shows the previous number.
                    if (!currentText.contains(".") || calculatorEngine.display.replaceOnInput) {
                        calculatorEngine.freshInput = false;
                        calculatorEngine.showText(".", false);
                    }
                    return;
                }
                break;
            case R.id.divide_button:
                if (firstSetPass) {
                    message = getString(R.string.only_digits_allowed);
                } else {
                    // An operator is only applied when FileUtils.canAddOperator accepts the
                    // current display text; otherwise the press is ignored without a toast.
                    if (FileUtils.canAddOperator(currentText)) {
                        calculatorEngine.setOperation(new DivideOperation());
                    }
                    return;
                }
                break;
            case R.id.equals_button: {
                if (firstSetPass) {
                    final String pressedButtonsText = tvDisplay.getText().toString();
                    int passLen = pressedButtonsText.length();
                    // Passwords must have 4 to 8 characters; for example "12" has length 2, so the
                    // please-enter-digits toast is shown and nothing is stored.
                    if (passLen < 4 || passLen > 8) {
                        message = getString(R.string.please_enter_dihits);
                        break;
                    } else {
                        // On the first valid entry, say "1234", the code is remembered, the
                        // display is reset and a dialog asks for the same code again.
                        if (TextUtils.isEmpty(firstPassword)) {
                            firstPassword = pressedButtonsText;

                            calculatorEngine.reset();
                            new AlertDialog.Builder(this)
                                    .setTitle(getString(R.string.confirm_password))
                                    .setMessage(getString(R.string.enter_pass_again))
                                    .setPositiveButton(getString(R.string.ok), DialogDismissListener.INSTANCE)
                                    .show();
                            return;
                        } else {
                            // The second entry must match exactly: "1234" then "1234" inserts a
                            // CalculatorEntry, while "1234" then "1243" shows the mismatch toast.
                            if (pressedButtonsText.equals(firstPassword)) {
                                CalculatorEntry entry = new CalculatorEntry(firstPassword);
                                InsertEntryCallable insertCallable = new InsertEntryCallable(viewModel.repository.dao, entry);
                                // The insert runs on an I/O thread and FirstSetupTask receives the
                                // outcome on the main thread; the disposable is kept so that
                                // onStop can clear it.
                                disposables.add(Completable.fromCallable(insertCallable)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new FirstSetupTask(this)));
                            } else {
                                message = getString(R.string.pass_not_match);
                                break;
                            }
                            return;
                        }
                    }
                } else if (!TextUtils.isEmpty(currentText)) {
                    //Go for usual calculator functionality
                    if (calculatorEngine.freshInput) {
                        // When the display holds fresh input, equals is treated as an unlock
                        // attempt with the equals press action rather than as a calculation.
                        final boolean unlocked = tryUnlock(HideConfig.pressActions[1].value);
                        // Short-circuit evaluation increments the counter only on failure; with
                        // intruderSelfieEntries at 3, the first two failures do nothing, and the
                        // third takes a picture tagged with the displayed text and resets the
                        // count.
                        if (!unlocked && ++failedAttempts >= intruderSelfieEntries && intruderCamera != null) {
                            String tag = tvDisplay.getText().toString();
                            intruderCamera.takePicture(tag);
                            failedAttempts = 0;
                        }
                        return;
                    }

                    // Only reached when the display is not fresh input.
                    calculatorEngine.evaluate();
                }
            }
            return;
            case R.id.minus_button:
                if (firstSetPass) {
                    message = getString(R.string.only_digits_allowed);
                } else {
                    if (FileUtils.canAddOperator(currentText)) {
                        calculatorEngine.setOperation(new SubtractOperation());
                    }
                    return;
                }
                break;
            case R.id.multiply_button:
                if (firstSetPass) {
                    message = getString(R.string.only_digits_allowed);
                } else {
                    if (FileUtils.canAddOperator(currentText)) {
                        calculatorEngine.setOperation(new MultiplyOperation());
                    }
                    return;
                }
                break;
            case R.id.open_bracket:
                if (firstSetPass) {
                    message = getString(R.string.only_digits_allowed);
                } else {
                    // Opens a bracket only when none is open, then marks it open through
                    // resultShown.
                    if (!calculatorEngine.resultShown) {
                        calculatorEngine.showText("(", false);
                        calculatorEngine.resultShown = true;
                    }
                    return;
                }
                break;
            case R.id.plus_button:
                if (firstSetPass) {
                    message = getString(R.string.only_digits_allowed);
                } else {
                    if (FileUtils.canAddOperator(currentText)) {
                        calculatorEngine.setOperation(new AddOperation());
                    }
                    return;
                }
                break;
            default: {
                // Digits reach this default branch in both modes, and their text is taken straight
                // from the pressed button's label.
                String digit = ((Button) view).getText().toString();
                calculatorEngine.showText(digit, false);
                // Each digit press is also an unlock attempt with the digit press action, so a
                // user who chose that action can unlock without pressing equals; no failure is
                // counted here.
                tryUnlock(HideConfig.pressActions[0].value);
                return;
            }
        }
        showToast(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        ButterKnife.bind(this, getWindow().getDecorView());
        AdsManager adsManager = AdsManager.getInstance();
        String appId = getString(R.string.admob_app_id);
        // Mobile ads SDK initialization
        MobileAds.initialize(this, appId);
        // The interstitial is stored on the shared AdsManager so that showInterstitialAd can later
        // show it; its listener wraps the same manager.
        InterstitialAd interstitialAd = adsManager.interstitialAd = new InterstitialAd(this);
        String adUnitId = getString(R.string.admob_full);
        interstitialAd.setAdUnitId(adUnitId);
        AdsManagerListener adsListener = new AdsManagerListener(adsManager);
        interstitialAd.setAdListener(adsListener);
        adsManager.loadAd();
        calculatorEngine = new CalculatorEngine();
        // Registers this activity so that update refreshes the display whenever the engine
        // notifies its observers.
        calculatorEngine.addObserver(this);

        if (getIntent() != null) {
            dataReset = getIntent().getBooleanExtra("data reset main activity", true);
        }
        viewModel = new ViewModelProvider(this).get(CalculatorViewModel.class);
        // Defaults to true, so a fresh install starts in password setup mode.
        firstSetPass = AppPreferences.getBoolean("first set pass", true);
        if (firstSetPass) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.set_app_password))
                    .setMessage(getString(R.string.set_app_password_content))
                    .setPositiveButton(getString(R.string.ok), OkDismissListener.INSTANCE)
                    .show();
        } else {
            // Once a password exists, the stored password is observed off the main thread and
            // delivered to CalculatorResultCallback on it; errors are only printed.
            disposables.add(viewModel.repository.observePassword().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CalculatorResultCallback(CalculatorActivity.this), Throwable::printStackTrace, NoOpTask.INSTANCE));
        }

        // Double-checked creation of the shared PolicyDialogManager; locking on its class ensures
        // that only one instance is made.
        if (PolicyDialogManager.instance == null) {
            synchronized (PolicyDialogManager.class) {
                if (PolicyDialogManager.instance == null) {
                    PolicyDialogManager.instance = new PolicyDialogManager();
                }
            }
        }
        PolicyDialogManager policyDialogManager = PolicyDialogManager.instance;
        // When the "rule" flag is set the dialog is skipped, and finishIfDeclined(true) does
        // nothing, because it only finishes on a call with false.
        if (this.getSharedPreferences("rule", 0).getBoolean("rule", false)) {
            finishIfDeclined(true);
        } else {
            final Dialog alertDialog = new Dialog(this, R.style.POLICY_DIALOG);

            // The dialog cannot be dismissed by back or by touching outside it, so the user must
            // press agree or decline.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);

            alertDialog.setContentView(R.layout.layout_rule);
            alertDialog.show();
            TextView ok = alertDialog.findViewById(R.id.tv_ok);
            TextView cancel = alertDialog.findViewById(R.id.tv_cancel);
            TextView title = alertDialog.findViewById(R.id.tv_title);
            TextView tvText = alertDialog.findViewById(R.id.tv_text);
            title.setText("服务协议和隐私政策概要");

            String noticeStr = noticeText;
            // Span bounds come from the bracket characters: the first link runs from the first 《
            // to one past the first 》, because span ends are exclusive and the closing bracket
            // must be included.
            int foregroundColorSpan_a = noticeStr.indexOf("《");
            int start_a = noticeStr.indexOf("》");
            // Searches after the first 《 for a second title; -1 means there is none, and the
            // second link is then skipped.
            int foregroundColorSpan_b = noticeStr.indexOf("《", foregroundColorSpan_a+1);
            SpannableStringBuilder style = new SpannableStringBuilder();
            style.append(noticeStr);
            style.setSpan(new AgreementLinkSpan(policyDialogManager, CalculatorActivity.this), foregroundColorSpan_a,start_a+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvText.setText(style);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.link)), foregroundColorSpan_a,start_a+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what lets the clickable spans receive taps inside the
            // TextView.
            tvText.setMovementMethod(LinkMovementMethod.getInstance());
            tvText.setText(style);
            if (foregroundColorSpan_b!=-1){
                // The second link ends one past the last 》 in the text, which is the second
                // title's closing bracket when the text holds two titles.
                style.setSpan(new PrivacyLinkSpan(policyDialogManager, CalculatorActivity.this), foregroundColorSpan_b,noticeStr.lastIndexOf("》")+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvText.setText(style);
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.link)), foregroundColorSpan_b,noticeStr.lastIndexOf("》")+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvText.setMovementMethod(LinkMovementMethod.getInstance());
                tvText.setText(style);
            }
            // Agreeing and declining are handled by listeners that get this activity as context
            // and, for agree, also as the policy callback.
            ok.setOnClickListener(new AgreeClickListener(policyDialogManager, alertDialog, this, this));


            cancel.setOnClickListener(new DeclineClickListener(policyDialogManager, alertDialog, this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fingerprint unlock is set up again on every resume while the preference is on, because
        // onPause cancels the previous session.
        boolean setToUnlock = AppPreferences.getBoolean("unlock finger", false);
        if (setToUnlock) {
            boolean cipherReady = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    // On M and later an AES key is generated under a fixed alias, limited to CBC
                    // with PKCS7 padding and requiring user authentication; failures here are only
                    // printed.
                    keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    KeyGenerator keyGenerator = KeyGenerator.getInstance(
                            KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        keyGenerator.init(new KeyGenParameterSpec.Builder("key store name",
                                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                .setUserAuthenticationRequired(true)
                                .setEncryptionPaddings(
                                        KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                .build());
                    }
                    keyGenerator.generateKey();
                } catch (KeyStoreException
                        | NoSuchAlgorithmException
                        | NoSuchProviderException
                        | InvalidAlgorithmParameterException
                        | CertificateException
                        | IOException exc) {
                    exc.printStackTrace();
                }

                try {
                    // A failure to create the cipher is rethrown unchecked instead of falling back
                    // to the password.
                    cipher = Cipher.getInstance(
                            KeyProperties.KEY_ALGORITHM_AES + "/"
                                    + KeyProperties.BLOCK_MODE_CBC + "/"
                                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
                } catch (NoSuchAlgorithmException |
                        NoSuchPaddingException e) {
                    throw new RuntimeException("Failed to get Cipher", e);
                }

                if (keyStore == null) {
                    // The key store could not be opened, so the password is used instead
                    cipherReady = false;
                } else try {
                    // Reloads the key store and fetches the key by the same alias, so that the
                    // cipher can be initialised for encryption and wrapped in the fingerprint
                    // CryptoObject.
                    keyStore.load(null);
                    SecretKey key = (SecretKey) keyStore.getKey("key store name", null);
                    if (key == null) {
                        // Without a key (its generation failed) the password is used instead
                        cipherReady = false;
                    } else {
                        cipher.init(Cipher.ENCRYPT_MODE, key);
                    }
                } catch (KeyPermanentlyInvalidatedException e) {
                    // An invalidated key cannot back fingerprint authentication; the password is used instead
                    cipherReady = false;
                } catch (KeyStoreException
                        | CertificateException
                        | UnrecoverableKeyException
                        | IOException
                        | NoSuchAlgorithmException
                        | InvalidKeyException e) {
                    throw new RuntimeException("Failed to init Cipher", e);
                }
            }

            cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
            // Kept in a field so that onPause can cancel this session.
            fingerprintSignal = new androidx.core.os.CancellationSignal();
            FingerprintAuthCallback callback = new FingerprintAuthCallback(this);
            //Initiate listening for fingerprint touch
            if (cipherReady && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Passing the cancellation signal lets onPause stop listening, and
                // FingerprintAuthCallback receives the result.
                FingerprintManagerCompat.from(this).authenticate(cryptoObject, 0, fingerprintSignal, callback, null);
            }
        }
        boolean setToTakePic = AppPreferences.getBoolean("intruder selfie", false);
        if (setToTakePic) {
            // The number of failures before a photo comes from preferences and defaults to the
            // lockCounts entry at index 1.
            intruderSelfieEntries = AppPreferences.getInt("intruder selfie entries", HideConfig.lockCounts[1].value);
            // A new camera wrapper is made on each resume, bound to the preview texture view;
            // onStop closes its device.
            intruderCamera = new IntruderCamera(textureView, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the fingerprint session started in onResume.
        if (fingerprintSignal != null) {
            fingerprintSignal.cancel();
            fingerprintSignal = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear disposes the current subscriptions but keeps the container usable, so later
        // inserts from click can still be added.
        disposables.clear();
        if (intruderCamera != null) {
            // Closing and nulling the camera device releases the camera while the activity is not
            // visible.
            if (null != intruderCamera.cameraDevice) {
                intruderCamera.cameraDevice.close();
                intruderCamera.cameraDevice = null;
            }
        }
    }

    /**
     * Returns true only when the press kind matches the user's chosen unlock action, a password
     * entry is present in viewModel.selectedItem, and the display text equals it exactly.
     */
    public final boolean tryUnlock(int pressAction) {
        // Defaults to the equals press action, so without a stored choice only equals presses can
        // unlock.
        final int selectedAction = AppPreferences.getInt("select press unlock", HideConfig.pressActions[1].value);
        if (selectedAction == pressAction) {
            // When this is null, every attempt fails.
            CalculatorEntry secretCode = viewModel.selectedItem;
            if (secretCode != null) {
                String enteredPass = tvDisplay.getText().toString();
                if (secretCode.password.equals(enteredPass)) {
                    showInterstitialAd(dataReset);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the exit action either after an interstitial or at once.
     */
    public final void showInterstitialAd(boolean dataReset) {
        AdsManager adsManager = AdsManager.getInstance();
        ExitAction exitAction = new ExitAction(this, dataReset);
        // At most one interstitial per minute
        if (AdsManager.lastShownTime + 60000L < System.currentTimeMillis()) {
            // With the last ad shown 30 seconds ago, the check above fails and the exit action
            // runs at once; after 61 seconds a loaded ad is shown instead.
            InterstitialAd interstitialAd = adsManager.interstitialAd;
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                // The exit action is handed to the ads manager rather than run here, and the show
                // time is recorded so that ads are skipped for the next minute.
                adsManager.pendingAction = exitAction;
                adsManager.interstitialAd.show();
                AdsManager.lastShownTime = System.currentTimeMillis();
                return;
            }
        }
        // Reached when ads are throttled, when there is no interstitial, or when it has not loaded
        // yet.
        exitAction.run();
    }

    @Override
    public void update(Observable observable, Object data) {

        // The calculator engine is the only Observable this activity registers with, so the cast
        // holds.
        CalculatorEngine model = (CalculatorEngine) observable;
        /* Update the text in the display */
        tvDisplay.setText(model.display.text);

        /* Handle if any error occurred */
        if (model.errorMessage != null) {
            Toast.makeText(this.getApplicationContext(), model.errorMessage, Toast.LENGTH_SHORT).show();
            // Clearing the error keeps the same message from being shown again on the next update.
            model.setError(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes this activity and those beneath it in the task instead of returning to an earlier
        // screen.
        finishAffinity();
    }

    @Override
    public void finishIfDeclined(boolean isFirstCall) {
        // onCreate calls this with true when the policy was already accepted, and then it does
        // nothing; a call with false finishes the activity.
        if (!isFirstCall) {
            finish();
        }
    }

    public void showToast(String message) {
        // Null or empty messages are ignored.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }
}
