package com.tools.screenshot.picker;

import android.content.Intent;
import android.provider.MediaStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The pickers of the merge screens. Each has its own request code, so a host can forward every
 * activity result to its picker.
 */
@Module
public class PickerModule {

	public static final String VIDEO = "VIDEO";
	public static final String IMAGE = "IMAGE";

	@Provides
	@Singleton
	@Named(VIDEO)
	static MediaPicker provideVideoPicker() {
		return new VideoMediaPicker(new MediaPicker.Arguments(Intent.ACTION_PICK, "video/*", 100));
	}

	@Provides
	@Singleton
	@Named(IMAGE)
	static MediaPicker provideImagePicker() {
		// The image picker also passes MediaStore's external images content URI along with its
		// arguments.
		return new VideoMediaPicker(new MediaPicker.Arguments(Intent.ACTION_PICK, "image/*", 101),
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	}
}
