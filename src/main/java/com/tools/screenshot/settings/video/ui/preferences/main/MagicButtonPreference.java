/*
 * Keeps the magic button switch in step with its stored boolean by listening to the default shared
 * preferences from construction onward. Whoever creates it must call destroy() when done, or the
 * listener stays registered.
 */
package com.tools.screenshot.settings.video.ui.preferences.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

/**
 * The magic button switch. It follows the stored value while the screen is open, also when the
 * value is changed elsewhere, until destroy() is called.
 */
public class MagicButtonPreference extends SwitchPreference
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String KEY = "magic_button";

    public MagicButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public MagicButtonPreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        setKey(KEY);
        // Both constructors register through configure, so each instance registers exactly once.
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (KEY.equals(key)) {
            // Changes to other keys are ignored. If the key is removed, getBoolean returns false
            // and the switch turns off.
            setChecked(sharedPreferences.getBoolean(KEY, false));
        }
    }

    public void destroy() {
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
    }
}
