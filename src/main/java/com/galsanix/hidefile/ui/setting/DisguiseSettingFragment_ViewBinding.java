/*
 * Wires the four disguise-setting rows of a DisguiseSettingFragment layout. Each row view is
 * looked up, cast into the fragment's MenuItemInformation field and given a debounced click
 * listener that forwards to the fragment's click method, so all four rows share one handler that
 * tells them apart by view id. The binding keeps its own reference to each row view so that unbind
 * can later detach those listeners.
 */
package com.galsanix.hidefile.ui.setting;

import android.view.View;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.widget.MenuItemInformation;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DisguiseSettingFragment_ViewBinding implements Unbinder {

    /**
     * Must run once the fragment's views exist. findRequiredView throws if an id is absent from
     * source, and castView throws if the view is not a MenuItemInformation, so a layout change
     * that drops or retypes a row fails here instead of later.
     */
    public DisguiseSettingFragment_ViewBinding(final DisguiseSettingFragment target, final View source) {
        final View viewArg = Utils.findRequiredView(source, R.id.inf_press_the_unlock, "field 'infPressUnlock' and method 'click'");
        target.infPressUnlock = Utils.castView(viewArg, R.id.inf_press_the_unlock, "field 'infPressUnlock'", MenuItemInformation.class);
        viewPressUnlock = viewArg;
        // DebouncingOnClickListener suppresses a click that arrives before the previous one has
        // been processed, so a fast double tap reaches click once.
        this.viewPressUnlock.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        final View viewArg1 = Utils.findRequiredView(source, R.id.inf_fingerprint_unlock, "field 'infFingerprintUnlock' and method 'click'");
        target.infFingerprintUnlock = Utils.castView(viewArg1, R.id.inf_fingerprint_unlock, "field 'infFingerprintUnlock'", MenuItemInformation.class);
        viewFingerprintUnlock = viewArg1;
        this.viewFingerprintUnlock.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        final View viewArg2 = Utils.findRequiredView(source, R.id.inf_fingerprint_failure, "field 'infFingerprintFailure' and method 'click'");
        target.infFingerprintFailure = Utils.castView(viewArg2, R.id.inf_fingerprint_failure, "field 'infFingerprintFailure'", MenuItemInformation.class);
        viewFingerprintFailure = viewArg2;
        this.viewFingerprintFailure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        final View viewArg3 = Utils.findRequiredView(source, R.id.inf_change_icon, "field 'infChangeIcon' and method 'click'");
        target.infChangeIcon = Utils.castView(viewArg3, R.id.inf_change_icon, "field 'infChangeIcon'", MenuItemInformation.class);
        viewChangeIcon = viewArg3;
        viewChangeIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    /**
     * These are held only so unbind can reach the same views. unbind does not touch the fragment's
     * own fields.
     */
    public View viewPressUnlock;
    public View viewFingerprintUnlock;
    public View viewFingerprintFailure;
    public View viewChangeIcon;

    @Override
    public void unbind() {
        viewPressUnlock.setOnClickListener(null);
        viewPressUnlock = null;
        viewFingerprintUnlock.setOnClickListener(null);
        viewFingerprintUnlock = null;
        viewFingerprintFailure.setOnClickListener(null);
        viewFingerprintFailure = null;
        viewChangeIcon.setOnClickListener(null);
        viewChangeIcon = null;
    }
}
