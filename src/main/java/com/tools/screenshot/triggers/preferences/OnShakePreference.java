package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

/**
 * What a shake does: "SCREENSHOT" or "RECORD".
 */
public class OnShakePreference extends StringPreference {

    public static final String KEY = "on_shake_preference";
    public static final String DEFAULT_VALUE = "SCREENSHOT";

    public OnShakePreference(SharedPreferences preferences) {
        super(preferences, KEY, DEFAULT_VALUE);
    }
}
