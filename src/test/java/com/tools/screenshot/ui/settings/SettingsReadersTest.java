/*
 * Checks that the settings readers used by the recorder and the app return their defaults on an
 * empty preference store, and otherwise parse exactly what the preference screens store.
 * `VideoSettings` is shared into `RecorderSettings`, so a write through one is seen through the
 * other. Numeric settings are stored as strings and read back as ints.
 */
package com.tools.screenshot.ui.settings;

import ab.preferences.ISharedPreferences;
import ab.preferences.SimpleSharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoBitRatePreference;
import com.tools.screenshot.settings.video.ui.preferences.video.VideoFrameRatePreference;
import com.tools.screenshot.ui.settings.recorder.RecorderSettings;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsReadersTest {
    /**
     * Robolectric gives each test a fresh application with empty preferences, so the first test
     * sees only defaults.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    private final ISharedPreferences preferences = SimpleSharedPreferences.create(context);
    private final VideoSettings video = new VideoSettings(context, sharedPreferences, preferences);
    /**
     * The recorder is given the same `VideoSettings` instance, and the second test reads
     * pause-recording through `recorder.videoSettings()` to prove it.
     */
    private final RecorderSettings recorder = new RecorderSettings(context, sharedPreferences, preferences, null, video);
    private final AppSettings app = new AppSettings(context, sharedPreferences, preferences);

    @Test
    public void readersReturnTheirDefaults() {
        // With nothing stored, the save location defaults to a folder under the public Movies
        // directory.
        assertTrue(video.saveLocation().endsWith("/Movies/ScreenshotCapture"));
        assertEquals(0, video.orientation());
        assertEquals(100, video.videoSizePercent());
        assertEquals(0, video.frameRate());
        assertEquals(0, video.bitRate());
        assertFalse(video.recordAudio());
        assertFalse(video.pauseRecording());
        assertFalse(recorder.showCamera());
        assertFalse(app.stopOnScreenOff());
        assertFalse(app.autoStart());
        assertEquals(0, app.notificationPriority());
        assertFalse(app.toggleOverlayButtonFromNotification());
    }

    @Test
    public void readersReturnWhatTheScreensWrite() {
        // Keys come from three sources: resource strings, preference providers and literal names.
        // Numbers are written as strings, as list and edit preferences store them, so the readers
        // must parse "2", "50", "24", "4000000" and "-2" into ints.
        sharedPreferences.edit()
                .putString(context.getString(R.string.pref_save_location), "/sdcard/videos")
                .putString("pref_video_orientation", "2")
                .putString(context.getString(R.string.pref_video_size_percentage), "50")
                .putString(VideoFrameRatePreference.PROVIDER.key(), "24")
                .putString(VideoBitRatePreference.PROVIDER.key(), "4000000")
                .putBoolean("record_audio", true)
                .putBoolean("pause_recording", true)
                .putBoolean(context.getString(R.string.pref_show_camera), true)
                .putBoolean("stop_service_on_phone_lock", true)
                .putBoolean("auto_start_service", true)
                .putString("app_notification_priority", "-2")
                .putBoolean("toogle_overlay_trigger_pref", true)
                .commit();

        assertEquals("/sdcard/videos", video.saveLocation());
        assertEquals(2, video.orientation());
        assertEquals(50, video.videoSizePercent());
        assertEquals(24, video.frameRate());
        assertEquals(4000000, video.bitRate());
        assertTrue(video.recordAudio());
        assertTrue(recorder.videoSettings().pauseRecording());
        assertTrue(recorder.showCamera());
        assertTrue(app.stopOnScreenOff());
        assertTrue(app.autoStart());
        assertEquals(-2, app.notificationPriority());
        assertTrue(app.toggleOverlayButtonFromNotification());

        // The recorder's error screen turns pausing off for the options screen's check box.
        video.pauseRecording(false);
        // The fallback passed here is true, so reading false proves that the setter actually wrote
        // to the shared store.
        assertFalse(sharedPreferences.getBoolean("pause_recording", true));
    }
}
