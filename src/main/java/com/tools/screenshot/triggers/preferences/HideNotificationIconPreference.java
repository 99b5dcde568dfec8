package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

/**
 * Boolean setting that shows the service notification with a transparent status-bar icon.
 */
public class HideNotificationIconPreference extends BoolPreference {

    public static final String KEY = "hide_notification_icon_preference";
    public static final boolean DEFAULT_VALUE = false;

    public HideNotificationIconPreference(SharedPreferences preferences) {
        super(preferences, KEY, DEFAULT_VALUE);
    }
}
