package com.tools.screenshot.preferences;

import android.content.SharedPreferences;

public class BoolPreference extends AbstractPreferenceProvider<Boolean> {

	public BoolPreference(final SharedPreferences sharedPreferences, final String key, final Boolean defaultValue) {
		super(sharedPreferences, key, defaultValue);
	}

	@Override
	public Boolean get() {
		return sharedPreferences.getBoolean(key, defaultValue);
	}

	@Override
	public void set(final Boolean value) {
		sharedPreferences.edit().putBoolean(key, value).apply();
	}
}
