/* Stand-in for the outside performance-monitor SDK (not served): a plain class with the members app.init.SdkInit uses. */
package app.perf.monitor.config;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public class DeviceInfo {

    public static class Holder {
        public static final DeviceInfo INSTANCE = new DeviceInfo();
    }

    public Context context;
    public String infoFilePath;
    public boolean infoFileFound;
    public String gpuVendor;
    public String gpuRenderer;
    public String cpuModel;
    public Integer coreCount = 0;
    public Float maxCpuFrequency = 0f;
    public Float minCpuFrequency = 0f;
    public Long totalMemory;
    public float[] coreFrequencies;

    public void collectSystemInfo() {
    }

    public void collectDisplayInfo() {
    }

    public void collectMemoryInfo() {
    }

    public void collectStorageInfo() {
    }

    public void collectRuntimeInfo() {
    }

    public int getCoreCount() {
        return coreCount == null || coreCount == 0 ? Runtime.getRuntime().availableProcessors() : coreCount;
    }

    public void loadCpuModel() {
        cpuModel = Build.HARDWARE;
    }

    public void loadGpuInfo() {
    }

    public void loadCpuFrequencies() {
        if (coreFrequencies == null) {
            coreFrequencies = new float[getCoreCount()];
        }
    }

    public void loadTotalMemory() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        totalMemory = info.totalMem;
    }
}
