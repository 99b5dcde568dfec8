/*
 * Reads the camera overlay settings (facing, opacity and size) from the given SharedPreferences
 * through the matching preference helpers. Nothing is cached, so every call returns the currently
 * stored value.
 */
package com.tools.screenshot.ui.settings.recorder;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.settings.video.ui.preferences.camera.CameraFacingPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSizePreference;

public class CameraSettings {
    private final Context context;
    private final SharedPreferences sharedPreferences;

    public CameraSettings(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    public int facing() {
        return CameraFacingPreference.get(sharedPreferences);
    }

    public int opacity() {
        return CameraOpacityPreference.getInt(sharedPreferences);
    }

    /**
     * Size is the only reading that also passes the Context to its helper.
     */
    public int size() {
        return CameraSizePreference.getSize(context, sharedPreferences);
    }
}
