/*
 * Animation callback that makes the DetailVaultFragment's lnOptions view VISIBLE when the flag
 * given at construction is true. A false flag leaves the view unchanged.
 */
package app.ui.vault.listener;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;

public final class ShowLnOptionsAnimatorCallback implements YoYo.AnimatorCallback {
    public final DetailVaultFragment fragment;
    public final boolean visible;

    public ShowLnOptionsAnimatorCallback(DetailVaultFragment fragment, boolean z) {
        this.fragment = fragment;
        this.visible = z;
    }

    @Override
    public final void call(Animator animator) {
        DetailVaultFragment fragment = this.fragment;
        boolean visible = this.visible;
        // Only the show case is handled here; hiding lnOptions is done by
        // HideLnOptionsAnimatorCallback.
        if (visible) {
            fragment.lnOptions.setVisibility(View.VISIBLE);
        }
    }
}
