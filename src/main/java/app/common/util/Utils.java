/*
 * File helpers: one resolves and creates an app-private folder and returns its path, the other
 * closes a stream and ignores I/O failures.
 */
package app.common.util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class Utils {

    /**
     * The app's own folder sub, on external storage when external is true (falling back to internal
     * storage when that is not available).
     */
    public static String getStorageDir(Context context, String sub, boolean external) {
        // getExternalFilesDir returns null when external storage is not available. That null, like
        // external being false, leads to internal storage.
        File base = external ? context.getExternalFilesDir(null) : null;
        if (base == null) {
            base = context.getFilesDir();
        }
        // A null or empty sub means the base folder itself.
        File dir = sub == null || sub.isEmpty() ? base : new File(base, sub);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Only IOException is swallowed. Any other exception still propagates.
            closeable.close();
        } catch (IOException e) {
            // nothing to do
        }
    }
}
