package com.galsanix.hidefile.ui.setting;

import android.view.View;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.check.KylinCheckListView;

import e.b.c_2;

public class FragmentChangeAppName_ViewBinding implements Unbinder {

    public FragmentChangeAppName_ViewBinding(final FragmentChangeAppName target, View source) {
        // This is the only view bound for this fragment. The list gets no click binding because
        // its taps arrive through onCheck.
        target.checkListView = c_2.a(c_2.b(source, R.id.changeappname_content, "field 'checkListView'"), R.id.changeappname_content, "field 'checkListView'", KylinCheckListView.class);
    }
}
