/*
 * Loads the stop settings XML and routes changes to five of its preferences to one presenter. It
 * first fills that presenter's analytics from a SettingsComponent.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop.ui;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.tools.screenshot.R;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.settings.DaggerSettingsComponent;
import com.tools.screenshot.settings.video.ui.preferences.stop.PowerOffPreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.ShakeSensitivityPreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.StopTimerPreference;

/**
 * When a recording stops by itself: screen off, a shake, or a timer.
 */
public class StopSettingsFragment extends PreferenceFragment {
    private final StopSettingsPresenter presenter = new StopSettingsPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerSettingsComponent.builder()
                .applicationModule(new ApplicationModule(getActivity()))
                .build()
                .inject(presenter);
        // Preferences exist only after this call, so the listeners are attached afterwards.
        addPreferencesFromResource(R.xml.settings_stop);
        // The keys mix class constants, a string literal and a string resource, and each must
        // match a key in settings_stop.
        final String[] keys = {PowerOffPreference.KEY, "shake_preference", ShakeSensitivityPreference.KEY,
                getString(R.string.pref_stop_by_time), StopTimerPreference.KEY};
        for (String key : keys) {
            // A key missing from the XML makes findPreference return null, and this line then
            // throws NullPointerException.
            findPreference(key).setOnPreferenceChangeListener(presenter);
        }
    }
}
