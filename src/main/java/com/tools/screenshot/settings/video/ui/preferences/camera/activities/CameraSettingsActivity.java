/*
 * Shows the camera settings list beside a camera preview and keeps the preview in step with the
 * stored settings. onCreate injects the presenter and then hands it the CameraView. onResume
 * registers the presenter for preference changes and starts the preview, and onPause undoes both
 * in reverse order. As a result, the camera runs and changes are applied only while the screen is
 * in the foreground.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.activities;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.cameraview.CameraView;
import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.video.ui.preferences.camera.fragments.CameraSettingsFragment;
import com.tools.screenshot.ui.common.BackNavigableActivity;

import java.util.Locale;

/**
 * Camera overlay settings above a live preview that follows every change.
 */
public class CameraSettingsActivity extends BackNavigableActivity {
    private final CameraSettingsActivityPresenter presenter = new CameraSettingsActivityPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setCameraView, because that call uses the injected wrapper.
        DaggerSettingsComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build()
                .inject(presenter);
        setContentView(R.layout.activity_camera_settings);
        setTitle(String.format(Locale.getDefault(), "%s %s", getString(R.string.camera), getString(R.string.settings)));
        presenter.setCameraView((CameraView) findViewById(R.id.camera_view));

        // On recreation the fragment manager restores the existing fragment. Adding it again here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment, new CameraSettingsFragment())
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(presenter);
        presenter.start();
    }

    @Override
    protected void onPause() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(presenter);
        presenter.stop();
        super.onPause();
    }
}
