/*
 * Shows the general settings screen and keeps each row in step with a value in AppPreferences.
 * initViews reads four switch flags, the slideshow interval in seconds and the slideshow
 * transition index, and pushes them into the MenuItemInformation rows. registerBackHandler
 * attaches switch listeners that write changes back. click opens the interval dialog or the
 * transition dialog, and each dialog's callback stores the new value and refreshes the row text.
 * The drawer is locked from onStart until onDestroy.
 */
package com.galsanix.hidefile.ui.setting;

import android.app.Dialog;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.dialog.DialogSelectItem;
import com.galsanix.hidefile.dialog.DialogTimeSlideshow;
import com.galsanix.hidefile.widget.MenuItemInformation;

import app.ui.base.BaseFragment;
import app.files.HideConfig;
import common.prefs.AppPreferences;

public class GeneralSettingFragment extends BaseFragment {
    @BindView(R.id.inf_shake_close)
    public MenuItemInformation infShakeClose;

    @BindView(R.id.inf_slideshow_transition)
    public MenuItemInformation infSlideshowTransition;

    @BindView(R.id.inf_recycle_bin)
    public MenuItemInformation infRecycleBin;

    @BindView(R.id.inf_slideshow_random_play)
    public MenuItemInformation infSlideshowRandomPlay;

    @BindView(R.id.inf_play_video_mode)
    public MenuItemInformation infPlayVideoMode;

    @BindView(R.id.inf_slideshow_interval)
    public MenuItemInformation infSlideshowInterval;

    /**
     * Index into HideConfig.slideEffects whose value becomes the transition default when none is
     * stored.
     */
    public static final int DEFAULT_SELECTION = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_general;
    }

    @Override
    public void initViews() {
        boolean shakeGoHome = AppPreferences.getBoolean("shake go to home", false);
        infShakeClose.setSwChecked(shakeGoHome);

        boolean recycleBin = AppPreferences.getBoolean("recycle bin", true);
        infRecycleBin.setSwChecked(recycleBin);

        boolean randomPlay = AppPreferences.getBoolean("slide show random play", false);
        infSlideshowRandomPlay.setSwChecked(randomPlay);

        boolean playVideoMode = AppPreferences.getBoolean("play video mode", false);
        infPlayVideoMode.setSwChecked(playVideoMode);

        // The default is 3, so with nothing stored the row shows the R.string.sec text formatted
        // with 3.
        int slideShowTime = AppPreferences.getInt("slideshow time", 3);
        infSlideshowInterval.setTextSub(getString(R.string.sec, slideShowTime));

        // The stored value is used directly as an index into slideEffects, so any stored value
        // must be a valid index. The default is the value of entry 0, not the number 0 itself.
        int slideShowAnimation = AppPreferences.getInt("slide show animation", HideConfig.slideEffects[DEFAULT_SELECTION].value);
        infSlideshowTransition.setTextSub(HideConfig.slideEffects[slideShowAnimation].label);
    }

    @Override
    public void initListeners() {
        showMessage(getResources().getString(R.string.general));
    }

    @Override
    public void initData() {
    }

    @Override
    public void registerBackHandler() {
        setBackHandler(this);
        // Each switch listener reads the stored flag and writes its negation rather than using
        // checked, so the stored value flips once per event. The default here must match the one
        // in initViews. For example, the recycle bin defaults to true, so the first toggle with
        // nothing stored writes false.
        infShakeClose.setActionListener(checked -> {
            boolean shakeGoHome = AppPreferences.getBoolean("shake go to home", false);
            AppPreferences.putBoolean("shake go to home", !shakeGoHome);
        });
        infRecycleBin.setActionListener(checked -> {
            boolean recycleBin = AppPreferences.getBoolean("recycle bin", true);
            AppPreferences.putBoolean("recycle bin", !recycleBin);
        });
        infSlideshowRandomPlay.setActionListener(checked -> {
            boolean slideShowRandomPlay = AppPreferences.getBoolean("slide show random play", false);
            AppPreferences.putBoolean("slide show random play", !slideShowRandomPlay);
        });
        infPlayVideoMode.setActionListener(checked -> {
            boolean playVideoMode = AppPreferences.getBoolean("play video mode", false);
            AppPreferences.putBoolean("play video mode", !playVideoMode);
        });
    }

    @OnClick
    public void click(View view) {
        Dialog dialog = null;
        switch (view.getId()) {
            case R.id.inf_slideshow_interval:
                dialog = new DialogTimeSlideshow(getContext(), R.style.Theme_Dialog, this::handleTimeSlideshow);
                break;
            case R.id.inf_slideshow_transition:
                dialog = handleSlideShowTransition();
                break;
            default:
                break;
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Called with the chosen number of seconds. If it equals the stored value (default 3), nothing
     * is written or redrawn; for example, picking 3 with nothing stored returns at once.
     */
    private void handleTimeSlideshow(int second) {
        int slideShowTime = AppPreferences.getInt("slideshow time", 3);
        if (slideShowTime == second) {
            return;
        }
        AppPreferences.putInt("slideshow time", second);
        infSlideshowInterval.setTextSub(getString(R.string.sec, second));
    }

    /**
     * Builds a selection dialog over slideEffects with the stored index preselected. The listener
     * stores the picked result and uses the same number as an index for the row label, which is
     * the convention initViews reads back.
     */
    private Dialog handleSlideShowTransition() {
        DialogSelectItem.SelectItemConfig config = new DialogSelectItem.SelectItemConfig();
        config.title = getString(R.string.slideshow_transition);
        config.items = HideConfig.slideEffects;
        config.selectedIndex = AppPreferences.getInt("slide show animation", HideConfig.slideEffects[DEFAULT_SELECTION].value);
        config.listener = result -> {
            AppPreferences.putInt("slide show animation", result);
            infSlideshowTransition.setTextSub(HideConfig.slideEffects[result].label);
        };
        return config.create(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The drawer stays locked while this screen is shown; it is unlocked only in onDestroy,
        // not in onStop.
        setDrawerLocked(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setDrawerLocked(false);
    }
}
