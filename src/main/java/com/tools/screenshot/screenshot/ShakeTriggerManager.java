/*
 * Turns accelerometer shakes into capture requests for ScreenshotTriggersService. One
 * ShakeDetector is built here, and its listener asks the service to record or take a screenshot,
 * both tagged "shake", depending on the on-shake preference at the moment of the shake. resume()
 * always stops the detector, then restarts it with the current force only when the shake
 * preference is on.
 */
package com.tools.screenshot.screenshot;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.annotation.NonNull;

import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;

import java.util.ArrayDeque;

/**
 * The shake trigger: while the shake preference is on, a shake of the set force takes a
 * screenshot, or records when the on-shake preference says so.
 */
public final class ShakeTriggerManager {

    final ShakeDetector detector;
    private final ScreenshotTriggersService service;
    private final ShakePreference shakePreference;
    private final OnShakePreference onShakePreference;
    private final ShakeForcePreference shakeForcePreference;

    ShakeTriggerManager(@NonNull ScreenshotTriggersService service, ShakePreference shakePreference, OnShakePreference onShakePreference, ShakeForcePreference shakeForcePreference) {
        this.service = service;
        this.shakePreference = shakePreference;
        this.onShakePreference = onShakePreference;
        this.shakeForcePreference = shakeForcePreference;
        this.detector = new ShakeDetector(new ShakeDetector.Listener() {
            @Override
            public void hearShake() {
                // The literal comes first, so a null preference value falls through to a
                // screenshot instead of throwing.
                if ("RECORD".equals(ShakeTriggerManager.this.onShakePreference.get())) {
                    ShakeTriggerManager.this.service.record("shake");
                } else {
                    ShakeTriggerManager.this.service.takeScreenshot("shake");
                }
            }
        });
    }

    /**
     * (Re)starts listening with the current settings, or stays stopped while shaking is off.
     */
    void resume() {
        // Stopping first removes any earlier registration and empties the sample window, so
        // repeated resume() calls never stack listeners.
        detector.stop();
        if (shakePreference.get()) {
            // The force is read again on every resume, so a changed setting takes effect the next
            // time this runs.
            detector.sensitivity = shakeForcePreference.get();
            // start() returns false when there is no accelerometer, and that result is ignored
            // here.
            detector.start((SensorManager) service.getSystemService(Context.SENSOR_SERVICE));
        }
    }

    /**
     * Tells a shake from the accelerometer: within the last half second (at least a quarter second
     * of samples), three quarters of the samples accelerate harder than the sensitivity in m/s².
     */
    public static final class ShakeDetector implements SensorEventListener {

        public interface Listener {
            void hearShake();
        }

        private static final long MAX_WINDOW_NS = 500000000L;
        private static final long MIN_WINDOW_NS = 250000000L;
        private static final int MIN_SAMPLES = 4;

        private final Listener listener;
        // Each sample is {timestamp in ns, 1 when accelerating else 0}.
        private final ArrayDeque<long[]> samples = new ArrayDeque<>();
        /**
         * Always equals the number of samples in the deque flagged 1, because every add and every
         * removal adjusts it.
         */
        private int acceleratingCount;
        private SensorManager sensorManager;
        /**
         * Compared with the acceleration magnitude, which on this sensor includes gravity, so with
         * the default 13 a phone at rest (about 9.8) never counts as accelerating.
         */
        public int sensitivity = 13;

        public ShakeDetector(Listener listener) {
            this.listener = listener;
        }

        public boolean start(SensorManager sensorManager) {
            final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer == null) {
                return false;
            }
            this.sensorManager = sensorManager;
            return sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }

        /**
         * Can be called when the detector was never started, or twice; it then only empties the
         * window.
         */
        public void stop() {
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
                sensorManager = null;
            }
            samples.clear();
            acceleratingCount = 0;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            final float x = event.values[0];
            final float y = event.values[1];
            final float z = event.values[2];
            // Squares are compared so no square root is needed: with sensitivity 13, the sum must
            // exceed 169.
            final boolean accelerating = x * x + y * y + z * z > sensitivity * sensitivity;
            samples.addLast(new long[]{event.timestamp, accelerating ? 1 : 0});
            acceleratingCount += accelerating ? 1 : 0;
            // Drops samples more than 0.5 s older than the newest one and keeps the count in step;
            // the newest sample is never dropped, so peekFirst() cannot be null here.
            while (event.timestamp - samples.peekFirst()[0] > MAX_WINDOW_NS) {
                acceleratingCount -= samples.removeFirst()[1];
            }
            // Integer math avoids a division: for example, 8 samples spanning at least 0.25 s need
            // 6 accelerating ones (24 >= 24).
            if (samples.size() >= MIN_SAMPLES && event.timestamp - samples.peekFirst()[0] >= MIN_WINDOW_NS
                    && acceleratingCount * 4 >= samples.size() * 3) {
                // The window is emptied before notifying, so the same samples cannot fire a second
                // shake.
                samples.clear();
                acceleratingCount = 0;
                listener.hearShake();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
