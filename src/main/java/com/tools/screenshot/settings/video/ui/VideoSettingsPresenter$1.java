package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

/**
 * Logs the magic button switch and always accepts the change.
 */
final class VideoSettingsPresenter$1 implements Preference.OnPreferenceChangeListener {
    final VideoSettingsPresenter action;

    VideoSettingsPresenter$1(final VideoSettingsPresenter presenter) {
        super();
        action = presenter;
    }

    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        action.analytics.logSettingChanged("magic_button", newValue.toString());
        return true;
    }

}
