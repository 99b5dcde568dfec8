/*
 * Base for typed accessors bound to one SharedPreferences key; subclasses read and write the typed
 * value through get and set.
 */
package com.tools.screenshot.preferences;

import android.content.SharedPreferences;

public abstract class AbstractPreferenceProvider<T> {

	protected final SharedPreferences sharedPreferences;
	protected final String key;
	protected final T defaultValue;

	AbstractPreferenceProvider(final SharedPreferences sharedPreferences, final String key, final T defaultValue) {
		this.sharedPreferences = sharedPreferences;
		this.key = key;
		this.defaultValue = defaultValue;
	}

	public abstract T get();

	public boolean isSet() {
		return sharedPreferences.contains(key);
	}

	/**
	 * apply() commits asynchronously, so isSet may briefly still see the key.
	 */
	public void remove() {
		sharedPreferences.edit().remove(key).apply();
	}

	public abstract void set(final T value);

}
