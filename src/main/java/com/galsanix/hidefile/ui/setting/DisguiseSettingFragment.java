/*
 * Settings screen for disguising the app: choosing a launcher icon, choosing a press-to-unlock
 * action, and two fingerprint switches. Clicks on the icon and press-unlock rows open selection
 * dialogs whose callbacks receive this fragment. The fingerprint switches get action listeners in
 * registerBackHandler. initViews and initListeners fill each row from preferences, and the drawer
 * stays locked from onStart until onDestroy.
 */
package com.galsanix.hidefile.ui.setting;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import app.files.HideConfig;
import app.ui.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.DialogSelectIconApp;
import com.galsanix.hidefile.dialog.DialogSelectItem;
import com.galsanix.hidefile.widget.MenuItemInformation;

import common.prefs.AppPreferences;

import app.hide.core.ui.setting.FingerprintFailureListener;
import app.hide.core.ui.setting.FingerprintUnlockListener;
import app.hide.core.ui.setting.IconSelectCallback;
import app.hide.core.ui.setting.PressUnlockSelectListener;

public class DisguiseSettingFragment extends BaseFragment {

    @BindView(R.id.inf_change_icon)
    public MenuItemInformation infChangeIcon;

    @BindView(R.id.inf_press_the_unlock)
    public MenuItemInformation infPressUnlock;

    @BindView(R.id.inf_fingerprint_unlock)
    public MenuItemInformation infFingerprintUnlock;

    @BindView(R.id.inf_fingerprint_failure)
    public MenuItemInformation infFingerprintFailure;

    /**
     * Index into HideConfig.disguises, read in initListeners; 0 when nothing is stored.
     */
    public int selectedIconIndex;

    public static final int DEFAULT_VALUE = 0;

    @OnClick
    public void click(View view) {
        switch (view.getId()) {
            case R.id.inf_change_icon:
                DialogSelectIconApp dialog = new DialogSelectIconApp(getActivity(), R.style.Theme_Dialog, new IconSelectCallback(this));
                dialog.show();
                break;
            case R.id.inf_press_the_unlock:
                DialogSelectItem.SelectItemConfig config = new DialogSelectItem.SelectItemConfig();
                config.title = getString(R.string.press_the_unlock)
                        ;
                config.items = HideConfig.pressActions;
                // Defaults to the value of the second press action when nothing is stored;
                // initViews reads the same key back as a position in pressActions, so stored
                // values also serve as array indexes.
                config.selectedIndex = AppPreferences.getInt("select press unlock", HideConfig.pressActions[1].value)
                ;
                config.listener = new PressUnlockSelectListener(this);
                // The config builds the dialog, and the chosen item goes to
                // PressUnlockSelectListener.
                Dialog dialogSelectItem = config.create(getContext());
                dialogSelectItem.show();
                break;
        }
    }

    @Override
    public void registerBackHandler() {
        setBackHandler(this);

        infFingerprintUnlock.setActionListener(new FingerprintUnlockListener(this));
        // The failure switch uses one shared listener instance that is not given this fragment.
        infFingerprintFailure.setActionListener(FingerprintFailureListener.INSTANCE);
    }

    @Override
    public void initViews() {
        int selectPressUnlock = AppPreferences.getInt("select press unlock", HideConfig.pressActions[1].value);
        infPressUnlock.setTextSub(HideConfig.pressActions[selectPressUnlock].label);

        boolean unlockFinger = AppPreferences.getBoolean("unlock finger", false);
        infFingerprintUnlock.setSwChecked(unlockFinger);
        // The failure row is usable only while fingerprint unlock is on; its switch defaults to on
        // when no value is stored.
        infFingerprintFailure.setItemEnable(unlockFinger);
        infFingerprintFailure.setSwChecked(AppPreferences.getBoolean("go home when unlock finger error", true));

        // Before Android 6.0 (API 23), both fingerprint rows are disabled and the failure switch
        // shows off whatever the preferences hold; nothing is written back.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            infFingerprintUnlock.setItemEnable(false);
            infFingerprintFailure.setItemEnable(false);
            infFingerprintFailure.setSwChecked(false);
        }
    }

    @Override
    public void initListeners() {

        showMessage(getString(R.string.disguise_icon));

        selectedIconIndex = AppPreferences.getInt("icon home application", 0);
        // The stored index picks the disguise whose icon is shown beside the row.
        infChangeIcon.setIconSub(HideConfig.disguises[selectedIconIndex].iconRes);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_disguise;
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
