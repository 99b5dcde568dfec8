/*
 * Lets a presenter look up a preference on a screen by the string resource id of its key.
 */
package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;
import android.support.annotation.StringRes;

/**
 * A settings screen whose preference keys are string resources.
 */
public interface SettingsView {
    Preference findPreference(@StringRes int keyId);
}
