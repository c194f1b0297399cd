/*
 * Combines a base address with a path for the update requests.
 */
package app.update;

import android.net.Uri;
import android.text.TextUtils;

public class UrlUtils {

    /**
     * Joins host and path with one "/" between them. A path that is already absolute (has a scheme)
     * is returned as it is.
     */
    public static String buildUrl(String host, String path) {
        if (TextUtils.isEmpty(path)) {
            return host;
        }
        if (TextUtils.isEmpty(host) || Uri.parse(path).getScheme() != null) {
            return path;
        }
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        // Example: host "a/" with path "b" gives "a/b", and host "a" with path "/b" gives "a/b" as
        // well.
        return path.startsWith("/") ? host + path : host + "/" + path;
    }
}
