/*
 * Number field stored as a string under KEY, with 60 as its default. getDelaySecs parses the
 * stored string and widens the int result to long.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.EditTextPreference;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.util.AttributeSet;

import com.tools.screenshot.utils.ParseUtils;

/**
 * After how many seconds a recording stops, when stopping by time is on. The seconds are kept as
 * a string.
 */
public class StopTimerPreference extends EditTextPreference {
    public static final String KEY = "stop_timer_secs";
    private static final int DEFAULT_VALUE = 60;

    public static long getDelaySecs(@NonNull SharedPreferences preferences) {
        // DEFAULT_VALUE is both the string fallback for a missing key and the second argument to
        // parseInt. A stored "90" gives 90.
        return ParseUtils.parseInt(preferences.getString(KEY, String.valueOf(DEFAULT_VALUE)), DEFAULT_VALUE);
    }

    public StopTimerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public StopTimerPreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        setKey(KEY);
        setDefaultValue(String.valueOf(DEFAULT_VALUE));
        // TYPE_CLASS_NUMBER without the signed flag gives a digits-only field, so a minus sign
        // cannot be typed. Zero can still be entered, and StopSettingsPresenter refuses it.
        getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
