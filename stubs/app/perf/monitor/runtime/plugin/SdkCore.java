/* Stand-in for the outside performance-monitor SDK (not served): a plain class with the members app.init.SdkInit uses. */
package app.perf.monitor.runtime.plugin;

import app.perf.monitor.base.api.Reporter;

public class SdkCore {
    public Reporter reporter;
    /** Set by app.init.InitTask on the main thread. */
    public boolean started;
}
