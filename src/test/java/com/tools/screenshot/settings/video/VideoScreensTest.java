/*
 * Robolectric tests of each video sub-screen activity: video options, camera, image overlay, text
 * overlay and stop conditions. Each test builds the activity, fetches its preference fragment from
 * R.id.fragment through screen, and changes values with SettingsActivityTest.set and answer. It
 * then checks both the settings classes, which read the default shared preferences, and the live
 * previews and summaries the screen updates. Permission-guarded switches are checked for both a
 * refused and a granted answer.
 */
package com.tools.screenshot.settings.video;

import ab.preferences.SimpleSharedPreferences;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.TwoStatePreference;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import com.pavelsikun.vintagechroma.OnColorSelectedListener;
import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivity;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.activities.ImageOverlaySettingsActivity;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.activities.TextOverlaySettingsActivity;
import com.tools.screenshot.settings.video.ui.preferences.stop.ui.StopSettingsActivity;
import com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoSettingsActivity;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;
import com.tools.screenshot.ui.settings.recorder.ImageSettings;
import com.tools.screenshot.ui.settings.recorder.StopRecorderSettings;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static com.tools.screenshot.settings.ui.SettingsActivityTest.answer;
import static com.tools.screenshot.settings.ui.SettingsActivityTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private static PreferenceFragment screen(Activity activity) {
        // The fragment at R.id.fragment is assumed to be a PreferenceFragment; any other kind
        // throws ClassCastException.
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void videoOptionsReachTheRecorderAndAudioNeedsThePermission() {
        VideoSettingsActivity activity = Robolectric.buildActivity(VideoSettingsActivity.class).setup().get();
        PreferenceFragment f = screen(activity);
        VideoSettings video = new VideoSettings(app, prefs, SimpleSharedPreferences.create(app));

        set(f.findPreference(app.getString(R.string.pref_video_size_percentage)), "50");
        set(f.findPreference("pref_video_orientation"), "2");
        set(f.findPreference("pref_video_bit_rate"), "4000000");
        set(f.findPreference("pref_video_frame_rate"), "30");
        set(f.findPreference("pause_recording"), true);
        // The values are stored as strings by list preferences and read back as ints by
        // VideoSettings.
        assertEquals(50, video.videoSizePercent());
        assertEquals(2, video.orientation());
        assertEquals(4000000, video.bitRate());
        assertEquals(30, video.frameRate());
        assertTrue(video.pauseRecording());
        // The title is rebuilt from the bit rate: 4000000 b/s is shown as 4 Mbps.
        assertEquals("Video quality (4 Mbps)", f.findPreference("pref_video_bit_rate").getTitle().toString());

        TwoStatePreference audio = (TwoStatePreference) f.findPreference("record_audio");
        set(audio, true);
        // A refused RECORD_AUDIO permission keeps both the switch and the setting off; the second
        // attempt is granted and turns both on.
        answer(activity, Manifest.permission.RECORD_AUDIO, false);
        assertFalse(audio.isChecked() || video.recordAudio());
        set(audio, true);
        answer(activity, Manifest.permission.RECORD_AUDIO, true);
        assertTrue(audio.isChecked() && video.recordAudio());

        Preference location = f.findPreference(app.getString(R.string.pref_save_location));
        location.performClick(f.getPreferenceScreen());
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, picker.intent.getIntExtra("nononsense.intent.MODE", 0));
        // The folder does not exist beforehand, so the isDirectory check shows the screen creates
        // it when the picker returns.
        File dir = new File(app.getExternalFilesDir(null), "Clips");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(dir)));
        assertTrue(dir.isDirectory());
        // The save location is stored as a path string, not as a URI.
        assertEquals(dir.getPath(), video.saveLocation());
        assertEquals(dir.getPath(), location.getSummary());
    }

    @Test
    public void cameraSettingsChangeTheStoredValuesAndThePreview() {
        CameraSettingsActivity activity = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        PreferenceFragment f = screen(activity);
        set(f.findPreference("camera_facing"), "0");
        set(f.findPreference("camera_size"), "96");
        set(f.findPreference("camera_opacity"), "50");
        // The opacity summary shows the value followed by " %".
        assertEquals("50 %", f.findPreference("camera_opacity").getSummary().toString());

        CameraSettings camera = new CameraSettings(app, prefs);
        assertEquals(0, camera.facing());
        assertEquals(50, camera.opacity());
        View preview = activity.findViewById(R.id.camera_view);
        // An opacity of 50 becomes a preview alpha of 0.5.
        assertEquals(0.5F, preview.getAlpha(), 0F);
        assertEquals(camera.size(), preview.getLayoutParams().width);
        // The size of 96 is in dp and is stored in pixels, e.g. 192 at density 2.
        assertEquals(Math.round(96 * app.getResources().getDisplayMetrics().density), camera.size());
    }

    @Test
    public void imageOverlayTakesThePickedImageAndSize() throws Exception {
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "documents";
        picker.activityInfo.name = "Picker";
        // A document picker is registered so that ACTION_OPEN_DOCUMENT for openable images
        // resolves to an activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"), picker);
        ImageOverlaySettingsActivity activity = Robolectric.buildActivity(ImageOverlaySettingsActivity.class).setup().get();
        PreferenceFragment f = screen(activity);
        File image = new File(app.getFilesDir(), "logo.png");
        // The file is empty; it only has to exist.
        new FileOutputStream(image).close();

        f.findPreference(ImageSettings.KEY_IMAGE_PATH).performClick(f.getPreferenceScreen());
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        set(f.findPreference(ImageSettings.KEY_IMAGE_SIZE), "128");

        // A file URI is stored as the file's absolute path.
        assertEquals(image.getAbsolutePath(), prefs.getString(ImageSettings.KEY_IMAGE_PATH, null));

        // A download that the provider names by its path, not a number, gives no image.
        ComponentName downloads = new ComponentName("com.android.providers.downloads", "DownloadStorageProvider");
        // A downloads documents provider is registered so the URI below is handled as a downloads
        // document.
        ProviderInfo provider = shadowOf(app.getPackageManager()).addProviderIfNotPresent(downloads);
        provider.authority = "com.android.providers.downloads.documents";
        shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(downloads, new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        f.findPreference(ImageSettings.KEY_IMAGE_PATH).performClick(f.getPreferenceScreen());
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(
                DocumentsContract.buildDocumentUri(provider.authority, "raw:/storage/emulated/0/Download/a.png")));
        // The path stays the one stored before, so an unusable pick leaves the old image in place.
        assertEquals(image.getAbsolutePath(), prefs.getString(ImageSettings.KEY_IMAGE_PATH, null));

        ImageSettings settings = new ImageSettings(app, prefs);
        // The size of 128 dp is stored in pixels, and the preview uses the same width.
        assertEquals(Math.round(128 * app.getResources().getDisplayMetrics().density), settings.size());
        assertEquals(settings.size(), activity.findViewById(R.id.preview).getLayoutParams().width);
    }

    @Test
    public void textOverlayPreviewShowsEachChange() {
        TextOverlaySettingsActivity activity = Robolectric.buildActivity(TextOverlaySettingsActivity.class).setup().get();
        PreferenceFragment f = screen(activity);
        set(f.findPreference("overlay_text"), "Hello");
        set(f.findPreference("overlay_text_size"), "24");
        ((OnColorSelectedListener) f.findPreference("overlay_text_color")).onColorSelected(Color.RED);
        ((OnColorSelectedListener) f.findPreference("overlay_text_background_color")).onColorSelected(Color.BLUE);
        set(f.findPreference("overlay_text_bold"), true);
        set(f.findPreference("overlay_text_italic"), true);

        TextView preview = (TextView) activity.findViewById(R.id.preview);
        assertEquals("Hello", preview.getText().toString());
        assertEquals(Color.RED, preview.getCurrentTextColor());
        // The text size is in sp: 24 times scaledDensity, e.g. 48 px at a scaled density of 2.
        assertEquals(24 * app.getResources().getDisplayMetrics().scaledDensity, preview.getTextSize(), 0.01F);
        // With bold and italic both on, the style is BOLD_ITALIC.
        assertEquals(Typeface.BOLD_ITALIC, preview.getTypeface().getStyle());
    }

    @Test
    public void stopConditionsReachTheRecorder() {
        StopSettingsActivity activity = Robolectric.buildActivity(StopSettingsActivity.class).setup().get();
        PreferenceFragment f = screen(activity);
        Preference timer = f.findPreference("stop_timer_secs");
        // The timer is disabled until stopping by time is switched on.
        assertFalse(timer.isEnabled());

        set(f.findPreference("stop_on_screen_off"), true);
        set(f.findPreference("shake_preference"), false);
        set(f.findPreference("shake_sensitivity"), "15");
        set(f.findPreference(app.getString(R.string.pref_stop_by_time)), true);
        StopRecorderSettings stop = new StopRecorderSettings(app, prefs, SimpleSharedPreferences.create(app));
        set(timer, "0");
        // A timer of 0 reads back as 60 seconds.
        assertEquals(60L, stop.stopTimerSecs());
        set(timer, "120");
        assertTrue(stop.stopOnPowerOff() && stop.stopOnTimerExpiration() && timer.isEnabled());
        assertFalse(stop.stopOnShake());
        assertEquals(15, stop.shakeSensitivity());
        // A sensitivity of 15 is summarised with the "hard" string.
        assertEquals(app.getString(R.string.hard), f.findPreference("shake_sensitivity").getSummary());
        assertEquals(120L, stop.stopTimerSecs());
    }
}
