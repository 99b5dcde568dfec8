/*
 * Shows an image, configured through ImageSettings, in a square overlay. The constructor takes its
 * notification factory from the recorder component and injects ImageSettings. Those settings then
 * supply both the side length and the image applied to the inflated view.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.tools.screenshot.R;
import com.tools.screenshot.recorder.RecorderComponent;
import com.tools.screenshot.ui.settings.recorder.ImageSettings;
import com.tools.screenshot.widgets.AbstractOverlayManager;

import javax.inject.Inject;

public class ImageOverlay extends AbstractOverlayManager {

    @NonNull @Override protected String keyPosX() {
        return "pref_x_pos_overlay_image";
    }

    @NonNull @Override protected String keyPosY() {
        return "pref_y_pos_overlay_image";
    }

    @Inject ImageSettings imageSettings;

    public ImageOverlay(@NonNull Service service, RecorderComponent recorderComponent) {
        super(service, recorderComponent.miscNotificationFactory());
        // Injection runs after the super constructor, so imageSettings is still null while that
        // constructor runs.
        recorderComponent.inject(this);
    }

    @Override protected int getWidth() {
        // Width and height both come from size(), so the overlay is always square.
        return imageSettings.size();
    }

    @Override protected int getHeight() {
        return imageSettings.size();
    }

    @NonNull @Override protected View createView(Context context) {
        return View.inflate(context, R.layout.view_overlay_image, null);
    }

    @Override protected void setupView(View view) {
        super.setupView(view);
        // The layout's root must be an ImageView, or this cast throws.
        ImageView img = (ImageView) view;
        imageSettings.apply(img, false);
    }
}
