/*
 * Verifies a downloaded update and hands it to a system installer activity. If the downloader lost
 * appInfo or updateInfo, it reloads them from local app info and the first update_download row for
 * the package. For diff downloads it checks the diff hash, patches the installed apk at
 * appInfo.sourceDir into a new file and deletes the patch. It then compares the resulting file's
 * hash with apkHash and stops on a mismatch. On success it builds a VIEW intent with a content URI
 * on Android N and later, or a file URI below that, and sends it to the first enabled, exported
 * activity that resolves it.
 */
package app.update;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.xiaomi.market.sdk.Patcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.support.text.util.StringUtils;

public class InstallTask implements Runnable {

    public final UpdateDownloader.DownloadHandler owner;
    public final String path;
    public final boolean needsPatch;

    public InstallTask(UpdateDownloader.DownloadHandler owner, String path, boolean needsPatch) {
        this.owner = owner;
        this.path = path;
        this.needsPatch = needsPatch;
    }

    @Override
    public void run() {
        // An empty or null path means there is nothing to install.
        if (TextUtils.isEmpty(this.path)) {
            return;
        }

        // If either object is missing, both are rebuilt: appInfo is replaced even when only
        // updateInfo was null.
        if (this.owner.downloader.appInfo == null || this.owner.downloader.updateInfo == null) {
            this.owner.downloader.appInfo = UpdateChecker.getLocalAppInfo(this.owner.downloader.context);
            if (this.owner.downloader.appInfo != null) {
                // retrieve download info from local database
                Cursor c = null;
                try {
                    UpdateDatabase database = UpdateDatabase.getInstance(this.owner.downloader.context);
                    c = database.query("update_download", DownloadTable.columns, "package_name=?", new String[]{this.owner.downloader.appInfo.packageName}, null, null, null);
                    // Only the first matching row is read; if there is none, updateInfo keeps its
                    // previous value.
                    if (c != null && c.moveToFirst()) {
                        this.owner.downloader.downloadId = c.getLong(c.getColumnIndex("download_id"));
                        UpdateChecker.UpdateInfo updateInfo = new UpdateChecker.UpdateInfo();
                        updateInfo.versionCode = c.getInt(c.getColumnIndex("version_code"));
                        updateInfo.apkUrl = c.getString(c.getColumnIndex("apk_url"));
                        updateInfo.apkHash = c.getString(c.getColumnIndex("apk_hash"));
                        updateInfo.diffUrl = c.getString(c.getColumnIndex("diff_url"));
                        updateInfo.diffHash = c.getString(c.getColumnIndex("diff_hash"));
                        this.owner.downloader.updateInfo = updateInfo;
                    }
                } catch (Throwable th) {
                    // The cursor is closed before rethrowing; the normal path closes it after the
                    // try block.
                    if (c != null) {
                        c.close();
                    }
                    throw th;
                }
                if (c != null) {
                    c.close();
                }
            }
        }
        // get apk path, or patch it if diff download
        String apkPath = this.path;
        if (this.needsPatch) {
            String apkHash = this.owner.downloader.updateInfo.diffHash;
            UpdateDownloader.DownloadHandler thisTask = this.owner;
            boolean validPatchFile = true;
            // An empty diffHash skips the check, so the patch file is used unverified.
            if (!TextUtils.isEmpty(apkHash)) {
                validPatchFile = TextUtils.equals(FileHashUtils.getFileHash(new File(apkPath)), apkHash);
            }

            if (validPatchFile) {
                // The output sits beside the patch with ".apk" appended, e.g. ".../pkg_42.apk"
                // becomes ".../pkg_42.apk.apk".
                String patchedPath = StringUtils.concat(apkPath, ".apk");
                String srcPath = null;
                if (thisTask.downloader.appInfo != null && !TextUtils.isEmpty(thisTask.downloader.appInfo.sourceDir)) {
                    srcPath = thisTask.downloader.appInfo.sourceDir;
                }
                if (srcPath != null) {
                    // patch the installed package's source apk into a new apk
                    new Patcher().applyPatch(srcPath, patchedPath, this.path);
                    try {
                        new File(this.path).delete();
                    } catch (Exception e) {
                        // ignore
                    }
                    apkPath = patchedPath;
                } else {
                    // A null apkPath makes verification below fail, which ends the task with a
                    // logged error.
                    apkPath = null;
                }
            } else {
                apkPath = null;
            }
        }
        // verify the patched or downloaded apk
        boolean verifySuccess = false;
        if (!TextUtils.isEmpty(apkPath)) {
            // Cached, downloaded and patched files all have to match the full-apk hash before
            // install.
            verifySuccess = TextUtils.equals(FileHashUtils.getFileHash(new File(apkPath)), this.owner.downloader.updateInfo.apkHash);
        }
        if (!verifySuccess) {
            UpdateLog.logError("MarketUpdateDownload", "verify downloaded apk failed");
            return;
        }

        UpdateDownloader update = this.owner.downloader;
        Uri fileUri = null;
        if (DeviceInfo.sdkVersion >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(update.context, update.context.getPackageName() + ".provider", new File(apkPath));
        } else {
            fileUri = Uri.parse("file://" + apkPath);
        }
        Intent installIntent = new Intent("android.intent.action.VIEW");
        installIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        List<ResolveInfo> resolveInfo;
        try {
            resolveInfo = AppContext.context.getPackageManager().queryIntentActivities(installIntent, 0);
        } catch (Exception e2) {
            UpdateLog.reportError("PkgUtils", e2.getMessage(), e2);
            resolveInfo = null;
        }
        // A null result becomes an empty list, so the loop runs zero times and the "no activity"
        // branch logs.
        if (resolveInfo == null) {
            resolveInfo = new ArrayList<ResolveInfo>();
        }
        String packageName = null;
        // The first enabled, exported activity in the order queryIntentActivities returns is
        // chosen.
        for (ResolveInfo info : resolveInfo) {
            ActivityInfo info2 = info.activityInfo;
            if (info2.enabled) {
                if (info2.exported) {
                    packageName = info2.packageName;
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(packageName)) {
            UpdateLog.logError("MarketUpdateDownload", "no activity found to install apk");
        } else {
            // Only content URIs need an explicit read grant to the chosen installer package.
            if (TextUtils.equals(fileUri.getScheme(), "content")) {
                update.context.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            installIntent.setPackage(packageName);
            // NEW_TASK is required because the context used to start the activity may not be an
            // Activity.
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            update.context.startActivity(installIntent);
        }
    }
}
