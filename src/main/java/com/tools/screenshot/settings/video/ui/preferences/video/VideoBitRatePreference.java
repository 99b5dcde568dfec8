/*
 * Provides the video bit-rate list setting. All of its behaviour lives in one shared
 * ListValueProvider: the key, icon, value and label arrays from resources, the default, and title
 * formatting. The preference class only hands PROVIDER to its base class. The options presenter
 * uses PROVIDER directly to match changed keys and read the stored string. The title shows the
 * chosen entry's label and is rebuilt by update() whenever a new value arrives.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.Preference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.ListValueProviderPreference;
import com.tools.screenshot.utils.ParseUtils;

import java.util.Arrays;
import java.util.Locale;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VideoBitRatePreference extends ListValueProviderPreference {

    /**
     * Static and stateless, so every instance shares it, and callers without a preference object
     * can read the setting through it.
     */
    public static final ListValueProvider<Integer> PROVIDER = new ListValueProvider<Integer>() {
        @NonNull
        @Override
        public String key() {
            return "pref_video_bit_rate";
        }

        @Override
        public int icon() {
            return R.drawable.ic_image_white_24dp;
        }

        @NonNull
        @Override
        public String[] values(@NonNull Context context) {
            return context.getResources().getStringArray(R.array.entry_values_video_bit_rate);
        }

        @NonNull
        @Override
        public String[] entries(@NonNull Context context) {
            return context.getResources().getStringArray(R.array.entries_video_bit_rate);
        }

        @NonNull
        @Override
        public CharSequence title(@NonNull Context context,
                                  @NonNull SharedPreferences pref) {
            // Uses the raw stored string rather than value(), because the title lookup matches
            // exact entries of the values array.
            final String value = valueString(context, pref);
            return formatTitle(context, value);
        }

        @NonNull
        @Override
        public String defaultValue(@NonNull Context context) {
            // value() parses this resource with Integer.parseInt, so it must hold an integer
            // string or value() throws NumberFormatException.
            return context.getString(R.string.value_zero);
        }

        @NonNull
        @Override
        public String valueString(@NonNull Context context, @NonNull SharedPreferences pref) {
            return pref.getString(key(), defaultValue(context));
        }

        @NonNull
        @Override
        public Integer value(@NonNull Context context,
                             @NonNull SharedPreferences pref) {
            // Parses the stored string with ParseUtils, using the parsed default as the fallback.
            return ParseUtils.parseInt(valueString(context, pref),
                    Integer.parseInt(defaultValue(context)));
        }

        @NonNull
        @Override
        public CharSequence summary(@NonNull Context context) {
            return context.getString(R.string.summary_bit_rate);
        }

        @Override
        public boolean update(@NonNull Preference preference, @NonNull String value) {
            final Context context = preference.getContext();
            final CharSequence title = formatTitle(context, value);
            preference.setTitle(title);
            return true;
        }

        private CharSequence formatTitle(Context context, String value) {
            final String videoQuality = context.getString(R.string.video_quality);
            final String[] values = values(context);
            // Finds the label by position, so the values and entries arrays must line up index by
            // index. The value must also be one of values; otherwise indexOf gives -1 and the
            // entries lookup throws.
            final int valueIndex = Arrays.asList(values).indexOf(value);
            final CharSequence valueSummary = entries(context)[valueIndex];
            // Produces "<video quality> (<label>)" in the default locale.
            return String.format(Locale.getDefault(),
                    "%s (%s)",
                    videoQuality, valueSummary);
        }
    };

    public VideoBitRatePreference(Context context) {
        super(context);
        setProvider(PROVIDER);
    }

    public VideoBitRatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProvider(PROVIDER);
    }
}
