/*
 * Boolean preference stored under the "shake_preference" key in the supplied SharedPreferences,
 * reading true when nothing has been saved yet.
 */
package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

public class ShakePreference extends BoolPreference {

    public static final String KEY = "shake_preference";
    public static final boolean DEFAULT_VALUE = true;

    public ShakePreference(SharedPreferences preferences) {
        super(preferences, KEY, DEFAULT_VALUE);
    }
}
