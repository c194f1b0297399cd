package com.galsanix.hidefile.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import e.b.b_2;
import e.b.c_2;

public class RecoveryQuestionFragment_ViewBinding implements Unbinder {

    /**
     * Binds the question label and both edit fields, and routes taps on the OK button and the menu
     * icon to the fragment's click method.
     */
    public RecoveryQuestionFragment_ViewBinding(final RecoveryQuestionFragment argOne, View arg) {
        argOne.tvQuestion = c_2.a(c_2.b(arg, R.id.tv_question, "field 'tvQuestion'"), R.id.tv_question, "field 'tvQuestion'", TextView.class);
        argOne.edtAnswer = c_2.a(c_2.b(arg, R.id.edt_answer, "field 'edtAnswer'"), R.id.edt_answer, "field 'edtAnswer'", MaterialEditText.class);
        argOne.edtCustomQuestion = c_2.a(c_2.b(arg, R.id.edt_custom_question, "field 'edtCustomQuestion'"), R.id.edt_custom_question, "field 'edtCustomQuestion'", MaterialEditText.class);
        // These two views have no field on the fragment. Since click tells them apart by id,
        // btn_ok and im_menu must stay in its switch.
        final View viewOk = c_2.b(arg, R.id.btn_ok, "method 'click'");
        viewBtnOk = viewOk;
        viewBtnOk.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                argOne.click(v);
            }
        });
        final View viewOne = c_2.b(arg, R.id.im_menu, "method 'click'");
        viewImMenu = viewOne;
        viewOne.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                argOne.click(clicked);
            }
        });
    }

    public View viewBtnOk;
    public View viewImMenu;

}
