package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

/**
 * Logs the recording-duration toggle and always accepts the change.
 */
final class VideoSettingsPresenter$6 implements Preference.OnPreferenceChangeListener {
    final VideoSettingsPresenter action;

    VideoSettingsPresenter$6(final VideoSettingsPresenter presenter) {
        super();
        action = presenter;
    }

    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        action.analytics.logSettingChanged("show_recording_duration", newValue.toString());
        return true;
    }

}
