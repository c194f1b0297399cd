/*
 * Handles the policy dialog's agree button by storing consent, closing the dialog and telling the
 * callback. The manager field is kept but never read in this class.
 */
package policy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * "Agree" of the policy dialog: stores the consent (prefs file "rule", key "rule"), so the dialog
 * is not shown again, and keeps the screen open.
 */
public class AgreeClickListener implements View.OnClickListener {
    public final PolicyDialogManager manager;
    public final Dialog dialog;
    public final Activity activity;
    public final PolicyDialogManager.Callback callback;

    public AgreeClickListener(PolicyDialogManager manager, Dialog dialog, Activity activity, PolicyDialogManager.Callback callback) {
        this.manager = manager;
        this.dialog = dialog;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Consent goes to a preferences file named "rule" under the key "rule". This is a separate
        // store from AppPreferences.
        activity.getSharedPreferences("rule", Context.MODE_PRIVATE).edit().putBoolean("rule", true).apply();
        dialog.dismiss();
        // The callback runs after dismiss, with true, and its receiver treats true as keeping the
        // screen open. A null callback throws here after consent is already stored.
        callback.finishIfDeclined(true);
    }
}
