/* Stand-in for the outside performance-monitor SDK (not served): a plain class with the members app.init.SdkInit uses. */
package app.perf.monitor.runtime.plugin.config;

import org.json.JSONObject;

public class PluginConfig {
    public String name;
    public boolean enabled;
    public JSONObject params;

    public PluginConfig(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
