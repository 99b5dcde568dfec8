package com.tools.screenshot.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.utils.DrawableUtils;

/**
 * An implementation of {@link ListPreference} with a provider to set the supported values and
 * automatically update it.
 */
public class ListValueProviderPreference extends ListPreference
        implements Preference.OnPreferenceChangeListener {
    /**
     * Stays null until setProvider() runs. This class only registers itself as the change listener
     * inside setProvider(), so onPreferenceChange never sees a null provider through that
     * registration.
     */
    private ListValueProvider provider;

    public ListValueProviderPreference(Context context) {
        super(context);
    }

    public ListValueProviderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requires a non-null provider, because every getter is called on it right away. The key,
     * entries, values, default, title and summary are all copied into the preference at this
     * moment.
     */
    public void setProvider(ListValueProvider provider) {
        this.provider = provider;

        setIcon(DrawableUtils.getIconDrawable(getContext(), provider.icon()));

        setKey(provider.key());
        setEntries(provider.entries(getContext()));
        // Entries are the labels shown and values are the strings stored, matched by position.
        setEntryValues(provider.values(getContext()));
        // The default is stored as a value, the way the provider reads it back.
        setDefaultValue(provider.defaultValue(getContext()));

        // The title is computed once, from the default SharedPreferences. Nothing in this class
        // recomputes it after the value changes.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        setTitle(provider.title(getContext(), preferences));
        setSummary(provider.summary(getContext()));
        setOnPreferenceChangeListener(this);
    }

    /**
     * Returning false makes ListPreference keep its old value. Only a true result from
     * provider.update lets the new selection be stored.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return provider.update(this, newValue.toString());
    }

    /** An interface describing how to handle the shown and stored values. */
    public interface ListValueProvider<T> {
        /**
         * Retrieve the specified key used to save the preference.
         *
         * @return the key
         */
        @NonNull
        String key();

        /**
         * Retrieve the specified icon to use.
         *
         * @return the resource to reference
         */
        @DrawableRes
        int icon();

        /**
         * Extract the title to use based on the current settings.
         *
         * @param context the context to use for the title
         * @param preferences the preferences to use for retrieving the settings
         * @return the title to show
         */
        @NonNull
        CharSequence title(@NonNull Context context, @NonNull SharedPreferences preferences);

        /**
         * Extract the summary to show in addition to the title.
         *
         * @param context the context to use for the summary
         * @return the summary to show
         */
        @NonNull
        CharSequence summary(@NonNull Context context);

        /**
         * Retrieve the supported entries as strings.
         *
         * @param context the context to use for retrieving the entries
         * @return the supported entries
         */
        @NonNull
        String[] entries(@NonNull Context context);

        /**
         * Retrieve the supported values as strings.
         *
         * @param context the context to use for retrieving the values
         * @return the supported values
         */
        @NonNull
        String[] values(@NonNull Context context);

        /**
         * Retrieve the value to use as the "default" value, based on the context.
         *
         * @param context the context to use for retrieving the default value
         * @return the default value
         */
        @NonNull
        String defaultValue(@NonNull Context context);

        /**
         * Retrieve the current value of this settings.
         *
         * @param context the context to use for retrieving the value
         * @param preferences the preferences to use for retrieving the settings
         * @return the current setting
         */
        @NonNull
        T value(@NonNull Context context, @NonNull SharedPreferences preferences);

        /**
         * Retrieve the string value of the value.
         *
         * @param context the context to use for retrieving the value of string
         * @param preferences the preferences to use for retrieving the settings
         * @return the string value of the value
         */
        @NonNull
        String valueString(@NonNull Context context, @NonNull SharedPreferences preferences);

        /**
         * Update the value based on the newly selected value.
         *
         * @param preference the preference which was selected
         * @param newValueString the string value of the new value
         * @return true to update the value, false otherwise
         */
        boolean update(@NonNull Preference preference, @NonNull String newValueString);
    }
}
