/*
 * Receives change events from the camera preferences and reports each key and its new value to
 * analytics.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

import android.preference.Preference;

import com.tools.screenshot.analytics.Analytics;

import javax.inject.Inject;

/**
 * Logs the camera settings changes and always accepts them.
 */
public class CameraSettingsFragmentPresenter implements Preference.OnPreferenceChangeListener {
    @Inject Analytics analytics;

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        analytics.logSettingChanged(preference.getKey(), newValue.toString());
        // Returning true lets the preference store the new value.
        return true;
    }
}
