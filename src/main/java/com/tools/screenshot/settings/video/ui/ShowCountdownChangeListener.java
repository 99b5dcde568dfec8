package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

/**
 * Logs the countdown toggle and always accepts the change.
 */
final class ShowCountdownChangeListener implements Preference.OnPreferenceChangeListener {
    final VideoSettingsPresenter presenter;

    ShowCountdownChangeListener(final VideoSettingsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        presenter.analytics.logSettingChanged("show_countdown", newValue.toString());
        return true;
    }

}
