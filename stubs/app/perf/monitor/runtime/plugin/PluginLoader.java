/* Stand-in for the outside performance-monitor SDK (not served): a plain class with the members app.init.SdkInit uses. */
package app.perf.monitor.runtime.plugin;

import android.app.Application;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.perf.monitor.base.api.Plugin;

public class PluginLoader {
    public static final Map<String, Plugin> plugins = new HashMap<>();
    public static final Map<String, Class<? extends Plugin>> pluginClasses = new HashMap<>();
    public static boolean initialized;
    public static Application application;
    public static SdkCore core;

    /** Creates the plugin from its class and keeps it under its name. */
    public static void loadPlugin(String name, Class<?> pluginClass, JSONObject params) {
        try {
            plugins.put(name, (Plugin) pluginClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.w("PluginLoader", "cannot load " + name, e);
        }
    }
}
