/*
 * Robolectric tests of ScreenshotTriggersService's capture triggers: the capture intent, the
 * overlay button, shaking, and the screen turning off and on. The class also holds static helpers
 * that AfterCaptureTest reuses. start builds the service with a MediaProjection consent from
 * ShadowMediaProjection. await alternates main-looper idling with real sleeps until a condition
 * holds, because the capture runs off the main thread. Each test starts from capturableDevice,
 * which sets the output folder and grants storage permissions. Preferences are written with commit
 * before the service is started or tapped, so the service reads them synchronously.
 */
package com.tools.screenshot.screenshot;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.shadows.ShadowMediaProjection;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.ui.edit.image.EditActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trigger service on a device whose capture was verified, with MediaProjection consent given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotTriggersServiceTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private File saveDir;

    @Before
    public void capturableDevice() throws Exception {
        // Here saveDir is a plain temporary folder, which starts empty, so any file found in it
        // came from the capture.
        saveDir = tmp.newFolder("shots");
        OutputDirectorySetting.set(prefs, saveDir);
        prefs.edit().putBoolean("root_status_preference", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // No Play services here: the overlay menu's ad finds no advertising id service.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    public static ScreenshotTriggersService start(Context context) {
        // The start intent carries the consent result with RESULT_OK, which the service needs
        // before any capture can succeed.
        final Intent intent = ScreenshotTriggersService.intentStartProjection(context, ShadowMediaProjection.consentResult(), Activity.RESULT_OK);
        // The service is created and given start id 1. The live instance is returned so tests can
        // send further commands or read its fields.
        return Robolectric.buildService(ScreenshotTriggersService.class, intent).create().startCommand(0, 1).get();
    }

    /**
     * Runs the main looper, giving the capture thread time, until the result is there.
     */
    public static <T> T await(Callable<T> result) throws Exception {
        // The loop runs 300 rounds of 20 ms of looper time plus 5 ms of real sleep. That allows
        // about 6 s of looper time and at least 1.5 s of wall time before it gives up.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            final T value = result.call();
            // Both null and Boolean.FALSE mean not ready, so a Callable<Boolean> works as a plain
            // condition. Any other value, including TRUE, is returned to the caller.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            // idleFor only advances the main looper's clock; the real sleep gives the capture
            // thread actual time to run.
            Thread.sleep(5);
        }
        // The AssertionError fails the calling test with "timed out".
        throw new AssertionError("timed out");
    }

    public static File awaitFile(final File dir) throws Exception {
        return await(new Callable<File>() {
            @Override
            public File call() {
                // listFiles returns null when the folder is missing or unreadable, which counts as
                // not ready yet.
                final File[] files = dir.listFiles();
                // Only the first entry is returned and listFiles has no fixed order, so callers
                // rely on exactly one file being written.
                return files != null && files.length > 0 ? files[0] : null;
            }
        });
    }

    private Intent awaitStartedActivity() throws Exception {
        return await(new Callable<Intent>() {
            @Override
            public Intent call() {
                // getNextStartedActivity removes the intent it returns, so each started activity
                // is seen once.
                return shadowOf(app).getNextStartedActivity();
            }
        });
    }

    @Test
    public void notificationTriggerSavesTheScreenInTheChosenFolderAndFormatThenOpensTheEditor() throws Exception {
        // Format "1" selects JPEG, so the image must end in .jpg. The sound flag makes the service
        // create a MediaPlayer.
        prefs.edit().putString("screenshot_image_format", "1").putBoolean("play_sound_after_capture", true).commit();
        // The shutter sound, a tenth of a second long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The list is thread-safe because the create listener may run off the test thread while
        // await reads it.
        final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        final ScreenshotTriggersService service = start(app);

        // Start id 2 follows the 1 used by start.
        service.onStartCommand(ScreenshotTriggersService.intentCapture(app), 0, 2);

        // The editor opens once the image is written.
        final Intent editor = awaitStartedActivity();
        final File image = saveDir.listFiles()[0];
        assertTrue(image.getName().endsWith(".jpg"));
        final Point screen = new Point();
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(screen);
        final byte[] jpeg = Files.readAllBytes(image.toPath());
        assertEquals(screen.x, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        // The sound played, and its player was freed.
        await(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.END);
    }

    @Test
    public void overlayButtonTakesTheSettingsAndATapCaptures() throws Exception {
        // These are a size of 100 and an opacity of 50, both read by the overlay when the service
        // starts.
        prefs.edit().putInt(OverlayButtonSizePreference.KEY, 100).putInt(OverlayButtonOpacityPreference.KEY, 50).commit();
        final ScreenshotTriggersService service = start(app);
        // The root view of the menu is the overlay window, which receives the taps below.
        final View overlay = service.triggerOverlayManager.menuView.getRootView();
        final View icon = overlay.findViewById(R.id.icon_menu);
        final float density = app.getResources().getDisplayMetrics().density;
        // A size setting of 100 gives a 72 dp icon; at density 2 that is 144 px.
        assertEquals(Math.round(72 * density), icon.getLayoutParams().width);
        // An opacity of 50 becomes an alpha of 0.5.
        assertEquals(0.5f, icon.getAlpha(), 0.001f);

        // Changed while the service runs, the size applies at once.
        prefs.edit().putInt(OverlayButtonSizePreference.KEY, 0).commit();
        // A size setting of 0 gives 24 dp, and it applies without restarting the service.
        assertEquals(Math.round(24 * density), icon.getLayoutParams().width);

        // With ASK_ME a tap only shows the menu, so the folder stays empty.
        prefs.edit().putString(OnOverlayClickPreference.KEY, "ASK_ME").commit();
        tap(overlay);
        assertEquals(View.VISIBLE, service.triggerOverlayManager.menuView.getVisibility());
        assertFalse(saveDir.list().length > 0);

        // With SCREENSHOT the same tap captures, and the test waits for the file.
        prefs.edit().putString(OnOverlayClickPreference.KEY, "SCREENSHOT").commit();
        tap(overlay);
        awaitFile(saveDir);
    }

    private static void tap(View view) {
        final long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and the same point (1, 1), with no movement between
        // them, make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void shakeHarderThanTheForceSettingCaptures() throws Exception {
        final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // The shake force is set to 15; readings of 14 must not trigger a capture and readings of
        // 20 must.
        prefs.edit().putInt(ShakeForcePreference.KEY, 15).commit();
        start(app);

        shake(sensors, 14f);
        // Half a second of looper time gives a wrongly triggered capture the chance to appear
        // before the folder is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, saveDir.list().length);

        shake(sensors, 20f);
        awaitFile(saveDir);
    }

    private static void shake(SensorManager sensors, float acceleration) {
        // Timestamps come from the elapsed-realtime clock in nanoseconds, as sensor events use.
        final long start = SystemClock.elapsedRealtimeNanos();
        for (int i = 0; i < 10; i++) {
            // There are ten readings on the x axis only, 40,000,000 ns (40 ms) apart, covering 360
            // ms in all.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[]{acceleration, 0, 0})
                    .setTimestamp(start + i * 40000000L).build());
        }
    }

    @Test
    public void screenOffPausesTheShakeTriggerOrStopsTheServiceAsSet() throws Exception {
        final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        final ScreenshotTriggersService service = start(app);
        // The service's own detector is held so the test can check whether it is registered as a
        // sensor listener.
        final ShakeTriggerManager.ShakeDetector detector = service.triggerManager.detector;
        assertTrue(shadowOf(sensors).hasListener(detector));

        // Screen off unregisters the detector and screen on registers it again, each after the
        // broadcast is handled on the looper.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(sensors).hasListener(detector));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(sensors).hasListener(detector));

        // With stop_service_on_phone_lock set, screen off stops the service instead of pausing the
        // trigger.
        prefs.edit().putBoolean("stop_service_on_phone_lock", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ScreenshotTriggersService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The default of true in getBoolean proves the service wrote false rather than leaving the
        // key unset.
        assertFalse(prefs.getBoolean("is_service_running_preference", true));
    }
}
