/* Stand-in for the outside performance-monitor SDK (not served): a plain class with the members app.init.SdkInit uses. */
package app.perf.monitor.config.framework;

public class ConfigHolder {
    public static String sdkVersion;
}
