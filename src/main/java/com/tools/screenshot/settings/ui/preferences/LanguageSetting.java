/*
 * A list preference for picking the app language, stored as a numeric string under KEY where "0"
 * means follow the device. The static getLocale turns that stored index into a locale string from
 * the locales array. The preference shows labels from the languages array, with the first label
 * replaced by a device-language label, so index i must mean the same language in the entries,
 * entry values and locales arrays.
 */
package com.tools.screenshot.settings.ui.preferences;

import ab.utils.LocaleUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.DrawableUtils;

import java.util.Locale;

public class LanguageSetting extends ListPreference {

    public static final String KEY = "app_language_preference_1";

    private static final String DEFAULT_VALUE = "0";

    /**
     * Parses the stored value as an int index: 0 returns the system language from LocaleUtils, and
     * any other number indexes the locales array, so a stored "3" returns locales[3]. A
     * non-numeric value throws NumberFormatException, and an index past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getLocale(@NonNull Context context, @NonNull SharedPreferences sPrefs) {
        final String[] languages = context.getResources().getStringArray(R.array.locales);
        final int localeIndex = Integer.parseInt(sPrefs.getString(KEY, DEFAULT_VALUE));
        return localeIndex == 0 ? LocaleUtils.getSystemLanguage() : languages[localeIndex];
    }

    public LanguageSetting(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initPreference();
    }

    public LanguageSetting(final Context context) {
        super(context);
        initPreference();
    }

    /**
     * Also works for a value not yet saved, such as one handed to a change listener; index 0 still
     * gets the device label even though the plain languages array is passed.
     */
    public String getSummary(final String newValue) {
        return getSummaryForValue(newValue, getContext().getResources().getStringArray(R.array.languages));
    }

    private void initPreference() {
        final String[] languageStrings = getContext().getResources().getStringArray(R.array.languages);
        // Entry 0 is the follow-device choice, so its label is replaced with the device-language
        // text before the array becomes the entries.
        languageStrings[0] = getDeviceLanguageLabel();
        setKey(KEY);
        setDefaultValue(DEFAULT_VALUE);
        setIcon(DrawableUtils.getIconDrawable(getContext(), R.drawable.ic_language_black_24dp));
        setSummary(getSummaryForValue(PreferenceManager.getDefaultSharedPreferences(getContext()).getString(KEY,
            DEFAULT_VALUE), languageStrings));
        setEntries(languageStrings);
        setEntryValues(getContext().getResources().getStringArray(R.array.entry_values_languages));
    }

    private String getSummaryForValue(String key, String[] languages) {
        int index = Integer.parseInt(key);
        return index == 0 ? getDeviceLanguageLabel() : languages[index];
    }

    private String getDeviceLanguageLabel() {
        return String.format(Locale.getDefault(), "%s (%s)", getContext().getString(R.string.device_language),
            LocaleUtils.getSystemDisplayLanguage());
    }
}
