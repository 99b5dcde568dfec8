/*
 * A color preference with its own key and default, plus a static reader that other code uses to
 * get the stored color.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

/**
 * Color behind the overlay text. The default is a half transparent black.
 */
public class BackgroundColorPreference extends ColorPreference {
    public static final String KEY = "overlay_text_background_color";
    /**
     * The same default goes to the superclass and to getColor, so the reader and the preference
     * agree when nothing is stored.
     */
    private static final int DEFAULT_VALUE = 0x80000000;

    public static int getColor(@NonNull SharedPreferences preferences) {
        return preferences.getInt(KEY, DEFAULT_VALUE);
    }

    public BackgroundColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs, KEY, DEFAULT_VALUE);
    }
}
