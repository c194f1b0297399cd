/*
 * Animation callback that sets the SlideShowFragment's toolbar to GONE when the flag given at
 * construction is true. With a false flag the toolbar's visibility is left unchanged.
 */
package app.ui.vault.listener;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.ui.vault.SlideShowFragment;

public final class HideToolbarAnimatorCallback implements YoYo.AnimatorCallback {
    public final SlideShowFragment fragment;
    public final boolean hidden;

    public HideToolbarAnimatorCallback(SlideShowFragment fragment, boolean z) {
        this.fragment = fragment;
        this.hidden = z;
    }

    @Override
    public final void call(Animator animator) {
        SlideShowFragment fragment = this.fragment;
        boolean hidden = this.hidden;
        if (hidden) {
            fragment.mToolbar.setVisibility(View.GONE);
        }
    }
}
