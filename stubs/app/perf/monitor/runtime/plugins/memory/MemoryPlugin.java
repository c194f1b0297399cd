/* Stand-in for the outside performance-monitor SDK (not served): a plain class with the members app.init.SdkInit uses. */
package app.perf.monitor.runtime.plugins.memory;

import app.perf.monitor.base.api.Plugin;

public class MemoryPlugin extends Plugin {
}
