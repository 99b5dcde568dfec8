/*
 * Stores which camera the overlay uses as a string in shared preferences and reads it back as an
 * int. get() is how other code reads it, and configure() builds the list shown in settings. Both
 * use the same key and values.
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
 * Which camera is shown. The values are CameraView's facing constants: 1 front, 0 back.
 */
public class CameraFacingPreference extends ListPreference {
    public static final String KEY = "camera_facing";
    private static final String DEFAULT_VALUE = "1";

    public static int get(@NonNull SharedPreferences preferences) {
        // An absent key reads as DEFAULT_VALUE "1". The second ParseUtils argument is also 1,
        // which keeps the two defaults equal.
        return ParseUtils.parseInt(preferences.getString(KEY, DEFAULT_VALUE), 1);
    }

    public CameraFacingPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public CameraFacingPreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        final Context context = getContext();
        setKey(KEY);
        setTitle(R.string.camera);
        setEntries(new String[] {context.getString(R.string.front), context.getString(R.string.back)});
        setEntryValues(new String[] {"1", "0"});
        setDefaultValue(DEFAULT_VALUE);
        // ListPreference puts the chosen entry in place of %s.
        setSummary("%s");
    }
}
