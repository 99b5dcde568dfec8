/*
 * Shows the camera overlay preferences from an XML resource and routes changes to facing, size and
 * opacity to one presenter that logs them. The presenter is injected before the preferences are
 * added, so it is ready when the first change arrives.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraFacingPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSizePreference;

/**
 * Facing, size and opacity of the camera overlay.
 */
public class CameraSettingsFragment extends PreferenceFragment {
    private final CameraSettingsFragmentPresenter presenter = new CameraSettingsFragmentPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerSettingsComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build()
                .inject(presenter);
        addPreferencesFromResource(R.xml.settings_camera);
        // findPreference returns null when the XML has no such key. Each of the three keys must
        // therefore exist in settings_camera, or these calls throw.
        findPreference(CameraFacingPreference.KEY).setOnPreferenceChangeListener(presenter);
        findPreference(CameraSizePreference.KEY).setOnPreferenceChangeListener(presenter);
        findPreference(CameraOpacityPreference.KEY).setOnPreferenceChangeListener(presenter);
    }
}
