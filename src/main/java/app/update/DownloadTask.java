/*
 * Starts or short-circuits the download of an update package. It requires writable external
 * storage and the shared UpdateDownloader.downloadManager, then works out a per-version file path.
 * If a file already there matches the expected full-apk hash, it posts an InstallTask at once.
 * Otherwise it deletes the file and enqueues a DownloadManager request for the diff URL or the
 * full URL. Finally it stores the resulting downloadId and update details in the update_download
 * table, so install code can rebuild them later. It reads appInfo and updateInfo from
 * owner.downloader and writes downloadId back to it.
 */
package app.update;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import app.support.text.util.StringUtils;

public class DownloadTask implements Runnable {

    public final UpdateDownloader.DownloadHandler owner;

    public DownloadTask(UpdateDownloader.DownloadHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // external storage must be mounted writable
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts as ready, so a read-only mount also reports error -1.
        boolean storageIsReady = Environment.MEDIA_MOUNTED.equals(state);
        if (!storageIsReady) {
            UpdateDownloader.reportDownloadError(-1);
            return;
        }
        // With no download manager the task stops silently, without reporting an error.
        if (UpdateDownloader.downloadManager == null) {
            return;
        }

        File apkFile = this.getApkFile();
        // getApkFile returns null when the app's external files directory is unavailable.
        if (apkFile == null) {
            return;
        }

        if (apkFile.exists()) {
            // if file existed, check file's checksum
            String apkFileHash = FileHashUtils.getFileHash(apkFile);
            if (TextUtils.equals(apkFileHash, this.owner.downloader.updateInfo.apkHash)) {
                // the file has been download before, install directly now
                this.owner.post(new InstallTask(this.owner, apkFile.getAbsolutePath(), false));
                return;
            } else {
                // else delete the file to download it again
                apkFile.delete();
            }
        }

        UpdateDownloader.DownloadHandler thisTask = this.owner;
        // should use diff url?
        boolean useDiffUrl = !TextUtils.isEmpty(this.owner.downloader.updateInfo.diffUrl);
        String url = useDiffUrl ? thisTask.downloader.updateInfo.diffUrl :
                thisTask.downloader.updateInfo.apkUrl;
        url = UrlUtils.buildUrl(thisTask.downloader.updateInfo.host, url);
        Uri uri = Uri.parse(url);
        // The download targets the same path that getApkFile gives, so the exists() check above
        // finds it on the next run.
        Uri destinationUri = Uri.parse("file://" + apkFile.getAbsolutePath());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setMimeType("application/apk-ota");
        request.setTitle(thisTask.downloader.appInfo.displayName);
        if (destinationUri != null) {
            request.setDestinationUri(destinationUri);
        }
        try {
            // downloadId is set on the shared downloader before the insert below, which reads it
            // back.
            thisTask.downloader.downloadId =
                    UpdateDownloader.downloadManager.enqueue(request);
        } catch (Throwable e) {
            UpdateLog.logError("MarketUpdateDownload", e.toString());
            // When enqueue fails, no database row is written for this attempt.
            UpdateDownloader.reportDownloadError(-2);
            return;
        }

        // save information to database
        ContentValues values = new ContentValues();
        values.put("package_name", thisTask.downloader.appInfo.packageName);
        values.put("download_id", thisTask.downloader.downloadId);
        values.put("version_code", thisTask.downloader.updateInfo.versionCode);
        values.put("apk_url", thisTask.downloader.updateInfo.apkUrl);
        values.put("apk_hash", thisTask.downloader.updateInfo.apkHash);
        values.put("diff_url", thisTask.downloader.updateInfo.diffUrl);
        values.put("diff_hash", thisTask.downloader.updateInfo.diffHash);
        values.put("apk_path", apkFile.getAbsolutePath());
        UpdateDatabase dbHelper = UpdateDatabase.getInstance(AppContext.context);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // INSERT OR REPLACE overwrites a conflicting row rather than failing, so repeated
        // downloads do not raise constraint errors.
        SQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO update_download(package_name,download_id,version_code,apk_url,apk_hash,diff_url,diff_hash,apk_path) VALUES(?,?,?,?,?,?,?,?)");
        // bindString rejects null, so every string field bound here must be non-null, even if it
        // is empty.
        statement.bindString(1, values.getAsString("package_name"));
        statement.bindLong(2, values.getAsLong("download_id"));
        // The int version code is widened to long for bindLong.
        statement.bindLong(3, values.getAsInteger("version_code"));
        statement.bindString(4, values.getAsString("apk_url"));
        statement.bindString(5, values.getAsString("apk_hash"));
        statement.bindString(6, values.getAsString("diff_url"));
        statement.bindString(7, values.getAsString("diff_hash"));
        statement.bindString(8, values.getAsString("apk_path"));
        statement.execute();
        statement.close();
    }

    /**
     * Builds <external Downloads dir>/<sdk folder>/<packageName>_<versionCode>.apk, for example
     * com.example.app_42.apk, creating the folder if needed; each version gets its own file name.
     */
    private File getApkFile() {
        File file = null;
        File external = this.owner.downloader.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (external != null) {
            File dtd = new File(external.getAbsolutePath() + "/xiaomi_update_sdk");
            if (!dtd.exists()) {
                dtd.mkdirs();
            }
            file = new File(StringUtils.appendAndToString(new StringBuilder().append(dtd.getAbsolutePath()).append("/")
                    .append(this.owner.downloader.appInfo.packageName).append("_"),
                    this.owner.downloader.updateInfo.versionCode, ".apk"));
        }
        return file;
    }
}
