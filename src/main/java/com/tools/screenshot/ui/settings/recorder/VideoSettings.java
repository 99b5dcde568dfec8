/*
 * Typed getters over the stored video recording options, plus one setter. Simple values are read
 * here by key with fallbacks. Video size, frame rate and bit rate come from static helpers on
 * their preference classes. pauseRecording is the only value written back, through the same
 * ISharedPreferences wrapper it is read from.
 */
package com.tools.screenshot.ui.settings.recorder;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoBitRatePreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoFrameRatePreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoSizesPreference;
import com.tools.screenshot.utils.ParseUtils;

import java.io.File;

/**
 * Video options of the video settings screen (settings_video_options). Values are read from
 * storage on every call.
 */
public class VideoSettings {
    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final ISharedPreferences preferences;

    public VideoSettings(Context context, SharedPreferences sharedPreferences, ISharedPreferences preferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.preferences = preferences;
    }

    /**
     * Defaults to ScreenshotCapture inside the public Movies directory.
     */
    public String saveLocation() {
        // The default path is built on every call, even when a location is stored.
        final File directoryMovies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        return preferences.getString(context.getString(R.string.pref_save_location),
                new File(directoryMovies, "ScreenshotCapture").getAbsolutePath());
    }

    /**
     * "0" follows the screen, "1" is portrait and "2" landscape (Configuration.ORIENTATION_*).
     */
    public int orientation() {
        // A stored value that is not a number falls back to 0, which follows the screen.
        return ParseUtils.parseInt(preferences.getString("pref_video_orientation", "0"), 0);
    }

    public int videoSizePercent() {
        // Reads through the ISharedPreferences wrapper, unlike frame rate and bit rate, which take
        // the plain SharedPreferences.
        return VideoSizesPreference.getVideoSizePercent(context, preferences);
    }

    /**
     * 0 or below lets the recorder choose.
     */
    public int frameRate() {
        return VideoFrameRatePreference.PROVIDER.value(context, sharedPreferences);
    }

    /**
     * 0 or below lets the recorder choose.
     */
    public int bitRate() {
        return VideoBitRatePreference.PROVIDER.value(context, sharedPreferences);
    }

    public boolean recordAudio() {
        return preferences.getBoolean("record_audio", false);
    }

    public boolean pauseRecording() {
        return preferences.getBoolean("pause_recording", false);
    }

    public void pauseRecording(boolean pauseRecording) {
        // Writes under the same key that pauseRecording() reads, so the next read returns this
        // value.
        preferences.setBoolean("pause_recording", pauseRecording);
    }
}
