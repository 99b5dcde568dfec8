/*
 * Connects the activity's lifecycle and preference changes to the CameraViewWrapper. The wrapper
 * must be injected and given a view through setCameraView before start, stop or any change
 * callback, since each of these goes through it.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.activities;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.android.cameraview.CameraView;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.camera.CameraViewWrapper;

import javax.inject.Inject;

/**
 * Runs the camera preview of the camera settings and applies the stored facing, size and opacity to
 * it whenever a setting changes.
 */
public class CameraSettingsActivityPresenter implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Inject CameraViewWrapper cameraViewWrapper;
    @Inject Analytics analytics;

    final void setCameraView(@NonNull CameraView cameraView) {
        cameraViewWrapper.wrap(cameraView).apply();
    }

    final void start() {
        analytics.logContentView("screen", "camera_settings");
        cameraViewWrapper.start();
    }

    final void stop() {
        cameraViewWrapper.stop();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The key is ignored, so every preference change triggers a reapply, not just changes to
        // the camera keys.
        cameraViewWrapper.apply();
    }
}
