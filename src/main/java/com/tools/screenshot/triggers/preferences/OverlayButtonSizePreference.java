package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.IntPreference;

/**
 * Size of the overlay button as a percentage (the seek bar's progress, 0 to 100) of the range
 * from MIN_DP to MAX_DP.
 */
public class OverlayButtonSizePreference extends IntPreference {

    public static final String KEY = "overlay_button_size_preference";
    public static final int DEFAULT_VALUE = 50;
    private static final float MIN_DP = 24;
    private static final float MAX_DP = 72;

    public OverlayButtonSizePreference(SharedPreferences preferences) {
        super(preferences, KEY, DEFAULT_VALUE);
    }

    public float getInDp() {
        return MIN_DP + (MAX_DP - MIN_DP) * get() / 100f;
    }
}
