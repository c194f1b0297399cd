/*
 * Sets the fragment's checked flag on every touch of the cover switch, before the switch itself
 * reacts.
 */
package app.ui.vault;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.galsanix.hidefile.ui.vault.SetCoverFragment;

/**
 * Marks that the user, not the list loading, works the default-cover switch.
 */
public final class SetCoverTouchListener implements View.OnTouchListener {
    public final SetCoverFragment fragment;

    public SetCoverTouchListener(SetCoverFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.checked = true;
        // Returning false leaves the touch unconsumed, so the switch still toggles as usual.
        return false;
    }
}
