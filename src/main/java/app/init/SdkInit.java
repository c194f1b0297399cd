/*
 * Starts the monitoring SDK from one InitParams object. initialize checks the required fields,
 * sets the logger level and the error reporter switch, then calls setupSdk. setupSdk copies app
 * settings into static SdkConfig fields. It fills the shared DeviceInfo from live collectors, then
 * from a cached file, then from loaders for anything still missing. It then rebuilds the static
 * plugin table, creates an SdkCore with a reporter, posts an InitTask to the main handler, and
 * loads each enabled plugin through PluginLoader. Most state is static, so each call overwrites
 * what the last call set.
 */
package app.init;

import android.app.Application;
import android.text.TextUtils;

import app.common.util.Utils;
import app.perf.monitor.base.api.Plugin;
import app.perf.monitor.base.api.Reporter;
import app.perf.monitor.config.DeviceInfo;
import app.perf.monitor.config.SdkConfig;
import app.perf.monitor.config.framework.ConfigHolder;
import app.perf.monitor.log.ErrorReporter;
import app.perf.monitor.log.Logger;
import app.perf.monitor.runtime.plugin.PluginLoader;
import app.perf.monitor.runtime.plugin.PluginManager;
import app.perf.monitor.runtime.plugin.SdkCore;
import app.perf.monitor.runtime.plugin.config.PluginConfig;
import app.perf.monitor.runtime.plugins.appevent.AppEventDetectPlugin;
import app.perf.monitor.runtime.plugins.cpu.CpuPlugin;
import app.perf.monitor.runtime.plugins.memory.MemoryPlugin;
import app.perf.monitor.runtime.plugins.startup.StartPrefPlugin;
import app.perf.monitor.runtime.plugins.upload.UploadPlugin;
import app.perf.monitor.runtime.thread.MainHandler;
import app.support.text.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Map;

import org.json.JSONObject;

/**
 * the init entry of the SDK
 */
public class SdkInit {

    /**
     * Holds the object built by the last call to initialize.
     */
    public static SdkInit instance;
    /**
     * the global sdk core
     */
    public SdkCore core = null;
    /**
     * the application
     */
    public Application application = null;

    /**
     * construct
     */
    public SdkInit(Application application) {
        // core stays null until setupSdk creates it.
        this.application = application;
    }

    /**
     * setup the SDK with the given parameters.
     */
    public final boolean setupSdk(InitParams initParams) {
        // assemble the build parameters.
        Boolean enabledDebug = false;
        String appKey = initParams.appKey;
        String appVersion = initParams.appVersion;
        String appUser = initParams.appUser;

        // The static SDK version is published before the appKey check, so it is set even when that
        // check throws.
        ConfigHolder.sdkVersion = InitParams.sdkVersion;
        String previousAppKey = SdkConfig.appKey;
        // TextUtils.isEmpty is true for both null and "", so either throws here before any
        // SdkConfig field is written.
        if (TextUtils.isEmpty(appKey)) {
            throw new RuntimeException("AppParam Error : appKey is necessary!");
        }

        // These statics are overwritten on every call, and debug is always off here.
        SdkConfig.appKey = appKey;
        SdkConfig.appVersion = appVersion;
        SdkConfig.appUser = appUser;
        SdkConfig.debugEnabled = enabledDebug;
        SdkConfig.appChannel = "undefined";

        // init the device info.
        DeviceInfo deviceInfo = DeviceInfo.Holder.INSTANCE;
        // DeviceInfo is a shared holder instance, so repeated setups mutate the same object.
        Application context = application;
        deviceInfo.context = context;
        // The cache path is the storage directory that Utils returns, then the platform separator,
        // then the file name.
        deviceInfo.infoFilePath = StringUtils.concat(new StringBuilder().append(Utils.getStorageDir(context, "", false)),
                File.separator, "gpu_cpu.info");
        // The cache read below runs after these collectors, so any field it reads replaces what
        // they set.
        deviceInfo.collectSystemInfo();
        deviceInfo.collectDisplayInfo();
        deviceInfo.collectMemoryInfo();
        deviceInfo.collectStorageInfo();
        deviceInfo.collectRuntimeInfo();
        File file = new File(deviceInfo.infoFilePath);
        if (file.exists()) {
            deviceInfo.infoFileFound = true;
            // read the cached device info, one value per line.
            BufferedReader reader = null;
            try {
                // The file is read in a fixed order, one value per line: GPU vendor, GPU renderer,
                // CPU model, core count, max frequency, total memory, min frequency, core
                // frequencies. At end of file readLine returns null, so the three string fields
                // become null, while the numeric fields keep their earlier values.
                reader = new BufferedReader(new FileReader(file));
                deviceInfo.gpuVendor = reader.readLine();
                deviceInfo.gpuRenderer = reader.readLine();
                deviceInfo.cpuModel = reader.readLine();
                String coreCountLine = reader.readLine();
                if (coreCountLine != null) {
                    // A line that does not parse throws NumberFormatException into the outer
                    // catch, which ends reading, so later lines are skipped and values already
                    // read are kept.
                    deviceInfo.coreCount = Integer.parseInt(coreCountLine);
                }
                String maxFrequencyLine = reader.readLine();
                if (maxFrequencyLine != null) {
                    deviceInfo.maxCpuFrequency = Float.parseFloat(maxFrequencyLine);
                }
                String totalMemoryLine = reader.readLine();
                if (totalMemoryLine != null) {
                    deviceInfo.totalMemory = Long.parseLong(totalMemoryLine);
                }
                String minFrequencyLine = reader.readLine();
                if (minFrequencyLine != null
                        && (deviceInfo.minCpuFrequency = Float.parseFloat(minFrequencyLine)) <= 0.0F) {
                    deviceInfo.minCpuFrequency = deviceInfo.maxCpuFrequency;
                }
                String coreFrequenciesLine = reader.readLine();
                if (deviceInfo.coreFrequencies == null) {
                    // The per-core array is sized from the core count and only created when none
                    // exists.
                    deviceInfo.coreFrequencies = new float[deviceInfo.getCoreCount()];
                }
                if (coreFrequenciesLine != null) {
                    try {
                        // For example, "1.5,1.8" fills slots 0 and 1. More values than slots, or a
                        // value that does not parse, throws into the inner catch and keeps the
                        // slots already filled.
                        String[] values = coreFrequenciesLine.split(",");
                        if (values != null && values.length > 0) {
                            for (int i = 0; i < values.length; i++) {
                                deviceInfo.coreFrequencies[i] = Float.parseFloat(values[i]);
                            }
                        }
                    } catch (Exception e) {
                        // This inner catch lets the outer read finish normally even when the
                        // frequency list is bad.
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The reader is closed whether reading ended normally or by an exception.
                Utils.closeQuietly(reader);
            }
        }
        // load whatever the cached file did not provide.
        if (deviceInfo.cpuModel == null) {
            deviceInfo.loadCpuModel();
        }
        if (deviceInfo.gpuRenderer == null || deviceInfo.gpuVendor == null) {
            deviceInfo.loadGpuInfo();
        }
        if (deviceInfo.coreCount.intValue() == 0) {
            // A zero core count falls back to the processor count that the Java runtime reports.
            deviceInfo.coreCount = Runtime.getRuntime().availableProcessors();
        }
        if (deviceInfo.coreFrequencies == null || deviceInfo.maxCpuFrequency.floatValue() == 0.0F
                || deviceInfo.minCpuFrequency.floatValue() == 0.0F) {
            // Frequencies are reloaded when the array is missing or either bound is exactly zero.
            deviceInfo.loadCpuFrequencies();
        }
        if (deviceInfo.totalMemory == null) {
            deviceInfo.loadTotalMemory();
        }

        // init plugins.
        PluginManager.disabledPlugins.clear();
        PluginManager.plugins.clear();

        // CrashReportPlugin is both listed as disabled and registered with enabled false, so the
        // start loop below skips it.
        PluginManager.disabledPlugins.add("CrashReportPlugin");

        StringUtils.putPlugin("CrashReportPlugin", false, PluginManager.plugins, "CrashReportPlugin");
        StringUtils.putPlugin("CpuPlugin", true, PluginManager.plugins, "CpuPlugin");
        StringUtils.putPlugin("MemoryPlugin", true, PluginManager.plugins, "MemoryPlugin");
        StringUtils.putPlugin("AppEventDetectPlugin", true, PluginManager.plugins, "AppEventDetectPlugin");
        StringUtils.putPlugin("StartPrefPlugin", true, PluginManager.plugins, "StartPrefPlugin");

        PluginManager.plugins.put("UploadPlugin", new PluginConfig("UploadPlugin", true));


        // init sdk core.
        core = new SdkCore();
        // check reporter.
        if (null != initParams.reporter) {
            core.reporter = initParams.reporter;
        } else {
            core.reporter = Reporter.DEFAULT;
        }

        // post the init task.
        MainHandler.handler.post(new InitTask(this));
        // init the plugin loader once.
        Application loaderApplication = application;
        SdkCore loaderCore = core;
        Map<String, Plugin> loadedPlugins = PluginLoader.plugins;
        // The class lock and the initialized flag make this block run once per process. A later
        // setup builds a new core, but PluginLoader keeps the first call's application and core.
        synchronized (PluginLoader.class) {
            if (!PluginLoader.initialized) {
                PluginLoader.application = loaderApplication;
                PluginLoader.core = loaderCore;
                // These keys match the plugin table's names, and CrashReportPlugin is absent, so
                // it can only be reached by the reflective path below.
                PluginLoader.pluginClasses.put("CpuPlugin", CpuPlugin.class);
                PluginLoader.pluginClasses.put("MemoryPlugin", MemoryPlugin.class);
                PluginLoader.pluginClasses.put("AppEventDetectPlugin", AppEventDetectPlugin.class);
                PluginLoader.pluginClasses.put("StartPrefPlugin", StartPrefPlugin.class);
                PluginLoader.pluginClasses.put("UploadPlugin", UploadPlugin.class);
                PluginLoader.initialized = true;
            }
        }
        // start plugins.
        Map<String, PluginConfig> plugins = PluginManager.plugins;
        // Plugins load in the key order of the plugins map.
        for (String key : plugins.keySet()) {
            PluginConfig config = plugins.get(key);
            String name = config.name;
            // A plugin loads only when it is enabled and not in the disabled set.
            if (!PluginManager.disabledPlugins.contains(name) && config.enabled) {
                if ("CrashReportPlugin".equals(config.name)) {
                    String pluginName = config.name;
                    JSONObject params = config.params;
                    try {
                        // The class is found by name, as the package prefix plus the plugin name.
                        // A missing class is printed and that plugin is skipped.
                        PluginLoader.loadPlugin(pluginName, Class.forName("com.ali.telescope." + pluginName), params);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                // A registered class is loaded with that plugin's config params.
                if (PluginLoader.pluginClasses.containsKey(config.name)) {
                    String pluginName = config.name;
                    PluginLoader.loadPlugin(pluginName, PluginLoader.pluginClasses.get(pluginName), config.params);
                    continue;
                }
                // An enabled name with no registered class is only logged as a warning, and setup
                // goes on.
                Logger.warn("PLUGIN_MANAGER",
                        new String[]{StringUtils.concat(StringUtils.newBuilder("The plugin ["), config.name, "] is not supported!")});
            }
        }
        // ok.
        return true;
    }

    /**
     * Initializes the SDK with the given params.
     */
    public static void initialize(InitParams initParams) {
        try {
            // appVersion defaults to "", which passes this check, but the static sdkVersion must
            // be set before the call. The message names application, whichever field is null.
            if (initParams.application == null || initParams.appKey == null
                    || initParams.appVersion == null || initParams.appUser == null
                    || initParams.reporter == null || InitParams.sdkVersion == null) {
                throw new RuntimeException("You must set application!");
            }
            // instance is replaced before setup, so a setup that fails leaves it holding partial
            // state.
            instance = new SdkInit(initParams.application);
            // The logger level and the error reporter are set first, so errors during setup follow
            // these settings.
            Logger.level = initParams.level;
            ErrorReporter.enabled = initParams.enabled;
            instance.setupSdk(initParams);

            // After setup, only application, level and enabled are reset to their defaults, so a
            // reused params object needs its application set again.
            initParams.application = null;
            initParams.level = 1;
            initParams.enabled = false;
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report("init", "build failed! check your init params.", e);
        }
    }

    /**
     * the init params
     */
    public static class InitParams {
        /**
         * the SDK version.
         */
        public static String sdkVersion = null;
        /**
         * the log level.
         */
        public int level = 1;
        /**
         * if the error Reporter enabled.
         */
        public boolean enabled = false;
        /**
         * the app context.
         */
        public Application application = null;
        /**
         * the app key.
         */
        public String appKey = null;
        /**
         * the app version.
         */
        public String appVersion = "";
        /**
         * the app user id.
         */
        public String appUser = null;
        /**
         * the reporter.
         */
        public Reporter reporter;
    }

}
