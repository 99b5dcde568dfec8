package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

/**
 * Logs the recording-duration toggle and always accepts the change.
 */
final class ShowRecordingDurationChangeListener implements Preference.OnPreferenceChangeListener {
    final VideoSettingsPresenter presenter;

    ShowRecordingDurationChangeListener(final VideoSettingsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        presenter.analytics.logSettingChanged("show_recording_duration", newValue.toString());
        return true;
    }

}
