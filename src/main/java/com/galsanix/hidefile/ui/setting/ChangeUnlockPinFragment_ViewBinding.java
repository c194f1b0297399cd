/*
 * Binds the three visibility icons, the three PIN fields and the done button of
 * ChangeUnlockPinFragment. Clicks on the icons and the button all go to the fragment's single
 * click method through debounced listeners. Each clickable view is kept in a field so unbind can
 * detach its listener; the text fields get no listener and are not touched by unbind.
 */
package com.galsanix.hidefile.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;

public class ChangeUnlockPinFragment_ViewBinding implements Unbinder {

    /**
     * Held only so unbind can remove the listener; the same holds for the three fields below.
     */
    public View originPassView;
    public View newPassView;
    public View confirmPassView;
    public View doneButtonView;

    public ChangeUnlockPinFragment_ViewBinding(ChangeUnlockPinFragment target, View source) {
        View viewOriginPass = Utils.findRequiredView(source, R.id.im_origin_passs, "field 'imOriginPasss' and method 'click'");
        target.imOriginPasss = Utils.castView(viewOriginPass, R.id.im_origin_passs, "field 'imOriginPasss'", ImageView.class);
        originPassView = viewOriginPass;
        // Debouncing ignores a second click that arrives before the main thread has processed the
        // first.
        viewOriginPass.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        View viewNewPass = Utils.findRequiredView(source, R.id.im_new_passs, "field 'imNewPass' and method 'click'");
        target.imNewPass = Utils.castView(viewNewPass, R.id.im_new_passs, "field 'imNewPass'", ImageView.class);
        this.newPassView = viewNewPass;
        viewNewPass.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        View viewConfirmPass = Utils.findRequiredView(source, R.id.im_confirm_passs, "field 'imConfirmPasss' and method 'click'");
        target.imConfirmPasss = Utils.castView(viewConfirmPass, R.id.im_confirm_passs, "field 'imConfirmPasss'", ImageView.class);
        confirmPassView = viewConfirmPass;
        viewConfirmPass.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.edtOriginPass = Utils.castView(Utils.findRequiredView(source, R.id.edt_origin_pass, "field 'edtOriginPass'"),
                R.id.edt_origin_pass, "field 'edtOriginPass'", EditText.class);
        target.edtNewPass = Utils.castView(Utils.findRequiredView(source, R.id.edt_new_pass, "field 'edtNewPass'"),
                R.id.edt_new_pass, "field 'edtNewPass'", EditText.class);
        target.edtConfirmPass = Utils.castView(Utils.findRequiredView(source, R.id.edt_confirm_pass, "field 'edtConfirmPass'"),
                R.id.edt_confirm_pass, "field 'edtConfirmPass'", EditText.class);
        // The done button has no field on the fragment, only the click binding; click tells it
        // apart by R.id.btn_done.
        View viewDone = Utils.findRequiredView(source, R.id.btn_done, "method 'click'");
        this.doneButtonView = viewDone;
        viewDone.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Each listener is detached before its reference is cleared, removing the link from the
        // views back to the fragment.
        originPassView.setOnClickListener(null);
        originPassView = null;
        newPassView.setOnClickListener(null);
        newPassView = null;
        confirmPassView.setOnClickListener(null);
        confirmPassView = null;
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
    }
}
