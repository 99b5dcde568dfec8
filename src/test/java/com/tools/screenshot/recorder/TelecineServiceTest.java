/*
 * Drives the recording service under Robolectric and checks its recorder choice, configuration,
 * countdown, pause, stop triggers, overlays and failure handling. setUp points the save location
 * at a temporary folder, turns shake off, grants the audio and camera permissions, and installs a
 * silent microphone that paces reads in real time. start() creates the service with a consent
 * result. tap() clicks a button in the last foreground notification and passes the resulting
 * intent to the running service. idle() advances the main looper clock. The muxer shadow records
 * each sample's presentation time per MIME type in static maps, which samples() reads. Native
 * graphics mode lets the drawing overlay's pixels be checked.
 */
package com.tools.screenshot.recorder;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.CamcorderProfile;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.graphics.CanvasView;
import com.google.android.cameraview.CameraView;
import com.tools.screenshot.R;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.domainmodel.DomainModelTest;
import com.tools.screenshot.screenshot.ScreenshotTriggersService;
import com.tools.screenshot.screenshot.ScreenshotTriggersServiceTest;
import com.tools.screenshot.setup.Configuration;
import com.tools.screenshot.shadows.ShadowMediaProjection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;

import static com.tools.screenshot.screenshot.ScreenshotTriggersServiceTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recording service, started with MediaProjection consent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TelecineServiceTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final Application app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Set again for each test in setUp, since the temporary folder rule gives each test a new
     * root.
     */
    File saveDir;

    @Before
    public void setUp() throws Exception {
        saveDir = tmp.newFolder("videos");
        // Shake stop is off by default, so only the test that adds an accelerometer turns it on.
        prefs.edit().putString("pref_save_location", saveDir.getPath()).putBoolean("shake_preference", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // A silent microphone that, like a real one, delivers 16-bit mono samples at 44.1 kHz.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
                // Each byte of 16-bit mono at 44.1 kHz lasts 1/88200 s, or about 11338 ns, so a
                // 4096-byte read blocks about 46 ms, as long as the audio it stands for.
                LockSupport.parkNanos(size * 11338L);
                // Reporting the full size makes every read look complete.
                return size;
            }
        });
    }

    TelecineService start() {
        final Intent intent = TelecineService.intentStart(app, Activity.RESULT_OK, ShadowMediaProjection.consentResult());
        // create() then startCommand(flags 0, startId 1) returns the live service, already started
        // with its command.
        return Robolectric.buildService(TelecineService.class, intent).create().startCommand(0, 1).get();
    }

    static void idle(long millis) {
        // idleFor moves the looper's clock forward and runs every task that falls due, so
        // countdowns and timers advance without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Taps a button of the recorder notification and hands the service the intent it sends.
     */
    void tap(TelecineService service, int button) {
        final Notification notification = shadowOf(service).getLastForegroundNotification();
        // Inflating the notification's remote views gives real buttons whose click fires the
        // pending intent that the button carries.
        notification.contentView.apply(app, null).findViewById(button).performClick();
        // The pending intent only records a service start, so that intent is taken and passed to
        // the running instance as start 2.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        // Gives the handling of the tapped action 100 ms of looper time to settle.
        idle(100);
    }

    NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The last overlay window of the type.
     */
    static <T extends View> T overlay(Class<T> type) {
        T found = null;
        // mViews in WindowManagerGlobal holds every view added as a window, read by reflection
        // since it is not public.
        for (View window : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            // Each later match replaces the earlier one, so the last added window of the type
            // wins, and null means none is open.
            found = type.isInstance(window) ? type.cast(window) : found;
        }
        return found;
    }

    /**
     * Keeps the presentation times of the samples that reach the muxer, by their track's mime type.
     */
    @Implements(MediaMuxer.class)
    public static class ShadowTrackingMediaMuxer extends ShadowMediaMuxer {
        /**
         * Maps each track index from nativeAddTrack to its MIME type so that written samples can
         * be filed by type.
         */
        static final Map<Integer, String> mimes = new ConcurrentHashMap<>();
        /**
         * Concurrent collections, since samples may be written on threads other than the test's.
         */
        static final Map<String, List<Long>> times = new ConcurrentHashMap<>();

        @Implementation
        protected static int nativeAddTrack(long muxer, String[] keys, Object[] values) {
            final int track = ShadowMediaMuxer.nativeAddTrack(muxer, keys, values);
            // keys and values are parallel arrays, so the MIME value sits at the index where
            // KEY_MIME appears in keys.
            mimes.put(track, (String) values[Arrays.asList(keys).indexOf(MediaFormat.KEY_MIME)]);
            return track;
        }

        @Implementation
        protected static void nativeWriteSampleData(long muxer, int track, ByteBuffer data, int offset, int size, long timeUs, int flags) {
            // Records the time before forwarding, so the base shadow still writes the sample and
            // the output file gets its bytes.
            times.computeIfAbsent(mimes.get(track), mime -> new CopyOnWriteArrayList<>()).add(timeUs);
            ShadowMediaMuxer.nativeWriteSampleData(muxer, track, data, offset, size, timeUs, flags);
        }
    }

    static int samples(String mime) {
        // A type with no samples yet counts as 0 instead of failing on a missing list.
        return ShadowTrackingMediaMuxer.times.getOrDefault(mime, Collections.emptyList()).size();
    }

    @Test
    @Config(shadows = ShadowTrackingMediaMuxer.class)
    public void recordsAfterTheCountdownPausesResumesAndStopsIntoAVideoFile() throws Exception {
        // Pause recording enabled selects the muxer-based recorder checked below; 50 percent
        // halves each screen dimension.
        prefs.edit().putString("pref_countdown_secs", "2").putBoolean("pause_recording", true).putBoolean("record_audio", true)
                .putString("pref_video_size_percentage", "50").putString("pref_video_bit_rate", "4000000")
                .putString("pref_video_frame_rate", "24").commit();
        final TelecineService service = start();
        // Zero idle runs only tasks already due, so the countdown shows its first value and
        // nothing is recording yet.
        idle(0);
        assertEquals("2", service.countdownView.getText().toString());
        assertFalse(service.recorder.isRecording());
        // After the full two seconds the countdown ends and recording has begun.
        idle(2000);
        assertTrue(service.recorder instanceof MediaMuxerScreenRecorder);
        assertTrue(service.recorder.isRecording());

        final Configuration conf = service.recorder.configuration;
        final Point screen = new Point();
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(screen);
        assertEquals(screen.x / 2, conf.getWidth());
        assertEquals(screen.y / 2, conf.getHeight());
        assertEquals(4000000, conf.getVideoEncodingBitRate());
        assertEquals(24, conf.getFrameRate());
        assertTrue(conf.isRecordAudio());
        assertEquals(saveDir, new File(conf.getOutputFile()).getParentFile());

        // Lets 300 ms of frames reach the muxer before pausing, so beforePause counts more than
        // three.
        idle(300);
        tap(service, R.id.play_pause);
        assertTrue(service.recorder.isPaused());
        final int beforePause = samples(MediaFormat.MIMETYPE_VIDEO_AVC);
        idle(300);
        // Counts only the video samples that arrive while paused, which must be none.
        final int whilePaused = samples(MediaFormat.MIMETYPE_VIDEO_AVC) - beforePause;
        tap(service, R.id.play_pause);
        assertFalse(service.recorder.isPaused());
        idle(300);
        tap(service, R.id.stop);
        final File video = new File(conf.getOutputFile());
        assertTrue(video.length() > 0);
        // Covers the whole recording, so the loop below checks the order of times across the pause
        // as well.
        final List<Long> frames = ShadowTrackingMediaMuxer.times.get(MediaFormat.MIMETYPE_VIDEO_AVC);
        // The screen's frames reach the video track, in order, none while paused, more after it.
        assertTrue(beforePause > 3);
        assertEquals(0, whilePaused);
        assertTrue(frames.size() > beforePause);
        for (int i = 1; i < frames.size(); i++) {
            assertTrue(frames.get(i) > frames.get(i - 1));
        }
        assertTrue(samples(MediaFormat.MIMETYPE_AUDIO_AAC) > 0);
        // The domain model must list this file first among the videos in the save folder.
        assertEquals(video, DomainModelTest.domainModel(tmp.newFolder()).getVideos(app, saveDir).get(0).getFile());

        // Once in the gallery, the recording is offered with its thumbnail, share and delete.
        final Uri uri = Uri.fromFile(video);
        // Seeds a 6x4 frame for the video's Uri, which the retriever returns when the saved
        // notification's picture is built.
        ShadowMediaMetadataRetriever.addFrame(app, uri, 1, Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888));
        // Signals that the media scan finished, which leads to the notification offering the saved
        // video.
        service.onScanCompleted(video.getPath(), uri);
        // The picture is added asynchronously, so polling continues until notification 23423
        // carries EXTRA_PICTURE.
        final Notification saved = await(() -> {
            final Notification n = shadowOf(notifications()).getNotification(23423);
            return n != null && n.extras.containsKey(Notification.EXTRA_PICTURE) ? n : null;
        });
        assertEquals(4, ((Bitmap) saved.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The first action shares the video, and the second deletes it, which is why the file is
        // awaited to disappear.
        assertEquals(Intent.ACTION_SEND, shadowOf(saved.actions[0].actionIntent).getSavedIntent().getAction());
        saved.actions[1].actionIntent.send();
        await(() -> !video.exists());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-hdpi")
    public void aTallScreenRecordsWithinTheCamcorderProfileAfterACountdownInScaledPoints() throws Exception {
        // A back camera at index 0 with a QUALITY_HIGH profile gives the recorder a 960x540 limit
        // to stay within.
        final Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(0,
                CamcorderProfile.QUALITY_HIGH, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                8000000, 30, 960, 540, MediaRecorder.AudioEncoder.AAC, 128000, 44100, 1));
        prefs.edit().putString("pref_countdown_secs", "1").commit();
        final TelecineService service = start();
        idle(0);
        // 16 sp at density 1.5.
        assertEquals(24f, service.countdownView.getTextSize(), 0.5f);
        idle(1000);
        // The 540x1200 screen exceeds the 540x960 profile only in height: the height is kept at
        // the limit, and the width follows the screen's ratio.
        final Configuration conf = service.recorder.configuration;
        // At density 1.5 the 360x800 dp screen is 540x1200 px; the height is capped at 960, so the
        // width becomes 540 × 960 / 1200 = 432.
        assertEquals(432, conf.getWidth());
        assertEquals(960, conf.getHeight());
        tap(service, R.id.stop);
    }

    @Test
    public void recordActionRecordsWithMediaRecorderAndTheProbedEncodersWithoutPause() throws Exception {
        // With no countdown, recording starts as soon as the command is handled.
        prefs.edit().putBoolean(app.getString(R.string.pref_enable_countdown), false).putBoolean("root_status_preference", true).commit();
        // Record, from the screenshot service's notification.
        ScreenshotTriggersServiceTest.start(app).onStartCommand(ScreenshotTriggersService.intentRecord(app), 0, 2);
        final TelecineService service = Robolectric.buildService(TelecineService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1).get();
        // Pause was never enabled, so the service uses the recorder that wraps a MediaRecorder,
        // whose shadow state is checked here.
        final ShadowMediaRecorder recorder = shadowOf(((NonPausableScreenRecorder) service.recorder).mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // The probe stored the first combination the device takes, and the recorder uses it.
        assertEquals(MediaRecorder.AudioSource.MIC, prefs.getInt("audio_source", -1));
        assertEquals(MediaRecorder.OutputFormat.MPEG_4, prefs.getInt("output_format", -1));
        assertEquals(MediaRecorder.VideoEncoder.H264, recorder.getVideoEncoder());
        assertEquals(service.recorder.configuration.getWidth(), recorder.getVideoWidth());
        assertEquals(service.recorder.configuration.getOutputFile(), recorder.getOutputPath());
        final View actions = shadowOf(service).getLastForegroundNotification().contentView.apply(app, null);
        // This recorder cannot pause, so the play/pause button is hidden but still takes its
        // space.
        assertEquals(View.INVISIBLE, actions.findViewById(R.id.play_pause).getVisibility());
        tap(service, R.id.stop);
        // Stopping resets the MediaRecorder to its initial state.
        assertEquals(ShadowMediaRecorder.STATE_INITIAL, recorder.getState());
    }

    @Test
    public void stopsByTimerShakeAndScreenOffAsSet() throws Exception {
        prefs.edit().putBoolean(app.getString(R.string.pref_enable_countdown), false)
                .putBoolean(app.getString(R.string.pref_stop_by_time), true).putString("stop_timer_secs", "5").commit();
        TelecineService service = start();
        // Stop on screen off is not set yet, so this broadcast must not end the recording.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // The timer is 5 s: recording must still run at 4900 ms and be stopped once 5000 ms have
        // passed.
        idle(4900);
        assertTrue(service.recorder.isRecording());
        idle(100);
        assertFalse(service.recorder.isRecording());

        final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        prefs.edit().putBoolean(app.getString(R.string.pref_stop_by_time), false)
                .putBoolean("shake_preference", true).putString("shake_sensitivity", "15").commit();
        // Each start() builds a new service instance that reads the preferences as they are now.
        service = start();
        shake(sensors, 14f);
        idle(1000);
        assertTrue(service.recorder.isRecording());
        shake(sensors, 20f);
        assertFalse(service.recorder.isRecording());

        prefs.edit().putBoolean("shake_preference", false).putBoolean("stop_on_screen_off", true).commit();
        service = start();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Running only the tasks already due is enough for the screen off broadcast to stop
        // recording.
        idle(0);
        assertFalse(service.recorder.isRecording());
    }

    private static void shake(SensorManager sensors, float acceleration) {
        // Timestamps start at the current elapsed time so the events look recent to the listener.
        final long start = SystemClock.elapsedRealtimeNanos();
        // Ten readings 40 ms apart, so the burst spans 360 ms with acceleration on the x axis
        // only.
        for (int i = 0; i < 10; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[]{acceleration, 0, 0})
                    .setTimestamp(start + i * 40000000L).build());
        }
    }

    @Test
    public void overlaysComeAndGoFromTheNotification() throws Exception {
        prefs.edit().putBoolean(app.getString(R.string.pref_enable_countdown), false).putBoolean("show_recording_duration", true)
                .putBoolean(app.getString(R.string.pref_show_camera), true).putString("camera_opacity", "50")
                .putInt("overlay_image_size", 64).putString("overlay_text", "Hello").putInt("overlay_text_color", Color.GREEN).commit();
        final TelecineService service = start();
        // 2100 ms on the looper, so the duration overlay reads "00:02".
        idle(2100);
        assertEquals("00:02", service.durationOverlay.durationView.getText().toString());

        tap(service, R.id.camera);
        // A camera opacity of 50 gives an alpha of 0.5 on the camera view.
        assertEquals(0.5f, overlay(CameraView.class).getAlpha(), 0.001f);
        // The same button toggles, so a second tap removes the camera window.
        tap(service, R.id.camera);
        assertNull(overlay(CameraView.class));
        tap(service, R.id.text);
        final TextView text = overlay(TextView.class);
        assertEquals("Hello", text.getText().toString());
        assertEquals(Color.GREEN, text.getCurrentTextColor());
        tap(service, R.id.image);
        // The image size is stored in dp, so its width is 64 × density, rounded to pixels.
        assertEquals(Math.round(64 * app.getResources().getDisplayMetrics().density), overlay(ImageView.class).getLayoutParams().width);

        // Drawing: a stroke, undone and redone, then another color picked for the next one.
        tap(service, R.id.paint);
        final CanvasView canvas = overlay(CanvasView.class);
        stroke(canvas, 10);
        // The first stroke uses the canvas's starting color, red.
        assertEquals(Color.RED, pixel(canvas, 10));
        service.onUndo();
        assertEquals(Color.TRANSPARENT, pixel(canvas, 10));
        service.onRedo();
        assertEquals(Color.RED, pixel(canvas, 10));
        service.onChangeColor();
        final View picker = overlay(LinearLayout.class);
        final SeekBar red = picker.findViewById(R.id.sb_red);
        // The listeners are called directly with fromUser true, setting red to 0 and blue to 255.
        shadowOf(red).getOnSeekBarChangeListener().onProgressChanged(red, 0, true);
        final SeekBar blue = picker.findViewById(R.id.sb_blue);
        shadowOf(blue).getOnSeekBarChangeListener().onProgressChanged(blue, 255, true);
        picker.findViewById(R.id.select).performClick();
        // Select applies the color and closes the picker window.
        assertNull(service.colorPickerOverlay);
        stroke(canvas, 30);
        // The new color applies to the next stroke, drawn on a separate row at y 30.
        assertEquals(Color.BLUE, pixel(canvas, 30));
        tap(service, R.id.paint);
        assertNull(overlay(CanvasView.class));
    }

    private static void stroke(View canvas, float y) {
        final long now = SystemClock.uptimeMillis();
        // Down at x 5, a move to x 60, and up there, all on one row and with one timestamp, draw a
        // horizontal line.
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 60, y, 0));
    }

    private static int pixel(View canvas, int y) {
        // Draws the view into a new bitmap of its own size and reads x 30, which lies inside the 5
        // to 60 stroke.
        final Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap.getPixel(30, y);
    }

    @Test
    public void aFailingPausableRecorderLeadsToTurningPauseRecordingOff() throws Exception {
        // An encoder that takes none of the screen's sizes.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(512, 512, new ShadowMediaCodec.CodecConfig.Codec() {
            @Override
            public void process(ByteBuffer in, ByteBuffer out) {
                out.put(in);
            }

            @Override
            public void onConfigured(MediaFormat format, android.view.Surface surface, android.media.MediaCrypto crypto, int flags) {
                throw new IllegalArgumentException("unsupported size");
            }
        }));
        prefs.edit().putBoolean(app.getString(R.string.pref_enable_countdown), false).putBoolean("pause_recording", true).commit();
        final TelecineService service = start();
        // The failure posts a notification under the recorder's id and the service stops itself;
        // the notification is awaited because it appears asynchronously.
        final Notification failed = await(() -> shadowOf(notifications()).getNotification(MediaMuxerScreenRecorder.NOTIFICATION_ID));
        assertTrue(shadowOf(service).isStoppedBySelf());

        final Intent errorScreen = shadowOf(failed.contentIntent).getSavedIntent();
        assertEquals(PauseableRecoderErrorHandlerActivity.class.getName(), errorScreen.getComponent().getClassName());
        // Opening the error screen cancels that notification and shows a dialog.
        Robolectric.buildActivity(PauseableRecoderErrorHandlerActivity.class, errorScreen).setup();
        assertNull(shadowOf(notifications()).getNotification(MediaMuxerScreenRecorder.NOTIFICATION_ID));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(prefs.getBoolean("pause_recording", true));
        assertEquals(app.getString(R.string.disabled_pause_rec), ShadowToast.getTextOfLatestToast());
    }
}
