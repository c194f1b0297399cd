/*
 * Animation callback that sets the DetailVaultFragment's viewOptions to GONE when the flag given
 * at construction is false. A true flag leaves the view unchanged.
 */
package app.ui.vault.listener;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;

public final class ViewOptionsAnimatorCallback implements YoYo.AnimatorCallback {
    public final DetailVaultFragment fragment;
    public final boolean visible;

    public ViewOptionsAnimatorCallback(DetailVaultFragment fragment, boolean z) {
        this.fragment = fragment;
        this.visible = z;
    }

    @Override
    public final void call(Animator animator) {
        DetailVaultFragment fragment = this.fragment;
        boolean visible = this.visible;
        // The check is inverted against the field name: visible must be false for the view to be
        // removed.
        if (!visible) {
            fragment.viewOptions.setVisibility(View.GONE);
        }
    }
}
