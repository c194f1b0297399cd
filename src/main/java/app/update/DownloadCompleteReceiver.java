/*
 * Forwards the id of every finished DownloadManager download to the UpdateDownloader singleton,
 * which checks it against the recorded update.
 */
package app.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Told by the DownloadManager that a download finished (declared in the manifest, so it also runs
 * when the app's process was gone meanwhile).
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        // A broadcast without the id extra falls back to -1 and is ignored.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (id != -1) {
            UpdateDownloader.get(context).onDownloadComplete(id);
        }
    }
}
