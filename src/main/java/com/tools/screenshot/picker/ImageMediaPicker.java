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
 * Starts an image pick against external image media and reports the chosen Uri through the
 * listener, as {@link VideoMediaPicker} does for videos.
 */
final class ImageMediaPicker implements MediaPicker {

	private final Arguments arguments;
	@Nullable
	private PickListener listener;

	ImageMediaPicker(final Arguments arguments) {
		this.arguments = arguments;
	}

	@Override
	public final void setPickListener(@Nullable final PickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void pick(@NonNull final Activity activity) throws ActivityNotFoundException {
		try {
			activity.startActivityForResult(new Intent(arguments.action()).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arguments.mimeType()),
					arguments.requestCode());
		} catch (final ActivityNotFoundException e) {
			ToastUtils.showLongToast(activity, R.string.no_suitable_app_found);
		}
	}

	@Override
	public final boolean handleActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
		if (arguments.requestCode() != requestCode) {
			return false;
		}
		Uri uri = null;
		if (resultCode == Activity.RESULT_OK && data != null) {
			uri = data.getData();
		}
		if (listener != null) {
			listener.onMediaPicked(uri);
		}
		return true;
	}
}
