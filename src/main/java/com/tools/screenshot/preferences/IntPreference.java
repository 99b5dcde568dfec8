package com.tools.screenshot.preferences;

import android.content.SharedPreferences;

public class IntPreference extends AbstractPreferenceProvider<Integer> {

	public IntPreference(final SharedPreferences sharedPreferences, final String key, final Integer defaultValue) {
		super(sharedPreferences, key, defaultValue);
	}

	@Override
	public Integer get() {
		return sharedPreferences.getInt(key, defaultValue);
	}

	@Override
	public void set(final Integer value) {
		sharedPreferences.edit().putInt(key, value).apply();
	}
}
