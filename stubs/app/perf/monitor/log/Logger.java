/* Stand-in for the outside performance-monitor SDK (not served): a plain class with the members app.init.SdkInit uses. */
package app.perf.monitor.log;

import android.util.Log;

public class Logger {
    public static int level = 1;

    public static void warn(String tag, String... messages) {
        for (String message : messages) {
            Log.w(tag, message);
        }
    }
}
