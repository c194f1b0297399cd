/*
 * Turns each accelerometer reading into a force in g and counts the readings above the threshold
 * as shakes. Between calls it keeps the time of the last counted shake and the running count, and
 * it passes that count to the listener after each counted shake. It does nothing while
 * onShakeListener is null.
 */
package app.files;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Accelerometer listener that reports shakes: a reading whose force is above 2.7 g counts as one
 * shake, readings within 500 ms of the last counted one are ignored, and the count starts again
 * after 3 s without a shake.
 */
public class ShakeDetector implements SensorEventListener {

    public interface OnShakeListener {
        void onShake(int count);
    }

    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7F;
    private static final long SHAKE_SLOP_TIME_MS = 500;
    private static final long SHAKE_COUNT_RESET_TIME_MS = 3000;

    /**
     * Set by the caller; while it is null, readings are dropped before any state changes.
     */
    public OnShakeListener onShakeListener;
    private long shakeTimestamp;
    private int shakeCount;

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (onShakeListener == null) {
            return;
        }
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Dividing each axis by GRAVITY_EARTH gives the force in g, and the magnitude includes
        // gravity. A device lying still reads about 1 g, so only a hard jolt passes 2.7.
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce <= SHAKE_THRESHOLD_GRAVITY) {
            return;
        }
        // Event timestamps are in nanoseconds; dividing by 1000000 gives milliseconds, the unit of
        // both timing constants.
        long now = event.timestamp / 1000000L;
        if (shakeCount > 0 && now < shakeTimestamp + SHAKE_SLOP_TIME_MS) {
            return;
        }
        // Example: shakes at 1000 and 1600 ms give counts 1 and 2, and one at 1300 is dropped by
        // the slop check. One at 5000 is past 1600 + 3000, so the count restarts at 1.
        if (now > shakeTimestamp + SHAKE_COUNT_RESET_TIME_MS) {
            shakeCount = 0;
        }
        shakeTimestamp = now;
        shakeCount++;
        onShakeListener.onShake(shakeCount);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
