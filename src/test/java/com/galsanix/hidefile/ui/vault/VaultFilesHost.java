package com.galsanix.hidefile.ui.vault;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.galsanix.hidefile.MainActivity;
import com.galsanix.hidefile.R;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.files.FileUtils;
import app.files.HideConfig;
import app.model.FolderItem;

/** Test host for the vault file screens: an empty vault, the real MainActivity and its graph. */
public final class VaultFilesHost {
    public final MainActivity activity;

    public VaultFilesHost() {
        resetStatics();
        HideConfig.init();
        FileUtils.deleteDir(new File(HideConfig.baseDir));
        HideConfig.ensureDirs();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        shadowOf(activity.getApplication()).clearNextStartedActivities();
    }

    /**
     * Library state that outlives a test's sandbox: the click debouncer's flag (its re-enabling post
     * dies with the test's looper) and FileProvider's roots, cached from the first test's storage.
     */
    public static void resetStatics() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A file hidden in folder, with its original path recorded. */
    public static File hide(String folder, String name, String originalPath) {
        File file = new File(new File(HideConfig.hideDir, folder), name);
        FileUtils.writeText(file, name);
        FileUtils.writeText(FileUtils.recordFile(name), originalPath);
        return file;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            SystemClock.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens folder the way a folder tap does: it becomes the current folder, then the detail. */
    public DetailVaultFragment openFolder(String folder) {
        new File(HideConfig.hideDir, folder).mkdirs();
        activity.toolbarConfig = new FolderItem(null, folder);
        DetailVaultFragment fragment = navigate(R.id.detailVaultFragment, null);
        await(() -> fragment.adapter.getItemCount() == fragment.selectedFiles.size()
                && fragment.rcvFile.getChildCount() == fragment.selectedFiles.size() && fragment.selectedFiles.size() > 0
                || new File(HideConfig.hideDir, folder).list().length == 0);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T navigate(int id, Bundle args) {
        activity.navController.navigate(id, args);
        idle();
        return (T) shown();
    }

    public Fragment shown() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
