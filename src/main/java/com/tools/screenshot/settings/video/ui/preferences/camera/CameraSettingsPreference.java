/*
 * A plain preference with no behavior of its own beyond the two standard constructors, one for XML
 * inflation and one for code.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * Opens the camera settings. The video settings screen gives it its title and intent.
 */
public class CameraSettingsPreference extends Preference {

    public CameraSettingsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraSettingsPreference(Context context) {
        super(context);
    }
}
