package com.galsanix.hidefile.ui.setting;

import android.view.View;

import butterknife.Unbinder;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.widget.MenuItemInformation;

import e.b.b_2;
import e.b.c_2;

/**
 * Binds six setting rows to fields on GeneralSettingFragment and routes their taps, along with the
 * theme manager row, to its click method.
 */
public class GeneralSettingFragment_ViewBinding implements Unbinder {

    public GeneralSettingFragment_ViewBinding(final GeneralSettingFragment target, View source) {
        // The description strings name the target field and method. Keep them in step with the
        // names on GeneralSettingFragment.
        final View viewArg = c_2.b(source, R.id.inf_shake_close, "field 'infShakeClose' and method 'click'");
        target.infShakeClose = c_2.a(viewArg, R.id.inf_shake_close, "field 'infShakeClose'", MenuItemInformation.class);
        viewShakeClose = viewArg;
        // Switch rows are bound for click as well, but click ignores their ids. Their values are
        // stored through the action listeners set in registerBackHandler.
        this.viewShakeClose.setOnClickListener(new b_2() {
            @Override
            public void a(View welcs) {
                target.click(welcs);
            }
        });
        final View viewArg1 = c_2.b(source, R.id.inf_slideshow_transition, "field 'infSlideshowTransition' and method 'click'");
        target.infSlideshowTransition = c_2.a(viewArg1, R.id.inf_slideshow_transition, "field 'infSlideshowTransition'", MenuItemInformation.class);
        viewSlideshowTransition = viewArg1;
        this.viewSlideshowTransition.setOnClickListener(new b_2() {
            @Override
            public void a(View welcs) {
                target.click(welcs);
            }
        });
        final View viewArg2 = c_2.b(source, R.id.inf_recycle_bin, "field 'infRecycleBin' and method 'click'");
        target.infRecycleBin = c_2.a(viewArg2, R.id.inf_recycle_bin, "field 'infRecycleBin'", MenuItemInformation.class);
        viewRecycleBin = viewArg2;
        this.viewRecycleBin.setOnClickListener(new b_2() {
            @Override
            public void a(View welcs) {
                target.click(welcs);
            }
        });
        final View viewArg3 = c_2.b(source, R.id.inf_slideshow_random_play, "field 'infSlideshowRandomPlay' and method 'click'");
        target.infSlideshowRandomPlay = c_2.a(viewArg3, R.id.inf_slideshow_random_play, "field 'infSlideshowRandomPlay'", MenuItemInformation.class);
        viewSlideshowRandomPlay = viewArg3;
        this.viewSlideshowRandomPlay.setOnClickListener(new b_2() {
            @Override
            public void a(View welcs) {
                target.click(welcs);
            }
        });
        final View viewArg4 = c_2.b(source, R.id.inf_play_video_mode, "field 'infPlayVideoMode' and method 'click'");
        target.infPlayVideoMode = c_2.a(viewArg4, R.id.inf_play_video_mode, "field 'infPlayVideoMode'", MenuItemInformation.class);
        viewPlayVideoMode = viewArg4;
        this.viewPlayVideoMode.setOnClickListener(new b_2() {
            @Override
            public void a(View welcs) {
                target.click(welcs);
            }
        });
        final View viewArg5 = c_2.b(source, R.id.inf_slideshow_interval, "field 'infSlideshowInterval' and method 'click'");
        target.infSlideshowInterval = c_2.a(viewArg5, R.id.inf_slideshow_interval, "field 'infSlideshowInterval'", MenuItemInformation.class);
        viewSlideshowInterval = viewArg5;
        this.viewSlideshowInterval.setOnClickListener(new b_2() {
            @Override
            public void a(View welcs) {
                target.click(welcs);
            }
        });
        // The theme manager row has no field on the fragment, only a click binding, so this
        // binding is the only place it is kept.
        View viewArg6 = c_2.b(source, R.id.inf_theme_manager, "method 'click'");
        viewThemeManager = viewArg6;
        viewThemeManager.setOnClickListener(new b_2() {
            @Override
            public void a(View welcs) {
                target.click(welcs);
            }
        });
    }

    public View viewShakeClose;
    public View viewSlideshowTransition;
    public View viewRecycleBin;
    public View viewSlideshowRandomPlay;
    public View viewPlayVideoMode;
    public View viewSlideshowInterval;
    public View viewThemeManager;

}
