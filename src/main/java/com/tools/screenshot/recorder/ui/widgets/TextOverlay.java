/*
 * Shows text in an overlay, with both content and style coming from the injected TextSettings. The
 * constructor takes the notification factory from the recorder component and injects the overlay,
 * and setupView applies the settings to the inflated view. Width and height are left to the base
 * class.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.recorder.RecorderComponent;
import com.tools.screenshot.ui.settings.recorder.TextSettings;
import com.tools.screenshot.widgets.AbstractOverlayManager;

import javax.inject.Inject;

public class TextOverlay extends AbstractOverlayManager {

    @Inject TextSettings textSettings;

    public TextOverlay(@NonNull Service service, RecorderComponent recorderComponent) {
        super(service, recorderComponent.miscNotificationFactory());

        // Injection follows the super constructor, so textSettings is null until this line runs.
        recorderComponent.inject(this);
    }

    @NonNull @Override protected View createView(Context context) {
        return View.inflate(context, R.layout.view_overlay_text, null);
    }

    @Override protected void setupView(View view) {
        super.setupView(view);

        // The layout's root must be a TextView, or this cast throws.
        TextView tv = (TextView) view;
        textSettings.apply(tv);
    }

    @NonNull @Override protected String keyPosX() {
        return "pref_x_pos_overlay_text";
    }

    @NonNull @Override protected String keyPosY() {
        return "pref_y_pos_overlay_text";
    }
}
