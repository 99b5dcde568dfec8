/*
 * One listener for all stop settings. It logs every proposed value, rewrites the shake sensitivity
 * summary, and accepts or refuses the timer. Returning false keeps the old value stored.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop.ui;

import android.preference.Preference;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.video.ui.preferences.stop.ShakeSensitivityPreference;
import com.tools.screenshot.settings.video.ui.preferences.stop.StopTimerPreference;
import com.tools.screenshot.utils.ParseUtils;

import javax.inject.Inject;

/**
 * Logs the stop conditions as they change. A timer of zero seconds or less is refused.
 */
public class StopSettingsPresenter implements Preference.OnPreferenceChangeListener {
    @Inject Analytics analytics;

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        final String key = preference.getKey();
        final String value = newValue.toString();
        // Logging happens before the timer check, so a refused value such as "0" is logged too.
        analytics.logSettingChanged(key, value);
        if (ShakeSensitivityPreference.KEY.equals(key)) {
            preference.setSummary(((ShakeSensitivityPreference) preference).getSummary(value));
        } else if (StopTimerPreference.KEY.equals(key)) {
            // "30" gives 30 and is saved. "0" gives 0 and is refused, so the stored seconds stay
            // as they were.
            return ParseUtils.parseInt(value, 0) > 0;
        }
        return true;
    }
}
