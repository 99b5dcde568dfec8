package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

import com.tools.screenshot.utils.ParseUtils;

final class CountdownSecsChangeListener implements Preference.OnPreferenceChangeListener {
    final VideoSettingsPresenter presenter;

    CountdownSecsChangeListener(final VideoSettingsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        // A non-numeric value falls back to 3 and is accepted. Zero or a negative value is logged
        // but rejected.
        final int seconds = ParseUtils.parseInt(newValue.toString(), 3);
        presenter.analytics.logSettingChanged("countdown_timer_secs", newValue.toString());
        return seconds > 0;
    }

}
