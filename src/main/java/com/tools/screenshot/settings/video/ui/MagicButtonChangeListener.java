package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

/**
 * Logs the magic button switch and always accepts the change.
 */
final class MagicButtonChangeListener implements Preference.OnPreferenceChangeListener {
    final VideoSettingsPresenter presenter;

    MagicButtonChangeListener(final VideoSettingsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        presenter.analytics.logSettingChanged("magic_button", newValue.toString());
        return true;
    }

}
