/*
 * Provides the switch for the camera overlay, under a key taken from a string resource. It also
 * holds the static check that other code uses to decide whether to show the camera.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.SwitchPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;

import permissions.dispatcher.PermissionUtils;

/**
 * Whether the camera is shown over the recording. It counts as on only while the app holds the
 * CAMERA permission.
 */
public class CameraPreference extends SwitchPreference {

    public static boolean showCamera(@NonNull Context context, @NonNull SharedPreferences preferences) {
        // The stored flag defaults to false. The permission is checked on every call, so revoking
        // CAMERA makes this return false without changing the stored value.
        return preferences.getBoolean(context.getString(R.string.pref_show_camera), false)
                && PermissionUtils.hasSelfPermissions(context, Manifest.permission.CAMERA);
    }

    public CameraPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(context.getString(R.string.pref_show_camera));
    }

    public CameraPreference(Context context) {
        super(context);
        setKey(context.getString(R.string.pref_show_camera));
    }
}
