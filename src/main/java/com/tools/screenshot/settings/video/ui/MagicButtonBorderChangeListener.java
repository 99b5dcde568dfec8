package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

/**
 * Logs the magic button border switch and always accepts the change.
 */
final class MagicButtonBorderChangeListener implements Preference.OnPreferenceChangeListener {
    final VideoSettingsPresenter presenter;

    MagicButtonBorderChangeListener(final VideoSettingsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        presenter.analytics.logSettingChanged("magic_button_border", newValue.toString());
        return true;
    }

}
