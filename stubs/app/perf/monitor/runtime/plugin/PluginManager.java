/* Stand-in for the outside performance-monitor SDK (not served): a plain class with the members app.init.SdkInit uses. */
package app.perf.monitor.runtime.plugin;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.perf.monitor.runtime.plugin.config.PluginConfig;

public class PluginManager {
    public static final Set<String> disabledPlugins = new HashSet<>();
    public static final Map<String, PluginConfig> plugins = new LinkedHashMap<>();
}
