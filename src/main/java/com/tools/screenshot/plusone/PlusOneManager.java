/*
 * Manages one +1 button, placed either into a ViewGroup or as a menu item's action view, and shows
 * it only while isPlusOneAvailable holds. The ViewGroup path initializes the button with request
 * code 1000 directly, while the menu path keeps a weak reference to the activity and routes clicks
 * through plusOneClickListener, which starts the intent with the same code. The host must forward
 * results to handleActivityResult: an OK result stores PREF_CAN_PLUS_ONE as false, which hides the
 * button on later add calls, and then the button is reinitialized through whichever path set it
 * up.
 */
package com.tools.screenshot.plusone;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.plus.PlusOneButton;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class PlusOneManager {

	private final PlusOneButton.OnPlusOneClickListener plusOneClickListener = new PlusOneButton.OnPlusOneClickListener() {
		@Override
		public final void onPlusOneClick(final Intent intent) {
			if (intent != null) {
				Activity act = null;
				if (PlusOneManager.this.activity != null) {
					act = PlusOneManager.this.activity.get();
				}
				// isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices rely on
				// isFinishing alone.
				final boolean activityAlive = act != null && !act.isFinishing() && !(act != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && act.isDestroyed());
				if (activityAlive) {
					// Request code 1000 must match the check in handleActivityResult, or the
					// result is never consumed.
					try {
						PlusOneManager.this.activity.get().startActivityForResult(intent, 1000);
					} catch (final ActivityNotFoundException e) {
						e.printStackTrace();
						// Clearing this makes isPlusOneAvailable false for every later add call on
						// this manager, but the button already shown stays.
						plusOneEnabled = false;
					}
				}
			}
		}
	};
	/**
	 * Held strongly: until add(..) attaches it, nothing else holds the button.
	 */
	private final PlusOneButton button;
	private final SharedPreferences preferences;
	/**
	 * Stays null unless the menu path ran, and handleActivityResult uses that to choose which
	 * initializer to call again.
	 */
	private WeakReference<Activity> activity;
	private boolean plusOneEnabled = true;

	PlusOneManager(@NonNull final PlusOneButton button, @NonNull final SharedPreferences preferences) {
		this.button = button;
		this.preferences = preferences;
	}

	public boolean add(@NonNull final ViewGroup parent, @Nullable ViewGroup.LayoutParams layoutParams) {
		final boolean plusOneAvailable = isPlusOneAvailable(parent.getContext());
		if (plusOneAvailable) {
			if (layoutParams == null) {
				layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}

			button.setLayoutParams(layoutParams);

			// Passing the current child count as the index appends the button after all existing
			// children.
			parent.addView(button, parent.getChildCount());
			initializeButton();
		}
		return plusOneAvailable;
	}

	public void add(@NonNull final Activity activity, @NonNull final MenuItem menuItem) {
		final boolean plusOneAvailable = isPlusOneAvailable(activity);
		menuItem.setVisible(plusOneAvailable);
		// When the action view is already a PlusOneButton, nothing is set up again, though
		// visibility is still refreshed above.
		if (!(menuItem.getActionView() instanceof PlusOneButton)) {
			if (plusOneAvailable) {
				this.activity = new WeakReference<>(activity);
				menuItem.setActionView(button);
				initializeButtonForActivity();
			} else {
				Timber.d("user can't plus one");
			}
		} else {
			Timber.d("we are already displaying plus one button, nothing to do");
		}
	}

	public boolean handleActivityResult(final int reqCode, final int resultCode) {
		boolean handled = false;
		if (reqCode == 1000) {
			handled = true;
			if (resultCode == Activity.RESULT_OK) {
				preferences.edit()
						.putBoolean("PREF_CAN_PLUS_ONE", false)
						.apply();
			}
			if (activity != null) {
				initializeButtonForActivity();
			} else if (button != null && button.getLayoutParams() != null) {
				initializeButton();
			}
		}
		return handled;
	}

	private boolean isPlusOneAvailable(final Context context) {
		// The preference defaults to true, so a missing key allows the button until an OK result
		// writes false.
		return plusOneEnabled
				&& GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
				&& preferences.getBoolean("PREF_CAN_PLUS_ONE", true);
	}

	private void initializeButton() {
		if (button != null) {
			button.initialize(buildPlayStoreUrl(button.getContext()), 1000);
		}
	}

	private void initializeButtonForActivity() {
		if (button != null) {
			button.initialize(buildPlayStoreUrl(button.getContext()), plusOneClickListener);
		}
	}

	@NonNull
	private static String buildPlayStoreUrl(final Context context) {
		return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
	}
}
