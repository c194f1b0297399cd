/* Stand-in for the outside performance-monitor SDK (not served): a plain class with the members app.init.SdkInit uses. */
package app.perf.monitor.config;

public class SdkConfig {
    public static String appKey;
    public static String appVersion;
    public static String appUser;
    public static Boolean debugEnabled = false;
    public static String appChannel;
}
