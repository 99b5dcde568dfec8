package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

/**
 * Boolean setting for the notification trigger: tapping the service notification captures, and it offers Record.
 */
public class NotificationPreference extends BoolPreference {

    public static final String KEY = "notification_preference";
    public static final boolean DEFAULT_VALUE = true;

    public NotificationPreference(SharedPreferences preferences) {
        super(preferences, KEY, DEFAULT_VALUE);
    }
}
