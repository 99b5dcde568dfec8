/*
 * Groups what a recording session needs. It hands out the VideoSettings and StopRecorderSettings
 * it was built with, and reads the countdown, duration and camera switches itself. The countdown
 * and camera keys come from string resources, so they follow those resource values; the other keys
 * are literals.
 */
package com.tools.screenshot.ui.settings.recorder;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.ParseUtils;

/**
 * Options of a recording session: the video options plus the video tab's switches. Values are
 * read from storage on every call.
 */
public class RecorderSettings {
    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final ISharedPreferences preferences;
    private final StopRecorderSettings stopRecorderSettings;
    private final VideoSettings videoSettings;

    public RecorderSettings(Context context, SharedPreferences sharedPreferences, ISharedPreferences preferences, StopRecorderSettings stopRecorderSettings, VideoSettings videoSettings) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.preferences = preferences;
        this.stopRecorderSettings = stopRecorderSettings;
        this.videoSettings = videoSettings;
    }

    /**
     * Returns the instance given to the constructor, so every caller shares it rather than getting
     * a new one.
     */
    public VideoSettings videoSettings() {
        return videoSettings;
    }

    public StopRecorderSettings stopRecorderSettings() {
        return stopRecorderSettings;
    }

    /**
     * The video tab's countdown before a recording starts, on unless turned off.
     */
    public boolean showCountdown() {
        return preferences.getBoolean(context.getString(R.string.pref_enable_countdown), true);
    }

    /**
     * A value that is not a number counts as 3 seconds, as the video tab accepts it.
     */
    public int countdownSecs() {
        // The value is not range-checked, so a stored "0" or a negative number is returned as is.
        return ParseUtils.parseInt(preferences.getString("pref_countdown_secs", "3"), 3);
    }

    public boolean showRecordingDuration() {
        // Off until the user turns it on.
        return preferences.getBoolean("show_recording_duration", false);
    }

    /**
     * The camera switch of the video tab, stored under the pref_show_camera key.
     */
    public boolean showCamera() {
        return preferences.getBoolean(context.getString(R.string.pref_show_camera), false);
    }
}
