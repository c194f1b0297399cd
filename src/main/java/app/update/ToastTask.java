/*
 * Shows a short toast for a string resource id using the shared AppContext, so it should be run on
 * a looper thread.
 */
package app.update;

import android.widget.Toast;

public final class ToastTask implements Runnable {

    public final int messageRes;

    public ToastTask(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public void run() {
        Toast.makeText(AppContext.context, messageRes, Toast.LENGTH_SHORT).show();
    }
}
