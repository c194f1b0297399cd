/*
 * Animation callback that sets the DetailVaultFragment's lnOptions view to GONE when the flag
 * given at construction is false. When the flag is true it does nothing.
 */
package app.ui.vault.listener;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;

public final class HideLnOptionsAnimatorCallback implements YoYo.AnimatorCallback {
    public final DetailVaultFragment fragment;
    public final boolean hidden;

    public HideLnOptionsAnimatorCallback(DetailVaultFragment fragment, boolean z) {
        this.fragment = fragment;
        this.hidden = z;
    }

    @Override
    public final void call(Animator animator) {
        DetailVaultFragment fragment = this.fragment;
        boolean hidden = this.hidden;
        // The test is inverted against the field name: hidden must be false for the view to be
        // removed.
        if (!hidden) {
            fragment.lnOptions.setVisibility(View.GONE);
        }
    }
}
