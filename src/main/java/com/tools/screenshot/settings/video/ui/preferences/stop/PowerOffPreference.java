/*
 * Checkbox stored under KEY. DEFAULT_VALUE, false, serves both as the preference's default and as
 * the fallback in stopOnScreenOff, so the screen and readers agree before anything is saved.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

/**
 * Whether turning the screen off stops the recording.
 */
public class PowerOffPreference extends CheckBoxPreference {
    public static final String KEY = "stop_on_screen_off";
    private static final boolean DEFAULT_VALUE = false;

    public static boolean stopOnScreenOff(@NonNull SharedPreferences preferences) {
        return preferences.getBoolean(KEY, DEFAULT_VALUE);
    }

    public PowerOffPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public PowerOffPreference(Context context) {
        super(context);
        configure();
    }

    /**
     * Shared by both constructors, so the key and default are set whether the preference is built
     * from XML or from code.
     */
    private void configure() {
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
    }
}
