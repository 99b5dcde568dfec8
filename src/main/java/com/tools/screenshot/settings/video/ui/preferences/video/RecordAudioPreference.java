/*
 * Checkbox stored under KEY. Its static reader combines the stored flag with a live permission
 * check, so revoking RECORD_AUDIO turns sound off without changing what is stored.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import permissions.dispatcher.PermissionUtils;

/**
 * Whether videos get sound from the microphone. It counts as on only while the app holds the
 * RECORD_AUDIO permission.
 */
public class RecordAudioPreference extends CheckBoxPreference {
    public static final String KEY = "record_audio";

    public static boolean recordAudio(@NonNull Context context, @NonNull SharedPreferences preferences) {
        // The stored flag is read first. When it is false, && skips the permission check; a
        // missing key counts as false.
        return preferences.getBoolean(KEY, false)
                && PermissionUtils.hasSelfPermissions(context, Manifest.permission.RECORD_AUDIO);
    }

    public RecordAudioPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKey(KEY);
    }

    public RecordAudioPreference(Context context) {
        super(context);
        setKey(KEY);
    }
}
