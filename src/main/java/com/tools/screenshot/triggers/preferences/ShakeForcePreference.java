package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.IntPreference;

/**
 * How hard the device must be shaken: 11 light, 13 medium, 15 hard.
 */
public class ShakeForcePreference extends IntPreference {

    public static final String KEY = "shake_force_preference";
    public static final int DEFAULT_VALUE = 13;

    public ShakeForcePreference(SharedPreferences preferences) {
        super(preferences, KEY, DEFAULT_VALUE);
    }
}
