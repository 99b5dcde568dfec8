/*
 * Defines a shake-sensitivity list setting with three fixed stored values and localized labels. It
 * also has a static reader that returns the chosen value as an int. Every constructor runs
 * configure(), which sets the key, values, default and labels. configure() then reads the current
 * choice from the default shared preferences and shows its label as the summary. Labels and VALUES
 * are paired by position, so their order must match.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.ParseUtils;

import java.util.Arrays;

public class ShakeSensitivityPreference extends ListPreference {
    public static final String KEY = "shake_sensitivity";
    private static final String DEFAULT_VALUE = "11";
    private static final String[] VALUES = { "11", "13", "15" };
    /**
     * Must equal the parsed DEFAULT_VALUE, so get() returns the same number whether the key is
     * missing or the parse falls back.
     */
    public static final int DEFAULT_VALUE_INTEGER = 11;

    /**
     * Reads the stored string, falling back to DEFAULT_VALUE for a missing key. It parses that
     * string with ParseUtils, passing 11 as the fallback.
     */
    public static int get(@NonNull SharedPreferences sharedPreferences) {
        return ParseUtils.parseInt(sharedPreferences
                        .getString(KEY, DEFAULT_VALUE),
                DEFAULT_VALUE_INTEGER);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShakeSensitivityPreference(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        configure();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShakeSensitivityPreference(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        configure();
    }

    public ShakeSensitivityPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        configure();
    }

    public ShakeSensitivityPreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        final Context context = getContext();
        setIcon(DrawableUtils.getIconDrawable(context, R.drawable.ic_weight_black_24dp));
        setTitle(R.string.shake_sensitivity);
        setKey(KEY);
        setEntryValues(VALUES);
        setDefaultValue(DEFAULT_VALUE);

        // Built in the same order as VALUES: light, medium, hard. The array is reused below for
        // the summary.
        final String[] labels = getEntryLabels();
        setEntries(labels);

        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        final String value = pref.getString(KEY, DEFAULT_VALUE);
        // The stored string must be one of VALUES. Otherwise indexOf returns -1 and labels[-1]
        // throws. For example, a stored "13" gives index 1, the medium label.
        final int indexOf = indexOfValue(value);
        setSummary(labels[indexOf]);
    }

    private String[] getEntryLabels() {
        final Context context = getContext();
        return new String[] {
                context.getString(R.string.light),
                context.getString(R.string.medium),
                context.getString(R.string.hard)
        };
    }

    private static int indexOfValue(String value) {
        return Arrays.asList(VALUES).indexOf(value);
    }

    /**
     * Maps a stored value to its label, for example "15" to the hard label. It has the same
     * precondition as configure(): the value must be in VALUES.
     */
    public String getSummary(String value) {
        return getEntryLabels()[indexOfValue(value)];
    }
}
