/*
 * Listens to the screenshot preferences. Every listed preference change is sent to analytics, and
 * a click on the output-folder preference asks the fragment to open the folder picker at the
 * current save location. The fragment passes the picked folder back to onDirectoryChosen, which
 * stores it and updates the summary. Dagger fills the fields before setupPreferences runs.
 */
package com.tools.screenshot.settings.screenshot.ui.fragments;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.settings.screenshot.ui.preferences.DisplayMessageSetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.settings.screenshot.ui.preferences.ScreenshotDelaySetting;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Logs the changes of the screenshot tab and lets the user pick the save folder.
 */
public class ScreenshotSettingsPresenter implements Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener
{
    @Inject Analytics analytics;
    @Inject @Named("ROOT_STATUS") boolean isRooted;
    @Inject ScreenshotManager screenshotManager;
    @Inject SharedPreferences sharedPreferences;
    @Inject ScreenshotSettings screenshotSettings;

    /**
     * Weak, so the presenter does not keep the fragment alive, and every use checks for null.
     */
    private final WeakReference<ScreenshotSettingsFragment> viewRef;

    ScreenshotSettingsPresenter(ScreenshotSettingsFragment view)
    {
        viewRef = new WeakReference<>(view);
    }

    /**
     * The image format preference logs its own changes.
     */
    final void setupPreferences(@NonNull ScreenshotSettingsFragment fragment)
    {
        // Each key must exist in the inflated XML; otherwise findPreference returns null and the
        // call throws.
        fragment.findPreference(OutputDirectorySetting.KEY).setOnPreferenceClickListener(this);

        final String[] keys = {ScreenshotDelaySetting.KEY, DisplayMessageSetting.KEY, "remove_promotional_msg",
                fragment.getString(R.string.pref_save_screenshot_silently), "heads_up_notification_pref",
                "vibrate_after_capture", "play_sound_after_capture"};
        for (String key : keys)
        {
            fragment.findPreference(key).setOnPreferenceChangeListener(this);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue)
    {
        // For Boolean values, newValue.toString() gives "true" or "false"; returning true lets the
        // new value be saved.
        analytics.logSettingChanged(preference.getKey(), newValue.toString());
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        final ScreenshotSettingsFragment view = viewRef.get();
        if (view != null)
        {
            view.chooseDirectory(screenshotSettings.saveLocation());
        }
        // Returning true marks the click as handled, even when the fragment is gone.
        return true;
    }

    /**
     * The folder is kept only if it exists or can be made.
     */
    final void onDirectoryChosen(@NonNull File dir)
    {
        final ScreenshotSettingsFragment view = viewRef.get();
        // set() is always called first; the summary update and the log happen only when it returns
        // true and the fragment still exists.
        if (OutputDirectorySetting.set(sharedPreferences, dir) && view != null)
        {
            view.findPreference(OutputDirectorySetting.KEY).setSummary(dir.getAbsolutePath());
            analytics.logSettingChanged(OutputDirectorySetting.KEY, dir.getAbsolutePath());
        }
    }
}
