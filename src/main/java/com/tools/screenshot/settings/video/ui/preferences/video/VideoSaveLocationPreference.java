/*
 * Shows the current video folder as its summary and stores a new folder as a string.
 * getSaveLocationFile reads the stored path from the default SharedPreferences, with a fallback
 * folder. setSaveLocation writes the picked path and updates the summary, so the stored value and
 * the shown one stay in step without rebuilding the screen.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.tools.screenshot.R;

import java.io.File;

/**
 * The folder videos are saved in, under the pref_save_location key. A click is handled by the
 * screen, which opens a folder picker.
 */
public class VideoSaveLocationPreference extends Preference {

    public VideoSaveLocationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public VideoSaveLocationPreference(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        // The key must be set before the summary, because getSaveLocationFile reads the entry
        // under getKey().
        setKey(getContext().getString(R.string.pref_save_location));
        setSummary(getSaveLocationFile().getAbsolutePath());
    }

    /**
     * ScreenshotCapture inside the public Movies directory until a folder is picked.
     */
    @NonNull
    public File getSaveLocationFile() {
        final File directoryMovies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // The fallback is only a path; nothing here creates the folder.
        return new File(PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString(getKey(), new File(directoryMovies, "ScreenshotCapture").getAbsolutePath()));
    }

    public void setSaveLocation(@NonNull String path) {
        // Writes under the key set in configure, so the next getSaveLocationFile returns this
        // path.
        persistString(path);
        setSummary(path);
    }
}
