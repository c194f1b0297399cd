/*
 * Handles the policy dialog's decline button by closing the dialog and finishing the activity it
 * was created for. No preference is written, so the dialog appears again on the next start.
 */
package policy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * "Decline" of the policy dialog: nothing is stored and the screen closes.
 */
public class DeclineClickListener implements View.OnClickListener {
    public final PolicyDialogManager manager;
    public final Dialog dialog;
    public final Activity activity;

    public DeclineClickListener(PolicyDialogManager manager, Dialog dialog, Activity activity) {
        this.manager = manager;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish so it is not left attached to an activity that is
        // closing.
        dialog.dismiss();
        activity.finish();
    }
}
