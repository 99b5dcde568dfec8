package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

/**
 * Boolean setting for the floating overlay button trigger.
 */
public class OverlayButtonPreference extends BoolPreference {

    public static final String KEY = "overlay_button_preference";
    public static final boolean DEFAULT_VALUE = true;

    public OverlayButtonPreference(SharedPreferences preferences) {
        super(preferences, KEY, DEFAULT_VALUE);
    }
}
