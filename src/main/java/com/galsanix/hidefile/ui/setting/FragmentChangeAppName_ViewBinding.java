/*
 * Binds the change-app-name fragment's check list view from its layout; no listeners are set, so
 * unbind has nothing to release.
 */
package com.galsanix.hidefile.ui.setting;

import android.view.View;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.check.KylinCheckListView;

import butterknife.internal.Utils;

public class FragmentChangeAppName_ViewBinding implements Unbinder {

    public FragmentChangeAppName_ViewBinding(final FragmentChangeAppName target, View source) {
        // Throws if the id is missing from source or if the view is not a KylinCheckListView, so
        // the fragment's field is never null after binding.
        target.checkListView = Utils.castView(Utils.findRequiredView(source, R.id.changeappname_content, "field 'checkListView'"), R.id.changeappname_content, "field 'checkListView'", KylinCheckListView.class);
    }

    @Override
    public void unbind() {
    }
}
