/*
 * Animation callback that makes the browser's toolbar visible, but only when its flag is false.
 */
package app.ui.browser.listeners;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.ui.browser.BrowserDetailsFragment;

import java.util.Objects;

public final class ToolbarShowCallback implements YoYo.AnimatorCallback {
    @Override
    public final void call(Animator animator) {
        BrowserDetailsFragment fragment = this.fragment;
        // A null fragment throws here before the flag is read.
        Objects.requireNonNull(fragment);
        if (!this.visible) {
            fragment.llToolbar.setVisibility(View.VISIBLE);
        }
    }

    public ToolbarShowCallback(BrowserDetailsFragment fragment, boolean ss) {
        this.fragment = fragment;
        this.visible = ss;
    }

    public final BrowserDetailsFragment fragment;
    /**
     * Set from the constructor's second argument; true makes the callback do nothing.
     */
    public final boolean visible;
}
