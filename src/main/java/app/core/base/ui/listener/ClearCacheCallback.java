/*
 * Deletes everything inside the activity's cache folder, depth first, and then shows the
 * recomputed size on the fragment's cache row.
 */
package app.core.base.ui.listener;

import com.galsanix.hidefile.ui.setting.SettingFragment;

import app.files.FileUtils;

import java.io.File;
import java.util.concurrent.Callable;

/** Empties the app's cache folder and shows the size that is left on the row. */
public final class ClearCacheCallback implements Callable<Void> {
    public final SettingFragment fragment;

    public ClearCacheCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void call() {
        // getActivity must not be null at this point. listFiles returns null when the folder
        // cannot be listed, and then nothing is deleted.
        File[] files = fragment.getActivity().getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
        fragment.infCleanCache.setTextSub(FileUtils.formatSize(fragment.calculateCacheSize()));
        return null;
    }

    /**
     * Children go first because a folder can only be removed once it is empty. For a plain file
     * listFiles returns null, so the file is deleted directly.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // The result of delete is ignored. Anything that survives is still counted in the size
        // shown afterwards.
        file.delete();
    }
}
