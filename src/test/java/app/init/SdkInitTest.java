/*
 * Checks SDK start-up under Robolectric. It verifies that SdkInit.initialize reads a cached
 * device-info file into DeviceInfo, registers the five plugins, keeps the caller's reporter and
 * runs its start task only once the main looper is idled. It also checks that a missing parameter
 * is logged rather than thrown. setUp clears SdkInit.instance, sdkVersion and the plugin map,
 * because these are statics that would otherwise carry over between tests.
 */
package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import app.perf.monitor.base.api.Reporter;
import app.perf.monitor.config.DeviceInfo;
import app.perf.monitor.runtime.plugin.PluginLoader;

@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {

    private Application application;
    /**
     * The reporter overrides nothing and is only compared by identity, to show which core received
     * it.
     */
    private final Reporter reporter = new Reporter() {
    };

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        SdkInit.instance = null;
        SdkInit.InitParams.sdkVersion = "1.0";
        PluginLoader.plugins.clear();
    }

    /**
     * Every field is filled, so a test that clears one field tests that field alone.
     */
    private SdkInit.InitParams params() {
        SdkInit.InitParams params = new SdkInit.InitParams();
        params.application = application;
        params.appKey = "key";
        params.appVersion = "1.0";
        params.appUser = "user";
        params.reporter = reporter;
        return params;
    }

    @Test
    public void initializeFillsDeviceInfoLoadsThePluginsAndPostsItsInitTask() throws Exception {
        // The cache holds one value per line. The test asserts only the GPU vendor on the first
        // line, the core count 4, the frequency 1.8 read into minCpuFrequency, and the
        // comma-separated list whose third entry is 1.4.
        String cache = "vendor\nrenderer\ncpu\n4\n1.8\n4096\n0\n1.0,1.2,1.4,1.8\n";
        // The file is written before initialize, so device info comes from this cache.
        Files.write(new File(application.getFilesDir(), "gpu_cpu.info").toPath(), cache.getBytes(StandardCharsets.UTF_8));

        SdkInit.initialize(params());

        DeviceInfo info = DeviceInfo.Holder.INSTANCE;
        assertSame(application, info.context);
        assertEquals("vendor", info.gpuVendor);
        assertEquals(4, info.coreCount.intValue());
        assertEquals(1.8f, info.minCpuFrequency, 0f);
        assertEquals(1.4f, info.coreFrequencies[2], 0f);
        // Exactly these five plugin names are registered, no more.
        assertEquals(new HashSet<>(Arrays.asList("CpuPlugin", "MemoryPlugin", "AppEventDetectPlugin", "StartPrefPlugin",
                "UploadPlugin")), PluginLoader.plugins.keySet());
        SdkInit sdk = SdkInit.instance;
        assertSame(reporter, sdk.core.reporter);
        // The start task is posted to the main looper, so the core has not started until that
        // looper is idled.
        assertFalse(sdk.core.started);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sdk.core.started);
    }

    @Test
    public void aMissingParamIsReportedNotThrown() {
        SdkInit.InitParams params = params();
        params.appUser = null;
        // A null appUser makes the build fail. initialize returns without an instance and without
        // an exception.
        SdkInit.initialize(params);
        assertNull(SdkInit.instance);
        // The failure is reported as the first log entry under tag "init".
        assertEquals("build failed! check your init params.", ShadowLog.getLogsForTag("init").get(0).msg);
    }

    @Test
    public void setupSdkGivesTheReporterToItsOwnCore() {
        // This instance is built directly, not through initialize, so it shows that setupSdk sets
        // the reporter on this instance's own core.
        SdkInit sdk = new SdkInit(application);
        sdk.setupSdk(params());
        assertSame(reporter, sdk.core.reporter);
    }
}
