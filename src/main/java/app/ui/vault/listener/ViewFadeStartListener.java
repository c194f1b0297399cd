/*
 * Start callback of the viewOptions fade; visible tells which way the fade goes. Only an opening
 * fade acts, making viewOptions visible as the fade begins; a closing fade changes nothing at its
 * start.
 */
package app.ui.vault.listener;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.ui.vault.DetailVaultFragment;

/**
 * Runs when the viewOptions fade starts: an opening fade makes the dim overlay visible first.
 */
public final class ViewFadeStartListener implements YoYo.AnimatorCallback {
    public final DetailVaultFragment fragment;
    public final boolean visible;

    public ViewFadeStartListener(DetailVaultFragment fragment, boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public final void call(Animator animator) {
        if (visible) {
            fragment.viewOptions.setVisibility(View.VISIBLE);
        }
    }
}
