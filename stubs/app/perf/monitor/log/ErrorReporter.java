/* Stand-in for the outside performance-monitor SDK (not served): a plain class with the members app.init.SdkInit uses. */
package app.perf.monitor.log;

import android.util.Log;

public class ErrorReporter {
    public static boolean enabled;

    public static void report(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
