package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

/**
 * What a tap on the overlay button does: "SCREENSHOT", "RECORD" or "ASK_ME" (toggles its menu).
 */
public class OnOverlayClickPreference extends StringPreference {

    public static final String KEY = "on_overlay_click_preference";
    public static final String DEFAULT_VALUE = "SCREENSHOT";

    public OnOverlayClickPreference(SharedPreferences preferences) {
        super(preferences, KEY, DEFAULT_VALUE);
    }
}
