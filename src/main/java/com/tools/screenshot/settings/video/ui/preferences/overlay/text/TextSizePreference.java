/*
 * List setting of five fixed sizes whose labels and stored values are the same strings. After 20
 * is picked, the summary reads "20 sp". The static get turns the stored string back into an int.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.utils.ParseUtils;

/**
 * Size of the overlay text in sp, kept as a string.
 */
public class TextSizePreference extends ListPreference {
    public static final String KEY = "overlay_text_size";
    private static final String[] VALUES = {"12", "16", "20", "24", "32"};
    private static final String DEFAULT_VALUE = "16";

    public static int get(@NonNull SharedPreferences preferences) {
        // 16 is passed as the second argument to parseInt, the same number as DEFAULT_VALUE. A
        // stored "24" reads as 24.
        return ParseUtils.parseInt(preferences.getString(KEY, DEFAULT_VALUE), 16);
    }

    public TextSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
        // The same array serves as labels and values, so the label substituted into the summary is
        // exactly the stored string.
        setEntries(VALUES);
        setEntryValues(VALUES);
        setDefaultValue(DEFAULT_VALUE);
        // ListPreference puts the chosen entry in place of %s.
        setSummary("%s sp");
    }
}
