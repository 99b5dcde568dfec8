/*
 * Provides the video frame-rate list setting through one static ListValueProvider. The provider
 * supplies the key, icon, the entry-value and label arrays from resources, the default, and the
 * title. The two constructors only pass PROVIDER to the base class. The options presenter reads
 * PROVIDER's key and valueString to log frame-rate changes. update() rebuilds the title from each
 * new value so it names the chosen entry.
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
public class VideoFrameRatePreference extends ListValueProviderPreference {

    /**
     * One stateless instance shared by every preference and by code outside it, such as the
     * presenter's change listener.
     */
    public static final ListValueProvider<Integer> PROVIDER = new ListValueProvider<Integer>() {
        @NonNull
        @Override
        public String key() {
            return "pref_video_frame_rate";
        }

        @Override
        public int icon() {
            return R.drawable.ic_image_white_24dp;
        }

        @NonNull
        @Override
        public String[] values(@NonNull Context context) {
            return context.getResources().getStringArray(R.array.entry_values_video_frame_rate);
        }

        @NonNull
        @Override
        public String[] entries(@NonNull Context context) {
            return context.getResources().getStringArray(R.array.entries_video_frame_rate);
        }

        @NonNull
        @Override
        public CharSequence title(@NonNull Context context,
                                  @NonNull SharedPreferences pref) {
            // The title needs the stored string itself, because formatTitle looks it up among the
            // entry values.
            final String value = valueString(context, pref);
            return formatTitle(context, value);
        }

        @NonNull
        @Override
        public String defaultValue(@NonNull Context context) {
            // This resource must parse as an integer, since value() passes it to Integer.parseInt,
            // which throws otherwise.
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
            // The stored string is parsed with ParseUtils; the default, parsed to an int, is its
            // fallback.
            return ParseUtils.parseInt(valueString(context, pref),
                    Integer.parseInt(defaultValue(context)));
        }

        @NonNull
        @Override
        public CharSequence summary(@NonNull Context context) {
            return context.getString(R.string.summary_video_frame_rate);
        }

        @Override
        public boolean update(@NonNull Preference preference, @NonNull String value) {
            final Context context = preference.getContext();
            final CharSequence title = formatTitle(context, value);
            preference.setTitle(title);
            return true;
        }

        private CharSequence formatTitle(Context context, String value) {
            final String frameRate = context.getString(R.string.frame_rate);
            final String[] values = values(context);
            // Position in values selects the label in entries, so both arrays must keep the same
            // order. A value not in values gives -1, and the array lookup then throws.
            final int valueIndex = Arrays.asList(values).indexOf(value);
            final CharSequence valueSummary = entries(context)[valueIndex];
            // Produces "<frame rate> (<label>)" in the default locale.
            return String.format(Locale.getDefault(),
                    "%s (%s)",
                    frameRate, valueSummary);
        }
    };

    public VideoFrameRatePreference(Context context) {
        super(context);
        setProvider(PROVIDER);
    }

    public VideoFrameRatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProvider(PROVIDER);
    }
}
