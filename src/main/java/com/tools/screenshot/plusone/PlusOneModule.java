/*
 * Dagger module that supplies an optional PlusOneButton, built from the activity given at
 * construction, and a PlusOneManager only when that button is non-null. Both providers return null
 * instead of throwing.
 */
package com.tools.screenshot.plusone;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.android.gms.plus.PlusOneButton;

import dagger.Provides;

import timber.log.Timber;

@dagger.Module
public class PlusOneModule {

	private final Activity activity;

	public PlusOneModule() {
		this(null);
	}

	public PlusOneModule(final Activity activity) {
		this.activity = activity;
	}

	@Provides
	@Nullable
	final static PlusOneManager providePlusOneManager(@Nullable final PlusOneButton plusOneButton, final SharedPreferences sharedPreferences) {
		PlusOneManager manager = null;
		if (plusOneButton != null) {
			manager = new PlusOneManager(plusOneButton, sharedPreferences);
		}
		return manager;
	}

	@Provides
	@Nullable
	final PlusOneButton providePlusOneButton() {
		PlusOneButtonBuilder builder = null;
		try {
			builder = new PlusOneButtonBuilder(activity);
		} catch (final Exception e) {
			Timber.d(e, "Could not instantiate plus one button builder");
		}

		PlusOneButton button = null;
		if (builder != null) {
			// Fields still at -1 are set to 3 and 2 before the button is taken.
			if (builder.size == -1) {
				builder.size = 3;
			}
			if (builder.annotation == -1) {
				builder.annotation = 2;
			}
			button = builder.button;
		}
		return button;
	}
}
