/*
 * start registers the detector for the default accelerometer at UI rate, and stop unregisters it.
 * In between, each reading is converted to g and its magnitude is compared with the threshold.
 * Every reading above the threshold calls onShake, so one physical shake can be reported several
 * times.
 */
package com.prirarix.ui.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer between start and stop and reports each shake.
 */
public class ShakeDetector implements SensorEventListener {
    /**
     * Acceleration, in g, above which a reading counts as a shake.
     */
    private static final float SHAKE_THRESHOLD = 2.5f;

    public interface ShakeListener {
        void onShake();
    }

    private final ShakeListener listener;
    /**
     * Stays null until start runs, and stop checks for that.
     */
    private SensorManager sensorManager;

    public ShakeDetector(ShakeListener listener) {
        this.listener = listener;
    }

    public void start(Context context) {
        // The manager is kept so that stop can unregister. Calling stop before start does nothing.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Dividing by standard gravity turns m/s² into g, so a phone at rest reads about 1. For
        // example, (19.6, 14.7, 9.8) becomes (2, 1.5, 1), with a magnitude of about 2.69, which is
        // above 2.5 and fires.
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        if (Math.sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD) {
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
