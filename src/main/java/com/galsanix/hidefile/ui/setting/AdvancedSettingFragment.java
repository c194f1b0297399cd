/*
 * Settings screen with two switches, one for blocking screenshots and one for intruder selfies,
 * both read from preferences when the views are built. The drawer is locked from onStart and
 * released in onDestroy.
 */
package com.galsanix.hidefile.ui.setting;

import app.ui.base.BaseFragment;

import butterknife.BindView;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.widget.MenuItemInformation;

import common.prefs.AppPreferences;

import app.hide.core.ui.setting.IntruderSelfieListener;
import app.hide.core.ui.setting.ProhibitScreenshotListener;

public class AdvancedSettingFragment extends BaseFragment {

    @BindView(R.id.inf_prohibit_screenshort)
    public MenuItemInformation infProhibitScreenshort;

    @BindView(R.id.inf_intruder_selfie)
    public MenuItemInformation infIntruderSelfie;

    @Override
    public void registerBackHandler() {
        setBackHandler(this);

        // Switch changes are handled by the listener classes, which receive this fragment.
        infProhibitScreenshort.setActionListener(new ProhibitScreenshotListener(this));
        infIntruderSelfie.setActionListener(new IntruderSelfieListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_advanced;
    }

    @Override
    public void initViews() {
        boolean prohibit = AppPreferences.getBoolean("prohibit screenshort", false);
        infProhibitScreenshort.setSwChecked(prohibit);
        // The stored screenshot setting is applied through setSecureFlag right away, as well as
        // shown on the switch.
        setSecureFlag(prohibit);
        boolean intruder = AppPreferences.getBoolean("intruder selfie", false);
        infIntruderSelfie.setSwChecked(intruder);
    }

    @Override
    public void initListeners() {
        showMessage(getResources().getString(R.string.advanced));

    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setDrawerLocked(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        setDrawerLocked(true);
    }
}
