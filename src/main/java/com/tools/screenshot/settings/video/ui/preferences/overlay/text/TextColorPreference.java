/*
 * Binds the shared color chooser to KEY with white as its default. The static get uses the same
 * constant, so a color never picked reads as white both on screen and for readers.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

/**
 * Color of the overlay text.
 */
public class TextColorPreference extends ColorPreference {
    public static final String KEY = "overlay_text_color";
    private static final int DEFAULT_VALUE = Color.WHITE;

    public static int get(@NonNull SharedPreferences preferences) {
        return preferences.getInt(KEY, DEFAULT_VALUE);
    }

    public TextColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs, KEY, DEFAULT_VALUE);
    }
}
