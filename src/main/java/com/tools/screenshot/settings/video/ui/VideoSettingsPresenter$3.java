package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

/**
 * Logs the countdown toggle and always accepts the change.
 */
final class VideoSettingsPresenter$3 implements Preference.OnPreferenceChangeListener {
    final VideoSettingsPresenter action;

    VideoSettingsPresenter$3(final VideoSettingsPresenter presenter) {
        super();
        action = presenter;
    }

    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        action.analytics.logSettingChanged("show_countdown", newValue.toString());
        return true;
    }

}
