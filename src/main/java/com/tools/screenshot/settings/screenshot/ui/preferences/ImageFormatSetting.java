/*
 * A list preference for the screenshot image format, whose stored value is a string index into the
 * entries_image_format array, "0" by default. The static helpers read that index from
 * SharedPreferences, either to get the display name or to map it to a Bitmap.CompressFormat. The
 * instance sets its summary to the current name and listens to its own changes to refresh the
 * summary and log an analytics event.
 */
package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.tools.screenshot.R;

public class ImageFormatSetting extends ListPreference implements Preference.OnPreferenceChangeListener
{
    public static final String KEY = "screenshot_image_format";

    /**
     * Parses the stored index and returns the matching entry, e.g. a stored "1" gives entries[1];
     * a missing key reads as "0", and a non-numeric value throws NumberFormatException.
     */
    public static String get(@NonNull Context context, @NonNull SharedPreferences sharedPreferences)
    {
        final String key = sharedPreferences.getString(KEY, "0");
        final int index = Integer.parseInt(key);
        final String[] entries = context.getResources().getStringArray(R.array.entries_image_format);
        return entries[index];
    }

    public static Bitmap.CompressFormat getCompressFormat(SharedPreferences sharedPreferences)
    {
        final String string = sharedPreferences.getString(KEY, "0");
        final int index = Integer.parseInt(string);

        Bitmap.CompressFormat format;

        // Only index 0 (PNG) and index 1 (JPEG) are mapped; any other stored index throws
        // IllegalStateException instead of returning a format.
        switch (index)
        {
            case 0:
                format = Bitmap.CompressFormat.PNG;
                break;
            case 1:
                format = Bitmap.CompressFormat.JPEG;
                break;
            default:
                throw new IllegalStateException(String.format("illegal index=%d", index));
        }

        return format;
    }

    public ImageFormatSetting(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        configure();
    }

    public ImageFormatSetting(Context context)
    {
        super(context);
        configure();
    }

    /**
     * Returning true lets the framework persist the new value; the summary and the event attribute
     * both use the entry name, not the raw index.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue)
    {
        final String value = getEntryForValue(newValue.toString());
        preference.setSummary(value);
        Answers.getInstance().logCustom(new CustomEvent("set_image_format").putCustomAttribute("format", value));
        return true;
    }

    private String getEntryForValue(@NonNull String value)
    {
        final int index = Integer.parseInt(value);
        return getContext().getResources().getStringArray(R.array.entries_image_format)[index];
    }

    private void configure()
    {
        setKey(KEY);
        setDefaultValue("0");
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        final String value = getEntryForValue(sharedPreferences.getString(KEY, "0"));
        setSummary(value);
        setOnPreferenceChangeListener(this);
    }
}
