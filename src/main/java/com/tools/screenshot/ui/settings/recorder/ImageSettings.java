/*
 * Reads the overlay image choice from SharedPreferences and applies it to an ImageView. size()
 * turns the stored dp value into whole pixels. apply() uses size() to resize the view, then loads
 * the file with Glide or shows the launcher icon.
 */
package com.tools.screenshot.ui.settings.recorder;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tools.screenshot.R;
import com.tools.screenshot.utils.SizeUtils;

import java.io.File;

/**
 * Image overlay settings: the picked image (a file path) and its size in dp. Each getter rereads
 * the preferences.
 */
public class ImageSettings {
    public static final String KEY_IMAGE_PATH = "overlay_image_path";
    public static final String KEY_IMAGE_SIZE = "overlay_image_size";
    /**
     * Used when the size key is unset; stored sizes are in dp, not pixels.
     */
    private static final int DEFAULT_SIZE_DP = 96;

    private final Context context;
    private final SharedPreferences sharedPreferences;

    public ImageSettings(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Side of the square image in pixels.
     */
    public int size() {
        // Math.round turns the float from SizeUtils into whole pixels, e.g. 144.4 becomes 144 and
        // 144.5 becomes 145.
        return Math.round(SizeUtils.convertDpToPixel(sharedPreferences.getInt(KEY_IMAGE_SIZE, DEFAULT_SIZE_DP), context));
    }

    /**
     * Shows the picked image, or the app icon while none is picked. With resize the view is also
     * given the size; an overlay window already has it.
     */
    public void apply(ImageView imageView, boolean resize) {
        if (resize) {
            final ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = size();
            // The height copies the width so the view stays square.
            params.height = params.width;
            imageView.setLayoutParams(params);
        }

        // A null default tells "never picked" apart from any stored path.
        final String path = sharedPreferences.getString(KEY_IMAGE_PATH, null);
        if (path == null) {
            imageView.setImageResource(R.mipmap.ic_launcher);
        } else {
            Glide.with(context).load(new File(path)).fitCenter().into(imageView);
        }
    }
}
