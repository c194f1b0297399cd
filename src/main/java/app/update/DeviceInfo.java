/*
 * Captures the platform API level once, when the class loads.
 */
package app.update;

import android.os.Build;

/**
 * Facts about the device the self-update code needs.
 */
public class DeviceInfo {

    public static int sdkVersion = Build.VERSION.SDK_INT;
}
