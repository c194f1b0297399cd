/*
 * Serialises the download and install steps of a self-update on one HandlerThread: start records
 * the update and posts a DownloadTask, onDownloadComplete posts a lookup that checks a finished
 * download against its update_download row and DownloadManager status, and a successful one posts
 * an InstallTask. A download for the package that is still pending, running or paused blocks a new
 * one. The singleton lives on the application context, and the DownloadManager is kept in a static
 * field.
 */
package app.update;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Downloads an offered update through the system DownloadManager and installs it when the download
 * completes. All of its work runs on one worker thread, in the order it was posted.
 */
public class UpdateDownloader {

    public static DownloadManager downloadManager;
    static UpdateDownloader instance;

    public final Context context;
    public final DownloadHandler handler;
    public UpdateChecker.LocalAppInfo appInfo;
    public UpdateChecker.UpdateInfo updateInfo;
    public long downloadId = -1;

    private UpdateDownloader(Context context) {
        this.context = context;
        // The worker thread is started once per singleton, so everything posted to handler runs
        // one task at a time in posting order.
        HandlerThread thread = new HandlerThread("Worker Thread");
        thread.start();
        handler = new DownloadHandler(thread.getLooper(), this);
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static synchronized UpdateDownloader get(Context context) {
        if (instance == null) {
            instance = new UpdateDownloader(context.getApplicationContext());
        }
        // Refreshed on every get, so AppContext.context always holds the singleton's application
        // context.
        AppContext.context = instance.context;
        return instance;
    }

    /**
     * Downloads the update, unless a download for this package is still under way.
     */
    public void start(UpdateChecker.LocalAppInfo appInfo, UpdateChecker.UpdateInfo updateInfo) {
        // start is reached from check on the worker thread, so this database and DownloadManager
        // lookup runs there.
        if (isDownloading(appInfo.packageName)) {
            UpdateLog.logDebug("MarketUpdateDownload", "already downloading");
            return;
        }
        // Stored on the instance before the task is posted, so they are in place when the task
        // runs on the worker.
        this.appInfo = appInfo;
        this.updateInfo = updateInfo;
        handler.post(new DownloadTask(handler));
    }

    private boolean isDownloading(String packageName) {
        long id = -1;
        Cursor c = UpdateDatabase.getInstance(context).query("update_download", DownloadTable.columns,
                "package_name=?", new String[]{packageName}, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                id = c.getLong(c.getColumnIndex("download_id"));
            }
            c.close();
        }
        // No row for the package (id -1) or no DownloadManager means no download is under way.
        if (id == -1 || downloadManager == null) {
            return false;
        }
        // A download the DownloadManager no longer knows gives status 0, which matches none of the
        // three, so a stale row does not block a new download.
        int status = queryStatus(id);
        return status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING
                || status == DownloadManager.STATUS_PAUSED;
    }

    private int queryStatus(long id) {
        Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        int status = 0;
        if (c != null) {
            if (c.moveToFirst()) {
                status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
            c.close();
        }
        return status;
    }

    /**
     * Called when the DownloadManager reports a finished download; installs it if it is the update
     * recorded in update_download.
     */
    public void onDownloadComplete(final long id) {
        // The lookup is posted so it runs on the worker after any task already queued, not on the
        // receiver's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                String diffUrl = null;
                Cursor c = UpdateDatabase.getInstance(context).query("update_download", DownloadTable.columns,
                        "download_id=?", new String[]{String.valueOf(id)}, null, null, null);
                boolean found = false;
                if (c != null) {
                    if (c.moveToFirst()) {
                        found = true;
                        diffUrl = c.getString(c.getColumnIndex("diff_url"));
                    }
                    c.close();
                }
                // Only a download recorded in update_download is handled; any other id is ignored.
                if (!found || downloadManager == null) {
                    return;
                }
                String localUri = null;
                int status = 0;
                Cursor d = downloadManager.query(new DownloadManager.Query().setFilterById(id));
                if (d != null) {
                    if (d.moveToFirst()) {
                        status = d.getInt(d.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        localUri = d.getString(d.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    }
                    d.close();
                }
                // Only STATUS_SUCCESSFUL with a local URI installs; otherwise the status, 0 when
                // the id is unknown, is logged and nothing more happens.
                if (status != DownloadManager.STATUS_SUCCESSFUL || localUri == null) {
                    UpdateLog.logError("MarketUpdateDownload", "download " + id + " failed, status " + status);
                    return;
                }
                // The local URI becomes a plain file path; the flag tells InstallTask whether the
                // row recorded a non-empty diff_url, the patch download.
                handler.post(new InstallTask(handler, Uri.parse(localUri).getPath(), !TextUtils.isEmpty(diffUrl)));
            }
        });
    }

    /**
     * -1: external storage is not mounted; -2: the DownloadManager refused the request.
     */
    public static void reportDownloadError(int code) {
        UpdateLog.logError("MarketUpdateDownload", "download failed: " + code);
    }

    /**
     * Handler on the worker looper that also carries the downloader for the tasks posted to it.
     */
    public static class DownloadHandler extends Handler {

        public final UpdateDownloader downloader;

        public DownloadHandler(Looper looper, UpdateDownloader downloader) {
            super(looper);
            this.downloader = downloader;
        }
    }
}
