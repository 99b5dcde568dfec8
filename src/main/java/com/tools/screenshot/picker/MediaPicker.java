/*
 * A caller sets a listener, calls pick with an activity, and later routes that activity's
 * onActivityResult into handleActivityResult. The picker claims only its own result and passes the
 * chosen Uri on to the listener. Arguments bundles the launch settings, and implementations read
 * them through package-private accessors.
 */
package com.tools.screenshot.picker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Lets the user pick a media item in another app. The host activity forwards its activity results
 * to {@link #handleActivityResult(int, int, Intent)}, and the picked Uri reaches the listener.
 */
public interface MediaPicker {

	void setPickListener(@Nullable PickListener listener);

	/**
	 * Declares ActivityNotFoundException, so callers can cope with a device that has no app for
	 * the action and MIME type.
	 */
	void pick(@NonNull Activity activity) throws ActivityNotFoundException;

	/**
	 * @return true when the result belongs to this picker.
	 */
	boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data);

	interface PickListener {
		/**
		 * @param uri the picked item, or null when nothing was picked.
		 */
		void onMediaPicked(@Nullable Uri uri);
	}

	/**
	 * What a picker starts: the intent action, the MIME type of the items and the request code its
	 * result comes back with.
	 */
	final class Arguments {
		private final String action;
		private final String mimeType;
		/**
		 * Distinct for each picker that PickerModule builds: 100 for video and 101 for image.
		 */
		private final int requestCode;

		/**
		 * Package-private, so only classes in the picker package, such as PickerModule, can build
		 * Arguments.
		 */
		Arguments(final String action, final String mimeType, final int requestCode) {
			this.action = action;
			this.mimeType = mimeType;
			this.requestCode = requestCode;
		}

		String action() {
			return action;
		}

		String mimeType() {
			return mimeType;
		}

		int requestCode() {
			return requestCode;
		}
	}
}
