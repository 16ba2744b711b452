/*
 * Detects shakes from the accelerometer through one lazily made instance shared by static methods.
 * Callers turn listening on and off with setActive, which counts active callers so the sensor is
 * registered on the first and unregistered on the last. Each sample taken at least 100 ms after
 * the previous one is compared with the last reading. A large enough scaled change, at most once
 * per 1.5 s, logs, tracks an event and vibrates.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.renrilin.stepaward.business.utils.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.book.step.StringDecoder;
import com.xm.ark.adcore.core.EventTracker;

public class StepSensor {
    private static final String logTag = StringDecoder.decode("");
    private static boolean listening;
    private static StepSensor instance;
    /**
     * Number of callers that asked for listening; the sensor stays registered while it is above
     * zero.
     */
    private static int refCount = 0;
    /**
     * Compared against the scaled change computed in onSensorChanged; setShakeThreshold keeps it
     * positive.
     */
    private static int shakeThreshold = 1500;
    private static long lastTriggerTime = 0;


    private SensorManager sensorManager;
    private final Vibrator vibrator;
    private SensorEventListener sensorListener;
    private float lastX, lastY, lastZ;
    private long lastSensorTime;

    private StepSensor(Context context) {
        setupListener(context);
        vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(""));
    }

    public static void setShakeThreshold(int threshold) {
        if (threshold > 0) {
            shakeThreshold = threshold;
        }
    }

    public static void init() {
        if (instance == null) {
            instance = new StepSensor(Utils.getApp());
        }
    }

    private void vibrate() {
        if (null == vibrator) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Three pulses of 75, 150 and 75 ms at amplitudes 64, 255 and 64, played once since
            // repeat is -1; the 300 ms total matches the fallback.
            vibrator.vibrate(VibrationEffect.createWaveform(new long[]{75, 150, 75}, new int[]{64, 255, 64}, -1));
        } else {
            vibrator.vibrate(300);
        }
    }

    private void unregisterSensor() {
        if (!listening) {
            return;
        }
        if (sensorListener != null && sensorManager != null) {
            listening = false;
            sensorManager.unregisterListener(sensorListener);
        }
    }

    private void setupListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(StringDecoder.decode(""));
        sensorListener = new SensorEventListener() {
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                long now = System.currentTimeMillis();
                long timeDelta = now - lastSensorTime;
                // The first event passes this check because lastSensorTime starts at 0.
                if (timeDelta < 100) { // 距上次采样不足 100ms 时忽略
                    return;
                }
                lastSensorTime = now;

                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                // These are changes since the previous sample, not true acceleration; the first
                // sample compares against zero, but its huge time delta keeps it from triggering.
                float accelerationX = x - lastX;
                float accelerationY = y - lastY;
                float accelerationZ = z - lastZ;

                lastX = x;
                lastY = y;
                lastZ = z;

                double accelerationMagnitude = Math.sqrt(accelerationX * accelerationX +
                        accelerationY * accelerationY +
                        accelerationZ * accelerationZ);

                // Example: a change of magnitude 15 over 100 ms gives 15 / 100 * 10000 = 1500,
                // which meets the default threshold, while 3 over 100 ms gives only 300.
                double acceleration = accelerationMagnitude / timeDelta * 10000;

                if (acceleration >= shakeThreshold) {
                    long nowMillis = System.currentTimeMillis();
                    // lastTriggerTime moves only on a real trigger, so a shake within 1500 ms of
                    // the last one is dropped.
                    if (nowMillis - lastTriggerTime < 1500) {
                        return;
                    }
                    LogUtils.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""));
                    vibrate();
                    lastTriggerTime = nowMillis;
                }
            }

        };
    }

    /**
     * Example: two true calls register once and leave refCount at 2; the first false drops it to 1
     * and keeps listening, the second unregisters, and further false calls at 0 do nothing.
     */
    public static void setActive(boolean active) {
        if (null == instance) {
            init();
        }
        if (active) {
            if (refCount == 0) {
                instance.registerSensor();
            }
            refCount++;
            LogUtils.log(logTag, StringDecoder.decode("") + refCount);
        } else {
            if (refCount > 0) {
                refCount--;
                if (0 == refCount) {
                    instance.unregisterSensor();
                }
                LogUtils.log(logTag, StringDecoder.decode("") + refCount);
            }
        }
    }

    private void registerSensor() {
        if (listening) {
            return;
        }

        if (sensorListener != null && sensorManager != null) {
            listening = true;
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

}
