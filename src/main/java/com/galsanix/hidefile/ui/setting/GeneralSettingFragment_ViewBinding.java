/*
 * Connects GeneralSettingFragment to its layout. The six MenuItemInformation rows are looked up,
 * cast into the fragment's fields and each given a debounced listener that calls the fragment's
 * click method. A seventh view, inf_theme_manager, gets the same listener but is not stored in the
 * fragment. Every view that receives a listener is also kept in a field of this binding so unbind
 * can detach it, and the fragment's click method receives all seven views and separates them by
 * id.
 */
package com.galsanix.hidefile.ui.setting;

import android.view.View;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.widget.MenuItemInformation;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GeneralSettingFragment_ViewBinding implements Unbinder {

    /**
     * Runs once the layout is inflated. findRequiredView throws when an id is missing from source,
     * and castView throws when a view has the wrong type; the quoted description names the field
     * or method in the error message.
     */
    public GeneralSettingFragment_ViewBinding(final GeneralSettingFragment target, View source) {
        final View viewArg = Utils.findRequiredView(source, R.id.inf_shake_close, "field 'infShakeClose' and method 'click'");
        target.infShakeClose = Utils.castView(viewArg, R.id.inf_shake_close, "field 'infShakeClose'", MenuItemInformation.class);
        viewShakeClose = viewArg;
        // The debounced listener suppresses a second click delivered before the first has been
        // processed, so one tap yields one call to click.
        this.viewShakeClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View welcs) {
                target.click(welcs);
            }
        });
        final View viewArg1 = Utils.findRequiredView(source, R.id.inf_slideshow_transition, "field 'infSlideshowTransition' and method 'click'");
        target.infSlideshowTransition = Utils.castView(viewArg1, R.id.inf_slideshow_transition, "field 'infSlideshowTransition'", MenuItemInformation.class);
        viewSlideshowTransition = viewArg1;
        this.viewSlideshowTransition.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View welcs) {
                target.click(welcs);
            }
        });
        final View viewArg2 = Utils.findRequiredView(source, R.id.inf_recycle_bin, "field 'infRecycleBin' and method 'click'");
        target.infRecycleBin = Utils.castView(viewArg2, R.id.inf_recycle_bin, "field 'infRecycleBin'", MenuItemInformation.class);
        viewRecycleBin = viewArg2;
        this.viewRecycleBin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View welcs) {
                target.click(welcs);
            }
        });
        final View viewArg3 = Utils.findRequiredView(source, R.id.inf_slideshow_random_play, "field 'infSlideshowRandomPlay' and method 'click'");
        target.infSlideshowRandomPlay = Utils.castView(viewArg3, R.id.inf_slideshow_random_play, "field 'infSlideshowRandomPlay'", MenuItemInformation.class);
        viewSlideshowRandomPlay = viewArg3;
        this.viewSlideshowRandomPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View welcs) {
                target.click(welcs);
            }
        });
        final View viewArg4 = Utils.findRequiredView(source, R.id.inf_play_video_mode, "field 'infPlayVideoMode' and method 'click'");
        target.infPlayVideoMode = Utils.castView(viewArg4, R.id.inf_play_video_mode, "field 'infPlayVideoMode'", MenuItemInformation.class);
        viewPlayVideoMode = viewArg4;
        this.viewPlayVideoMode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View welcs) {
                target.click(welcs);
            }
        });
        final View viewArg5 = Utils.findRequiredView(source, R.id.inf_slideshow_interval, "field 'infSlideshowInterval' and method 'click'");
        target.infSlideshowInterval = Utils.castView(viewArg5, R.id.inf_slideshow_interval, "field 'infSlideshowInterval'", MenuItemInformation.class);
        viewSlideshowInterval = viewArg5;
        this.viewSlideshowInterval.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View welcs) {
                target.click(welcs);
            }
        });
        // This view is only located, not cast or stored on the fragment, because the fragment has
        // no field for it; the description therefore names only the method.
        View viewArg6 = Utils.findRequiredView(source, R.id.inf_theme_manager, "method 'click'");
        viewThemeManager = viewArg6;
        viewThemeManager.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View welcs) {
                target.click(welcs);
            }
        });
    }

    /**
     * These fields exist only for unbind. They alias views the fragment also holds, but unbind
     * clears only the references kept here.
     */
    public View viewShakeClose;
    public View viewSlideshowTransition;
    public View viewRecycleBin;
    public View viewSlideshowRandomPlay;
    public View viewPlayVideoMode;
    public View viewSlideshowInterval;
    public View viewThemeManager;

    @Override
    public void unbind() {
        viewShakeClose.setOnClickListener(null);
        viewShakeClose = null;
        viewSlideshowTransition.setOnClickListener(null);
        viewSlideshowTransition = null;
        viewRecycleBin.setOnClickListener(null);
        viewRecycleBin = null;
        viewSlideshowRandomPlay.setOnClickListener(null);
        viewSlideshowRandomPlay = null;
        viewPlayVideoMode.setOnClickListener(null);
        viewPlayVideoMode = null;
        viewSlideshowInterval.setOnClickListener(null);
        viewSlideshowInterval = null;
        viewThemeManager.setOnClickListener(null);
        viewThemeManager = null;
    }
}
