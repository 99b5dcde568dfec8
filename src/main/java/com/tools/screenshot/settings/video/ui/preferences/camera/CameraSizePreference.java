/*
 * Lets the user choose small, medium or large for the camera overlay, and converts the stored dp
 * value to pixels for callers. The entries are labels from resources, while VALUES holds the dp
 * numbers; the two match by index.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.ParseUtils;
import com.tools.screenshot.utils.SizeUtils;

/**
 * Side of the square camera view. The stored value is in dp.
 */
public class CameraSizePreference extends ListPreference {
    public static final String KEY = "camera_size";
    private static final String[] VALUES = {"96", "128", "160"};

    public static int getSize(@NonNull Context context, @NonNull SharedPreferences preferences) {
        // A missing key reads as VALUES[1], "128". The second ParseUtils argument is also 128, so
        // medium is the default either way.
        final int dp = ParseUtils.parseInt(preferences.getString(KEY, VALUES[1]), 128);
        // Math.round turns the float pixel count into the nearest int.
        return Math.round(SizeUtils.convertDpToPixel(dp, context));
    }

    public CameraSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public CameraSizePreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        final Context context = getContext();
        setKey(KEY);
        setTitle(R.string.size);
        setEntries(new String[] {context.getString(R.string.small), context.getString(R.string.medium),
                context.getString(R.string.large)});
        setEntryValues(VALUES);
        setDefaultValue(VALUES[1]);
        setSummary("%s");
    }
}
