/*
 * Binds an int setting to a fixed key in the given SharedPreferences.
 */
package com.tools.screenshot.setup.ui.activities;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.IntPreference;

/**
 * Version code of the app that last ran the setup check; 0 until the check has run.
 */
public class LastCheckedPreference extends IntPreference {

    public static final String KEY = "last_checked_preference";
    /**
     * needsCheck also tests isSet, so this default is never mistaken for a stored version code.
     */
    public static final int DEFAULT_VALUE = 0;

    public LastCheckedPreference(SharedPreferences preferences) {
        super(preferences, KEY, DEFAULT_VALUE);
    }
}
