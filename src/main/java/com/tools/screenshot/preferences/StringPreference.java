package com.tools.screenshot.preferences;

import android.content.SharedPreferences;

public class StringPreference extends AbstractPreferenceProvider<String> {

	public StringPreference(final SharedPreferences sharedPreferences, final String key, final String defaultValue) {
		super(sharedPreferences, key, defaultValue);
	}

	@Override
	public String get() {
		return sharedPreferences.getString(key, defaultValue);
	}

	@Override
	public void set(final String value) {
		sharedPreferences.edit().putString(key, value).apply();
	}
}
