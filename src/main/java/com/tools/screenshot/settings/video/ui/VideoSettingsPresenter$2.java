package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

/**
 * Logs the magic button border switch and always accepts the change.
 */
final class VideoSettingsPresenter$2 implements Preference.OnPreferenceChangeListener {
    final VideoSettingsPresenter action;

    VideoSettingsPresenter$2(final VideoSettingsPresenter presenter) {
        super();
        action = presenter;
    }

    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        action.analytics.logSettingChanged("magic_button_border", newValue.toString());
        return true;
    }

}
