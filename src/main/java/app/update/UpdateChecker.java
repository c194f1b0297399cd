/*
 * Runs one update check per process: init stores the debug flag, marks itself done and, when a
 * server is configured, posts check onto UpdateDownloader's worker thread. check reads the
 * installed package's name and version, queries the server through requestUpdate and hands a
 * strictly newer offer to UpdateDownloader.start. Every failure on the way is logged and ends the
 * check quietly.
 */
package app.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import common.prefs.AppPreferences;

/**
 * Asks the update server whether a newer version of the installed app exists; when one is offered,
 * UpdateDownloader downloads and installs it. The server's address is the "update_server" setting;
 * while it is not set, nothing is checked.
 */
public class UpdateChecker {

    public static final String SERVER_SETTING = "update_server";

    /** Set by the first init of the process; later calls return at once. */
    public static boolean initialized;

    public static void init(Context ctx, boolean debug) {
        if (initialized) {
            return;
        }
        SdkConfig.debug = debug;
        // Set before the server setting is read, so an init with no server configured still uses
        // up the process's one check.
        initialized = true;
        final String server = AppPreferences.getString(SERVER_SETTING, "");
        if (TextUtils.isEmpty(server)) {
            return;
        }
        final UpdateDownloader downloader = UpdateDownloader.get(ctx);
        // check does blocking network I/O, so it runs on the downloader's handler thread, queued
        // behind any work already posted there.
        downloader.handler.post(new Runnable() {
            @Override
            public void run() {
                check(downloader, server);
            }
        });
    }

    static void check(UpdateDownloader downloader, String server) {
        // Without the app's own package info there is nothing to compare against, so the check
        // stops.
        LocalAppInfo appInfo = getLocalAppInfo(downloader.context);
        if (appInfo == null) {
            return;
        }
        UpdateInfo updateInfo;
        try {
            updateInfo = requestUpdate(server, appInfo);
        } catch (Exception e) {
            UpdateLog.reportError("UpdateChecker", "update check failed", e);
            return;
        }
        // Only a strictly higher versionCode starts a download: installed 12 with offer 12 stops
        // here, offer 13 goes on. A missing versionCode in the answer reads as 0 and never passes.
        if (updateInfo == null || updateInfo.versionCode <= appInfo.versionCode) {
            UpdateLog.logDebug("UpdateChecker", "no update");
            return;
        }
        downloader.start(appInfo, updateInfo);
    }

    /**
     * GET <server>/check?package=..&versionCode=..; returns null when the answer offers no update.
     */
    static UpdateInfo requestUpdate(String server, LocalAppInfo appInfo) throws Exception {
        // buildUrl joins the server value and "check" with one slash; appendQueryParameter encodes
        // the package name and version.
        Uri uri = Uri.parse(UrlUtils.buildUrl(server, "check")).buildUpon()
                .appendQueryParameter("package", appInfo.packageName)
                .appendQueryParameter("versionCode", String.valueOf(appInfo.versionCode))
                .build();
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        // 15-second limits on connecting and on each read keep a silent server from holding the
        // worker thread without end.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            // Any status but 200 throws, and check logs it as a failed check.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("update server answered " + code);
            }
            // The whole body is buffered, then decoded as UTF-8 and parsed as a JSON object; a
            // malformed body throws JSONException, which check also catches.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            // A missing or false "update" means no offer; absent string fields default to empty,
            // matching UpdateInfo's own defaults.
            if (!json.optBoolean("update")) {
                return null;
            }
            UpdateInfo info = new UpdateInfo();
            info.host = json.optString("host", "");
            info.versionCode = json.optInt("versionCode");
            info.apkUrl = json.optString("apkUrl", "");
            info.apkHash = json.optString("apkHash", "");
            info.diffUrl = json.optString("diffUrl", "");
            info.diffHash = json.optString("diffHash", "");
            return info;
        } finally {
            // Runs on every path, including the ones that throw.
            connection.disconnect();
        }
    }

    /**
     * Reads the app's own PackageInfo and copies its name, versionCode, label and installed APK
     * path; a NameNotFoundException is logged and gives null.
     */
    public static LocalAppInfo getLocalAppInfo(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            LocalAppInfo info = new LocalAppInfo();
            info.packageName = packageInfo.packageName;
            info.versionCode = packageInfo.versionCode;
            info.displayName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
            info.sourceDir = packageInfo.applicationInfo.sourceDir;
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            UpdateLog.reportError("UpdateChecker", e.toString(), e);
            return null;
        }
    }

    /**
     * The installed app.
     */
    public static class LocalAppInfo {
        public String packageName;
        public String displayName;
        /**
         * Path of the installed APK.
         */
        public String sourceDir;
        public int versionCode;
    }

    /**
     * The server's answer: the new version, where to get it (host + apkUrl, or host + diffUrl for a
     * patch against the installed APK) and the hashes the files must have.
     */
    public static class UpdateInfo {
        public String host = "";
        public int versionCode;
        public String apkUrl = "";
        public String apkHash = "";
        public String diffUrl = "";
        public String diffHash = "";
    }
}
