/*
 * Shared base of the action mode callbacks of list screens.
 */
package com.tools.screenshot.adapters;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;

/**
 * Action mode callback of a list screen. Subclasses supply the activity the mode runs in and
 * handle the menu items.
 */
abstract class BaseActionModeCallback implements ActionMode.Callback {

	protected abstract AppCompatActivity getActivity();

	/**
	 * Nothing to update beyond what subclasses change before calling this.
	 */
	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false tells ActionMode that the menu was not updated.
		return false;
	}

	/**
	 * Nothing to clean up by default when the mode ends.
	 */
	@Override
	public void onDestroyActionMode(ActionMode mode) {
	}
}
