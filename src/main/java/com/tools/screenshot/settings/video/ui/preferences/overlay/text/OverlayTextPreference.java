/*
 * Free-text setting stored under KEY. The preference's default value and the static get both use
 * the app_name string, so the editor and every reader fall back to the same text.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;

/**
 * The text shown over the recording. The app name until the user writes one.
 */
public class OverlayTextPreference extends EditTextPreference {
    public static final String KEY = "overlay_text";

    public static String get(@NonNull Context context, @NonNull SharedPreferences preferences) {
        // An empty saved string is returned as it is. Only a key that is missing gives the app
        // name.
        return preferences.getString(KEY, context.getString(R.string.app_name));
    }

    public OverlayTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        setDefaultValue(context.getString(R.string.app_name));
    }
}
