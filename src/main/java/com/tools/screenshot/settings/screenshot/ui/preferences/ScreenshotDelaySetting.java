/*
 * A list preference for the capture delay whose key, default, choices and summary are fixed in
 * code. getDelayInMillis turns the stored string into milliseconds for callers.
 */
package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.ParseUtils;

/**
 * How long to wait before a capture, so that a shade or menu can close first. The stored value is
 * a number of seconds, kept as a string.
 */
public class ScreenshotDelaySetting extends ListPreference
{
    public static final String KEY = "screenshot_delay";

    private static final String DEFAULT_VALUE = "0";

    public static long getDelayInMillis(@NonNull SharedPreferences sharedPreferences)
    {
        // Multiplying by 1000L makes the result long, so "5" gives 5000; 0 is passed as parseInt's
        // second argument.
        return ParseUtils.parseInt(sharedPreferences.getString(KEY, DEFAULT_VALUE), 0) * 1000L;
    }

    public ScreenshotDelaySetting(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        configure();
    }

    public ScreenshotDelaySetting(Context context)
    {
        super(context);
        configure();
    }

    private void configure()
    {
        // Runs after super, so these values replace any key or default set in XML.
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
        setEntries(R.array.entries_screenshot_delay);
        setEntryValues(R.array.entry_values_screenshot_delay);
        // ListPreference puts the chosen entry in place of %s.
        setSummary("%s");
    }
}
