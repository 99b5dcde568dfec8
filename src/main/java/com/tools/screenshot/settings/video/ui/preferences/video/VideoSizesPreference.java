/*
 * Offers three recording sizes, labelled from the device's real display resolution at full,
 * three-quarter and half scale. The stored percentage values come from a resource array.
 * configure(), which every constructor runs, computes the labels, loads the values, and sets the
 * default and the summary. It also installs a listener that refreshes the summary when the choice
 * changes. getVideoSize() maps a stored value to its label; the options presenter also uses it for
 * logging. A static reader returns the stored percentage as an int.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import ab.preferences.ISharedPreferences;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.ParseUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VideoSizesPreference extends ListPreference {
    /**
     * Filled by configure() and paired by position with sizeValues. The values resource must list
     * its three entries in full, three-quarter, half order.
     */
    private String[] sizeLabels;
    private String[] sizeValues;

    private final Preference.OnPreferenceChangeListener summaryUpdateListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            ListPreference list = (ListPreference) preference;
            // Change listeners run before the new value is stored, so the summary is taken from
            // newValue rather than from the preferences.
            list.setSummary(getVideoSize(newValue.toString()));
            return true;
        }
    };

    public VideoSizesPreference(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        configure();
    }

    public VideoSizesPreference(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        configure();
    }

    public VideoSizesPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        configure();
    }

    public VideoSizesPreference(Context context) {
        super(context);
        configure();
    }

    /**
     * Reads through ISharedPreferences. The value_100 string is the default for a missing key, and
     * the value_100 integer resource is the parse fallback.
     */
    public static int getVideoSizePercent(Context context, ISharedPreferences pref) {
        return ParseUtils.parseInt(pref.getString(context.getString(R.string.pref_video_size_percentage),
                context.getString(R.string.value_100)),
                context.getResources().getInteger(R.integer.value_100));
    }

    public String getVideoSize(String videoSize) {
        final List<String> valueList = Arrays.asList(sizeValues);
        // videoSize must be one of sizeValues. Otherwise indexOf is -1 and sizeLabels[-1] throws.
        final int valueIndex = valueList.indexOf(videoSize);

        return sizeLabels[valueIndex];
    }

    private void configure() {
        final Context context = getContext();
        // The presenter later wraps this listener rather than replacing it, so the summary update
        // keeps running.
        setOnPreferenceChangeListener(summaryUpdateListener);
        setIcon(DrawableUtils.getIconDrawable(context, R.drawable.ic_size_white_24dp));
        final WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics metrics = new DisplayMetrics();

        // getRealMetrics reports the full display size without subtracting system decorations, so
        // the labels show the physical resolution.
        manager.getDefaultDisplay().getRealMetrics(metrics);

        sizeLabels = new String[3];
        sizeLabels[0] = formatSize(metrics.widthPixels, metrics.heightPixels);
        // For example, a 1080 x 1920 display gives 810 x 1440 here and 540 x 960 below. Math.round
        // handles odd sizes: 1081 * 0.5 = 540.5 becomes 541.
        sizeLabels[1] = formatSize(Math.round(metrics.widthPixels * 0.75f),
                Math.round(metrics.heightPixels * 0.75f));
        sizeLabels[2] = formatSize(Math.round(metrics.widthPixels * 0.5f),
                Math.round(metrics.heightPixels * 0.5f));

        setEntries(sizeLabels);

        sizeValues = context.getResources().getStringArray(R.array.values_video_size);
        setEntryValues(sizeValues);

        setDefaultValue(context.getString(R.string.value_100));

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        // Reads the stored choice straight from the default shared preferences, with value_100 for
        // a missing key, so the summary is right from construction.
        final CharSequence summaryText = getVideoSize(
                pref.getString(context.getString(R.string.pref_video_size_percentage),
                        context.getString(R.string.value_100)));

        setSummary(summaryText);
    }

    private static String formatSize(int width, int height) {
        return String.format(Locale.getDefault(),
                "%d x %d",
                width, height);
    }
}
