/*
 * Runs the self-update flow under Robolectric: the check MainActivity starts, the download
 * request, the hash check of the finished file and the installer intent. The test completes each
 * download itself. It fetches the URL, writes the destination file, marks it successful and
 * broadcasts completion, then idles the main looper and the downloader's worker looper in that
 * order. setUp and tearDown reset every static the flow keeps (checker flag, downloader,
 * database), so each test acts as a fresh process.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.ui.vault.VaultFilesHost;

import app.update.server.UpdateServer;
import common.prefs.AppPreferences;
import io.sigpipe.jbsdiff.Diff;

/**
 * Self-update: the check against the stand-in server (which offers this app's own APK, version code 1),
 * the download (done here as the system's DownloadManager would), the hash check and the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateFlowTest {

    private static final String INSTALLER = "com.android.packageinstaller";
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private Application context;
    private UpdateServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Static state left by other tests is cleared before the update check can read it.
        VaultFilesHost.resetStatics();
        // each test is a new process: the check has not run yet
        UpdateChecker.initialized = false;
        // Storage is reported as mounted; one test switches it off to check that nothing is
        // downloaded.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = UpdateServer.start(new File("target/resources.ap_"));
        // commit writes synchronously, so the checker reads this server address as soon as the
        // main screen opens.
        AppPreferences.preferences.edit().putString(UpdateChecker.SERVER_SETTING, server.getAddress()).commit();

        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        ComponentName installer = new ComponentName(INSTALLER, INSTALLER + ".InstallStart");
        // An exported installer activity with a VIEW filter for content URIs of the APK type makes
        // the install intent resolve to this package.
        packageManager.addActivityIfNotPresent(installer).exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("content");
        filter.addDataType(APK_TYPE);
        packageManager.addIntentFilterForActivity(installer, filter);
    }

    @After
    public void tearDown() {
        server.stop();
        dropDownloader();
        if (UpdateDatabase.instance != null) {
            UpdateDatabase.instance.close();
            UpdateDatabase.instance = null;
        }
    }

    private void dropDownloader() {
        if (UpdateDownloader.instance != null) {
            // quitSafely stops the worker after tasks already due. Clearing the instance makes the
            // next use build a new downloader, as after a restart.
            UpdateDownloader.instance.handler.getLooper().quitSafely();
            UpdateDownloader.instance = null;
        }
    }

    private void installedVersion(int versionCode) {
        // The server offers version 1. Setting 0 makes an update available, and leaving the value
        // as it is gives the same version and no update.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode =
                versionCode;
    }

    /** MainActivity.onCreate starts the check. */
    private void openMainScreen() {
        // setup runs the activity's lifecycle up to resumed, which starts the check.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The check runs on the downloader's worker looper, so it must be idled before counting
        // download requests.
        idleWorker();
    }

    private void idleWorker() {
        shadowOf(UpdateDownloader.instance.handler.getLooper()).idle();
    }

    private ShadowDownloadManager downloads() {
        return shadowOf(UpdateDownloader.downloadManager);
    }

    /** Does what the system DownloadManager does: fetches the file, stores it, announces completion. */
    private void completeDownload(long id, boolean corrupt) throws Exception {
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(id));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            in.transferTo(bytes);
        }
        byte[] content = bytes.toByteArray();
        if (corrupt) {
            // Flipping the lowest bit of the middle byte keeps the size but changes the hash; for
            // a 1000-byte file, byte 500 is altered.
            content[content.length / 2] ^= 1;
        }
        Files.write(new File(request.getDestination().getPath()).toPath(), content);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // The main looper delivers the completion broadcast, and then the worker looper runs the
        // work it posts.
        shadowOf(Looper.getMainLooper()).idle();
        idleWorker();
    }

    /** The install request among the activities started so far (all of them are taken), or null. */
    private Intent takeInstallIntent() {
        Intent install = null;
        // Every started activity is taken from the queue, so a later call sees only new ones. If
        // several install intents were started, the last one wins.
        for (Intent intent; (intent = shadowOf(context).getNextStartedActivity()) != null; ) {
            if (APK_TYPE.equals(intent.getType())) {
                install = intent;
            }
        }
        return install;
    }

    private void assertInstallerOpened(String pathEnd) {
        Intent intent = takeInstallIntent();
        assertNotNull("installer not opened", intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(APK_TYPE, intent.getType());
        assertEquals(INSTALLER, intent.getPackage());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("content", intent.getData().getScheme());
        // The APK is shared through a content URI whose authority is the package name plus
        // ".provider", not through a file path.
        assertEquals(context.getPackageName() + ".provider", intent.getData().getAuthority());
        assertTrue(intent.getData().getPath(), intent.getData().getPath().endsWith(pathEnd));
    }

    @Test
    public void newerVersionIsDownloadedVerifiedAndHandedToTheInstaller() throws Exception {
        installedVersion(0);
        openMainScreen();

        assertEquals(1, downloads().getRequestCount());
        long id = UpdateDownloader.instance.downloadId;
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(id));
        // The request URL is the configured server address plus "/apk/update.apk".
        assertEquals(server.getAddress() + "/apk/update.apk", request.getUri().toString());
        // The file name is the package name, an underscore and the offered version code, which
        // here gives "_1.apk".
        assertTrue(request.getDestination().getPath().endsWith("/xiaomi_update_sdk/" + context.getPackageName() + "_1.apk"));

        completeDownload(id, false);
        assertInstallerOpened("_1.apk");
    }

    @Test
    public void sameVersionIsNoUpdate() {
        openMainScreen();
        // Without an update, no download request is made.
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void fileWithAWrongHashIsNotInstalled() throws Exception {
        installedVersion(0);
        openMainScreen();
        completeDownload(UpdateDownloader.instance.downloadId, true);
        // The corrupted file fails the hash check, so no install intent is started.
        assertNull(takeInstallIntent());
    }

    @Test
    public void completionAfterTheProcessWasGoneInstallsFromTheStoredDownload() throws Exception {
        installedVersion(0);
        openMainScreen();
        long id = UpdateDownloader.instance.downloadId;
        // The downloader is dropped before completion, so the broadcast must lead to installation
        // without the instance that started the download.
        dropDownloader();

        completeDownload(id, false);
        assertInstallerOpened("_1.apk");
    }

    @Test
    public void anAlreadyDownloadedUpdateIsInstalledWithoutDownloadingAgain() throws Exception {
        installedVersion(0);
        openMainScreen();
        completeDownload(UpdateDownloader.instance.downloadId, false);
        assertNotNull(takeInstallIntent());
        // a second main screen in this process checks no more
        openMainScreen();
        // The checker flag is already set, so this second open makes no check and starts no
        // install.
        assertNull(takeInstallIntent());

        // the next process checks again
        UpdateChecker.initialized = false;
        openMainScreen();
        // The count is still 1: the earlier request, with no new one. The file already downloaded
        // is installed directly.
        assertEquals(1, downloads().getRequestCount());
        assertInstallerOpened("_1.apk");
    }

    @Test
    public void nothingIsDownloadedWithoutExternalStorage() {
        installedVersion(0);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        openMainScreen();
        // With storage removed, no request is made even though an update is offered.
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void aPatchIsAppliedToTheInstalledApkAndChecked() throws Exception {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "xiaomi_update_sdk");
        dir.mkdirs();
        byte[] newApk = Files.readAllBytes(new File("target/resources.ap_").toPath());
        byte[] oldApk = newApk.clone();
        // The old APK differs from the new one in one byte, at a third of its length, so Diff.diff
        // produces a real patch from old to new.
        oldApk[oldApk.length / 3] ^= 0x55;
        File installed = new File(context.getFilesDir(), "installed.apk");
        Files.write(installed.toPath(), oldApk);
        File patch = new File(dir, "patch_1.apk");
        ByteArrayOutputStream patchBytes = new ByteArrayOutputStream();
        Diff.diff(oldApk, newApk, patchBytes);
        Files.write(patch.toPath(), patchBytes.toByteArray());
        File newFile = new File(context.getFilesDir(), "new.apk");
        Files.write(newFile.toPath(), newApk);

        UpdateDownloader downloader = UpdateDownloader.get(context);
        downloader.appInfo = UpdateChecker.getLocalAppInfo(context);
        // Pointing sourceDir at the old file makes the patch apply to it instead of to the running
        // app's APK.
        downloader.appInfo.sourceDir = installed.getAbsolutePath();
        downloader.updateInfo = new UpdateChecker.UpdateInfo();
        downloader.updateInfo.apkHash = FileHashUtils.getFileHash(newFile);
        // diffHash is set to the hash of the new APK, not of the patch, so the first run must
        // reject the patch and start nothing.
        downloader.updateInfo.diffHash = downloader.updateInfo.apkHash;
        new InstallTask(downloader.handler, patch.getAbsolutePath(), true).run();
        assertNull(takeInstallIntent());

        // With diffHash equal to the patch's hash, and apkHash equal to the hash of the expected
        // result, both checks pass.
        downloader.updateInfo.diffHash = FileHashUtils.getFileHash(patch);
        new InstallTask(downloader.handler, patch.getAbsolutePath(), true).run();
        // The patched APK is written next to the patch, with ".apk" appended to the patch's name.
        assertInstallerOpened("patch_1.apk.apk");
    }
}
