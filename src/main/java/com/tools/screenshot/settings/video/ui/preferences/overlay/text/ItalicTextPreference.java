/*
 * Checkbox setting stored as a boolean under KEY. The static get returns false for a key that was
 * never written.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

/**
 * Whether the overlay text is italic.
 */
public class ItalicTextPreference extends CheckBoxPreference {
    public static final String KEY = "overlay_text_italic";

    public static boolean get(@NonNull SharedPreferences preferences) {
        return preferences.getBoolean(KEY, false);
    }

    public ItalicTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting the key in code binds the checkbox to KEY whatever the XML gives, so the screen
        // and the static get read the same entry.
        setKey(KEY);
    }
}
