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

import app.common.pref.store.AppPreferences;

import app.hide.core.data.dao.PasswordDao;
import app.hide.core.data.dao.UpdatePasswordCallable;
import app.hide.core.data.repository.Repository;
import app.hide.core.data.entity.CalculatorEntry;

import app.hide.core.ui.setting.PasswordChangeCallback;
import app.hide.core.ui.setting.PasswordLoadCallback;
import app.hide.core.ui.setting.PasswordLoadCompleteAction;

import h.a.a.a.a.b_2;

import java.util.Objects;

/**
 * Screen for changing the unlock PIN. The old PIN is checked against the stored entry before the
 * new one is saved.
 */
public class ChangeUnlockPinFragment extends BaseFragment {

    @BindView
    public ImageView imOriginPasss;

    @BindView
    public ImageView imNewPass;

    @BindView
    public ImageView imConfirmPasss;

    @BindView
    public EditText edtOriginPass;

    @BindView
    public EditText edtNewPass;

    @BindView
    public EditText edtConfirmPass;

    public CalculatorEntry savedPassword;

    public Repository passwordRepository;

    public static final int DEFAULT_VALUE = 0;

    @OnClick
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                // True only when all three fields are non-empty.
                boolean be
                        = !TextUtils.isEmpty(edtOriginPass.getText().toString())
                        && !TextUtils.isEmpty(edtNewPass.getText().toString())
                        && !TextUtils.isEmpty(edtConfirmPass.getText().toString())
                ;
                // Only the first empty field gets an error, checked in the order origin, new,
                // confirm.
                if (!be) {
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
                    CalculatorEntry newEntry = new CalculatorEntry(edtNewPass.getText().toString());
                    PasswordDao passwordDao = (PasswordDao) passwordRepository.dao;
                    Objects.requireNonNull(passwordDao);
                    // The update subscription is added to disposables, so it is tracked with the
                    // fragment's other subscriptions.
                    UpdatePasswordCallable updateCallable = new UpdatePasswordCallable(passwordDao, newEntry);
                    disposables.c(new h.a.a.f.e.a.a_2(updateCallable)
                            .e(h.a.a.h.a_2.b)
                            .a(b_2.a())
                            .b(new PasswordChangeCallback(this)));
                }
                break;
            // Each eye icon toggles its own field between masked and plain text and swaps its icon
            // to match.
            case R.id.im_new_passs:
                if (edtNewPass.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    edtNewPass.setTransformationMethod(null);
                    this.imNewPass.setImageResource(R.drawable.ic_dark_visibility);
                } else {
                    edtNewPass.setTransformationMethod(new PasswordTransformationMethod());
                    this.imNewPass.setImageResource(R.drawable.ic_dark_visibility_off);
                }
                break;
            case R.id.im_confirm_passs:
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
        // Errors from the stored-PIN stream are only printed, and savedPassword keeps its previous
        // value.
        disposables.c(passwordRepository.observePassword()
                .e(h.a.a.h.a_2.b)
                .a(b_2.a())
                .b(new PasswordLoadCallback(this), Throwable::printStackTrace, PasswordLoadCompleteAction.INSTANCE));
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
        // passwordRepository is used by initViews and click, so it must be set before either of
        // them runs.
        this.passwordRepository = AppPreferences.getPasswordRepository();
    }

}
