/*
 * Used as the completion action after the new PIN is saved. If the fragment has lost its context
 * it does nothing; otherwise it shows a success toast and calls goBack.
 */
package app.hide.core.ui.setting;

import android.widget.Toast;

import com.galsanix.hidefile.R;
import com.galsanix.hidefile.ui.setting.ChangeUnlockPinFragment;

import io.reactivex.rxjava3.functions.Action;

/** Runs after the new PIN is stored: confirms it and leaves the screen. */
public final class PasswordChangeCallback implements Action {
    public final ChangeUnlockPinFragment fragment;

    public PasswordChangeCallback(ChangeUnlockPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A detached fragment has no context to show the toast with, so both the toast and goBack
        // are skipped.
        if (fragment.getContext() == null) {
            return;
        }
        Toast.makeText(fragment.getContext(), R.string.modify_successfully, Toast.LENGTH_SHORT).show();
        fragment.goBack();
    }
}
