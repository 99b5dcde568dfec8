package com.tools.screenshot.picker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.ToastUtils;

/**
 * Starts a video pick against external video media and reports the chosen Uri through the
 * listener. The arguments supply the action, the MIME type and the request code. Given another
 * content Uri, such as the image store's, it picks from that store instead.
 */
final class VideoMediaPicker implements MediaPicker {

	private final Arguments arguments;
	private final Uri contentUri;
	@Nullable
	private PickListener listener;

	VideoMediaPicker(final Arguments arguments) {
		this(arguments, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
	}

	VideoMediaPicker(final Arguments arguments, final Uri contentUri) {
		this.arguments = arguments;
		this.contentUri = contentUri;
	}

	@Override
	public final void setPickListener(@Nullable final PickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void pick(@NonNull final Activity activity) throws ActivityNotFoundException {
		try {
			activity.startActivityForResult(new Intent(arguments.action()).setDataAndType(contentUri, arguments.mimeType()),
					arguments.requestCode());
		} catch (final ActivityNotFoundException e) {
			// A missing handler is shown as a toast, so the declared exception never reaches
			// callers.
			ToastUtils.showLongToast(activity, R.string.no_suitable_app_found);
		}
	}

	@Override
	public final boolean handleActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
		// Results for other request codes are left for other handlers.
		if (arguments.requestCode() != requestCode) {
			return false;
		}
		// This stays null on cancel or when no data came back, and the listener is still called,
		// so listeners must accept null.
		Uri pickedUri = null;
		if (resultCode == Activity.RESULT_OK && data != null) {
			pickedUri = data.getData();
		}
		if (listener != null) {
			listener.onMediaPicked(pickedUri);
		}
		return true;
	}
}
