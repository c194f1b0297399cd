/*
 * Binds the two settings rows of AdvancedSettingFragment and gives the intruder-selfie row a
 * debounced click that opens the intruder-selfie screen, but only while the "intruder selfie"
 * preference is on. The clicked row is kept so unbind can remove its listener.
 */
package com.galsanix.hidefile.ui.setting;

import android.view.View;

import common.prefs.AppPreferences;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.widget.MenuItemInformation;

import java.util.Objects;

public class AdvancedSettingFragment_ViewBinding implements Unbinder {

    /**
     * This is the only row with a listener, so it is the only view unbind must clear.
     */
    public View intruderSelfieView;

    public AdvancedSettingFragment_ViewBinding(AdvancedSettingFragment target, View source) {
        target.infProhibitScreenshort = Utils.castView(Utils.findRequiredView(source, R.id.inf_prohibit_screenshort, "field 'infProhibitScreenshort'"),
                R.id.inf_prohibit_screenshort, "field 'infProhibitScreenshort'", MenuItemInformation.class);
        View viewIntruderSelfie = Utils.findRequiredView(source, R.id.inf_intruder_selfie, "field 'infIntruderSelfie' and method 'click'");
        target.infIntruderSelfie = Utils.castView(viewIntruderSelfie, R.id.inf_intruder_selfie, "field 'infIntruderSelfie'", MenuItemInformation.class);
        this.intruderSelfieView = viewIntruderSelfie;
        viewIntruderSelfie.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                Objects.requireNonNull(target);
                // Only inf_intruder_selfie has a case; any other id does nothing.
                switch (clicked.getId()) {
                    case R.id.inf_intruder_selfie:
                        // Read at click time, so turning the switch off blocks navigation without
                        // rebinding.
                        if (AppPreferences.getBoolean("intruder selfie", false)) {
                            target.navigateTo(R.id.action_nav_setting_advanced_to_nav_intruder_selfie);
                        }
                        return;
                }
            }
        });
    }

    @Override
    public void unbind() {
        intruderSelfieView.setOnClickListener(null);
        intruderSelfieView = null;
    }
}
