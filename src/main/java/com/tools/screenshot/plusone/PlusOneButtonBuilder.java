package com.tools.screenshot.plusone;

import android.app.Activity;

import com.google.android.gms.plus.PlusOneButton;

/**
 * Creates the +1 button for an activity. Size and annotation start unset (-1).
 */
final class PlusOneButtonBuilder {

	int size = -1;
	int annotation = -1;
	final PlusOneButton button;

	/**
	 * @throws IllegalArgumentException when there is no activity to show the button in.
	 */
	PlusOneButtonBuilder(final Activity activity) {
		if (activity == null) {
			throw new IllegalArgumentException("a +1 button needs an activity");
		}
		button = new PlusOneButton(activity);
	}
}
