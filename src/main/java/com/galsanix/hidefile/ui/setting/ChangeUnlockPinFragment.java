/*
 * Lets the user replace the stored unlock PIN after checking three fields against each other and
 * against the saved entry. initData takes the repository. initViews subscribes to the stored
 * password for PasswordLoadCallback. click validates the input and writes a new entry on an IO
 * thread, with PasswordChangeCallback handling the outcome on the main thread. The same click
 * method also toggles masking on each of the three fields.
 */
package com.galsanix.hidefile.ui.setting;

import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsanix.hidefile.R;

import common.prefs.AppPreferences;

import app.core.data.database.dao.AppDao;
import app.data.dao.InsertEntryCallable;
import app.data.repository.Repository;
import app.data.entity.CalculatorEntry;

import app.hide.core.ui.setting.PasswordChangeCallback;
import app.hide.core.ui.setting.PasswordLoadCallback;
import app.hide.core.ui.setting.PasswordLoadCompleteAction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class ChangeUnlockPinFragment extends BaseFragment {

    @BindView(R.id.im_origin_passs)
    public ImageView imOriginPasss;

    @BindView(R.id.im_new_passs)
    public ImageView imNewPass;

    @BindView(R.id.im_confirm_passs)
    public ImageView imConfirmPasss;

    @BindView(R.id.edt_origin_pass)
    public EditText edtOriginPass;

    @BindView(R.id.edt_new_pass)
    public EditText edtNewPass;

    @BindView(R.id.edt_confirm_pass)
    public EditText edtConfirmPass;

    /**
     * Null until assigned, and while null every change attempt is rejected as an invalid current
     * PIN.
     */
    public CalculatorEntry savedPassword;

    /**
     * Set in initData and needed by initViews and by the save path.
     */
    public Repository passwordRepository;

    public static final int DEFAULT_VALUE = 0;

    @OnClick
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                boolean allFilled
                        = !TextUtils.isEmpty(edtOriginPass.getText().toString())
                        && !TextUtils.isEmpty(edtNewPass.getText().toString())
                        && !TextUtils.isEmpty(edtConfirmPass.getText().toString())
                ;
                // When a field is blank, only the first blank one gets an error, checked in the
                // order current, new, confirm; e.g. with all three empty only the current field is
                // marked.
                if (!allFilled) {
                    if (TextUtils.isEmpty(edtOriginPass.getText().toString())) {
                        edtOriginPass.setError(getString(R.string.pass_mandatory));
                    } else if (TextUtils.isEmpty(edtNewPass.getText().toString())) {
                        edtNewPass.setError(getString(R.string.pass_mandatory));
                    } else if (TextUtils.isEmpty(edtConfirmPass.getText().toString())) {
                        edtConfirmPass.setError(getString(R.string.pass_mandatory));
                    }
                } else if (edtNewPass.getText().length() < 4) {
                    edtNewPass.setError(getString(R.string.please_enter_dihits));
                } else if (edtConfirmPass.getText().length() < 4) {
                    edtConfirmPass.setError(getString(R.string.please_enter_dihits));
                } else if (edtOriginPass.getText().toString().equals(edtNewPass.getText().toString())) {
                    edtNewPass.setError(getString(R.string.pass_ducpicate));
                } else if (!edtConfirmPass.getText().toString().equals(edtNewPass.getText().toString())) {
                    edtConfirmPass.setError(getString(R.string.pass_not_match));
                } else if (savedPassword == null || !savedPassword.password.equals(edtOriginPass.getText().toString())) {
                    edtOriginPass.setError(getString(R.string.pass_invalid));
                } else {
                    // Reached only when every check passes; the entry holds the new PIN text.
                    CalculatorEntry newEntry = new CalculatorEntry(edtNewPass.getText().toString());
                    AppDao passwordDao = passwordRepository.dao;
                    Objects.requireNonNull(passwordDao);
                    InsertEntryCallable updateCallable = new InsertEntryCallable(passwordDao, newEntry);
                    // The write runs on the IO scheduler, its completion or error is delivered on
                    // the main thread, and the subscription is added to disposables.
                    disposables.add(Completable.fromCallable(updateCallable)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PasswordChangeCallback(this)));
                }
                break;
            case R.id.im_new_passs:
                // A field counts as masked when a PasswordTransformationMethod is set: removing it
                // shows the digits and switches to the visible icon, otherwise masking is restored
                // with the hidden icon.
                if (edtNewPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    edtNewPass.setTransformationMethod(null);
                    this.imNewPass.setImageResource(R.drawable.ic_dark_visibility);
                } else {
                    edtNewPass.setTransformationMethod(new PasswordTransformationMethod());
                    this.imNewPass.setImageResource(R.drawable.ic_dark_visibility_off);
                }
                break;
            case R.id.im_confirm_passs:
                // Same toggle as the new-PIN field, applied to the confirmation field.
                if (this.edtConfirmPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    this.edtConfirmPass.setTransformationMethod(null);
                    this.imConfirmPasss.setImageResource(R.drawable.ic_dark_visibility);
                } else {
                    this.edtConfirmPass.setTransformationMethod(new PasswordTransformationMethod());
                    this.imConfirmPasss.setImageResource(R.drawable.ic_dark_visibility_off);
                }
                break;

            case R.id.im_origin_passs:
                if (edtOriginPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    edtOriginPass.setTransformationMethod(null);
                    this.imOriginPasss.setImageResource(R.drawable.ic_dark_visibility);
                } else {
                    edtOriginPass.setTransformationMethod(new PasswordTransformationMethod());
                    this.imOriginPasss.setImageResource(R.drawable.ic_dark_visibility_off);
                }
                break;
        }
    }

    @Override
    public void initViews() {
        // Reads passwordRepository, so initData must have run first; errors are only printed, and
        // completion goes to PasswordLoadCompleteAction.
        disposables.add(passwordRepository.observePassword()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PasswordLoadCallback(this), Throwable::printStackTrace, PasswordLoadCompleteAction.INSTANCE));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_unlock;
    }

    @Override
    public void initListeners() {
        showMessage(getResources().getString(R.string.change_unlock_pin));
    }

    @Override
    public void initData() {
        this.passwordRepository = AppPreferences.getRepository();
    }

}
