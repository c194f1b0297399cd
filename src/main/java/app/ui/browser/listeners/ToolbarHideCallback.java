/*
 * Animation callback that removes the browser's toolbar from layout when its flag says the toolbar
 * is hidden.
 */
package app.ui.browser.listeners;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.ui.browser.BrowserDetailsFragment;

import java.util.Objects;

public final class ToolbarHideCallback implements YoYo.AnimatorCallback {
    @Override
    public final void call(Animator animator) {
        BrowserDetailsFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // With the flag false the callback does nothing and the toolbar keeps its visibility.
        if (this.hidden) {
            fragment.llToolbar.setVisibility(View.GONE);
        }
    }

    public ToolbarHideCallback(BrowserDetailsFragment fragment, boolean ss) {
        this.fragment = fragment;
        this.hidden = ss;
    }

    public final BrowserDetailsFragment fragment;
    public final boolean hidden;
}
