package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.IntPreference;

/**
 * Opacity of the overlay button as a percentage (the seek bar's progress, 0 to 100).
 */
public class OverlayButtonOpacityPreference extends IntPreference {

    public static final String KEY = "overlay_button_opacity_preference";
    public static final int DEFAULT_VALUE = 100;

    public OverlayButtonOpacityPreference(SharedPreferences preferences) {
        super(preferences, KEY, DEFAULT_VALUE);
    }

    /**
     * The alpha for View.setAlpha, from 0 to 1.
     */
    public float getOpacity() {
        return get() / 100f;
    }
}
