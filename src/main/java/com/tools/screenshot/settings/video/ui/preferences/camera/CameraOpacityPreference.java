/*
 * Offers four fixed opacity steps in settings and returns the stored step as an int percentage.
 * One VALUES array feeds the labels, the stored values and the default, so adding a step takes one
 * edit.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.ParseUtils;

/**
 * Opacity of the camera view, in percent.
 */
public class CameraOpacityPreference extends ListPreference {
    public static final String KEY = "camera_opacity";
    private static final String[] VALUES = {"100", "75", "50", "25"};

    public static int getInt(@NonNull SharedPreferences preferences) {
        // A missing key reads as VALUES[0], "100". The second ParseUtils argument is also 100, so
        // both defaults mean fully opaque.
        return ParseUtils.parseInt(preferences.getString(KEY, VALUES[0]), 100);
    }

    public CameraOpacityPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public CameraOpacityPreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        setKey(KEY);
        setTitle(R.string.opacity);
        final String[] labels = new String[VALUES.length];
        for (int i = 0; i < VALUES.length; i++) {
            // Each label is its value with " %" appended; for example, "75" shows as "75 %".
            labels[i] = VALUES[i] + " %";
        }
        setEntries(labels);
        setEntryValues(VALUES);
        setDefaultValue(VALUES[0]);
        setSummary("%s");
    }
}
