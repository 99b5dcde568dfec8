package com.tools.screenshot.triggers.preferences;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

/**
 * Boolean setting for the buttons-combo trigger: screenshots the system saves are taken in.
 */
public class ButtonsComboPreference extends BoolPreference {

    public static final String KEY = "buttons_combo_preference";
    public static final boolean DEFAULT_VALUE = true;

    public ButtonsComboPreference(SharedPreferences preferences) {
        super(preferences, KEY, DEFAULT_VALUE);
    }
}
