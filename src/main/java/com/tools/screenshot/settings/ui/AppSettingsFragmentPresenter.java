/*
 * Listener for the app settings: it logs each change, and for the language and theme keys it
 * restarts the app through the AppRestarter it was given.
 */
package com.tools.screenshot.settings.ui;

import android.preference.Preference;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.settings.ui.preferences.LanguageSetting;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Logs every change of the app settings. A new language or theme only shows once the screens are
 * built again, so those two restart the app.
 */
public class AppSettingsFragmentPresenter implements Preference.OnPreferenceChangeListener
{
    @Inject Analytics analytics;
    @Inject @Named("ROOT_STATUS") boolean showOverlayTrigger;

    private final AppRestarter appRestarter;

    public AppSettingsFragmentPresenter(AppRestarter appRestarter)
    {
        this.appRestarter = appRestarter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue)
    {
        final String key = preference.getKey();
        analytics.logSettingChanged(key, newValue.toString());

        if (LanguageSetting.KEY.equals(key))
        {
            // The stored value is not yet written during this callback, so the summary is built
            // from newValue; the cast expects the language key to belong to a LanguageSetting.
            preference.setSummary(((LanguageSetting) preference).getSummary(newValue.toString()));
            appRestarter.restartApp();
        } else if (ThemeSetting.KEY.equals(key))
        {
            appRestarter.restartApp();
        }
        // Always true, so every change is saved.
        return true;
    }
}
