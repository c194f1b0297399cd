/*
 * Callback for a YoYo animation on the slideshow screen. The reveal flag, fixed at construction,
 * decides whether the toolbar is made visible when the callback runs.
 */
package app.ui.vault.listener;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.ui.vault.SlideShowFragment;

import java.util.Objects;

public final class SlideShowAnimatorListener implements YoYo.AnimatorCallback {
    public final SlideShowFragment fragment;
    public final boolean reveal;

    @Override
    public final void call(Animator animator) {
        SlideShowFragment fragment = this.fragment;
        boolean reveal = this.reveal;
        Objects.requireNonNull(fragment);
        // Only reveal false shows the toolbar; with true the call changes nothing. Either way, a
        // null fragment throws on the line above.
        if (!reveal) {
            fragment.mToolbar.setVisibility(View.VISIBLE);
        }
    }

    public SlideShowAnimatorListener(SlideShowFragment fragment, boolean reveal) {
        this.fragment = fragment;
        this.reveal = reveal;
    }
}
