/*
 * Binds RecoveryQuestionFragment's question text and its two MaterialEditText fields. It routes
 * clicks on the OK button and the menu icon through debounced listeners to the fragment's click
 * method, which separates them by id. The two clickable views are also kept here so unbind can
 * remove their listeners.
 */
package com.galsanix.hidefile.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecoveryQuestionFragment_ViewBinding implements Unbinder {

    /**
     * Runs after inflation. Any missing id or wrong view type throws here, with the quoted field
     * or method name in the message.
     */
    public RecoveryQuestionFragment_ViewBinding(final RecoveryQuestionFragment target, View source) {
        target.tvQuestion = Utils.castView(Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'"), R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.edtAnswer = Utils.castView(Utils.findRequiredView(source, R.id.edt_answer, "field 'edtAnswer'"), R.id.edt_answer, "field 'edtAnswer'", MaterialEditText.class);
        target.edtCustomQuestion = Utils.castView(Utils.findRequiredView(source, R.id.edt_custom_question, "field 'edtCustomQuestion'"), R.id.edt_custom_question, "field 'edtCustomQuestion'", MaterialEditText.class);
        final View viewOk = Utils.findRequiredView(source, R.id.btn_ok, "method 'click'");
        viewBtnOk = viewOk;
        // The debounced listener suppresses a second click posted before the first has been
        // processed, so a quick double tap on OK starts one save.
        viewBtnOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        final View viewOne = Utils.findRequiredView(source, R.id.im_menu, "method 'click'");
        viewImMenu = viewOne;
        viewOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    public View viewBtnOk;
    public View viewImMenu;

    @Override
    public void unbind() {
        // Only the two listeners are detached. The three views assigned into the fragment's fields
        // keep their references.
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
        viewImMenu.setOnClickListener(null);
        viewImMenu = null;
    }
}
