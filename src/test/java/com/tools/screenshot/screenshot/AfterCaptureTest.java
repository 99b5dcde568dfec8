/*
 * Robolectric tests of what the trigger service does once a screenshot exists, with its behaviour
 * driven by the default shared preferences. Every test first runs capturableDevice, which points
 * the output folder under external storage and grants storage permissions. The tests then start
 * ScreenshotTriggersService through the static helpers of ScreenshotTriggersServiceTest and poll
 * with await and awaitFile until the capture thread has written or removed a file. One test puts a
 * content provider in place of the media store so that a change notification makes the service
 * move the newest system screenshot. Another follows the silent-save notification through its
 * share and delete actions, and the last sends the delete-video broadcast directly.
 */
package com.tools.screenshot.screenshot;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.vibrator.StepSegment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.ui.receivers.DeleteVideoActionReceiver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

import static com.tools.screenshot.screenshot.ScreenshotTriggersServiceTest.await;
import static com.tools.screenshot.screenshot.ScreenshotTriggersServiceTest.awaitFile;
import static com.tools.screenshot.screenshot.ScreenshotTriggersServiceTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What happens to a screenshot after it is taken, per the screenshot settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AfterCaptureTest {

    /**
     * A new TemporaryFolder is made for each test, so system screenshots and recordings from one
     * test never reach another.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Assigned in the setup before each test; awaitFile polls it and takes the first file that
     * appears.
     */
    private File saveDir;

    @Before
    public void capturableDevice() throws Exception {
        // Images are shared through the file provider, which covers the external storage.
        saveDir = new File(Environment.getExternalStorageDirectory(), "shots");
        // This is set before any service is started, so captures land in saveDir, the folder the
        // assertions poll.
        OutputDirectorySetting.set(prefs, saveDir);
        // This is the same setup as ScreenshotTriggersServiceTest.capturableDevice, whose start,
        // await and awaitFile helpers this class reuses.
        prefs.edit().putBoolean("root_status_preference", true).commit();
        // The storage permissions are granted up front so the service can read the system
        // screenshot and write into external storage without a runtime request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // No Play services here: the overlay menu's ad finds no advertising id service.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    /**
     * The media store, holding the one image the system saved last.
     */
    public static class LatestImageProvider extends ContentProvider {
        /**
         * The field is static because Robolectric creates the provider instance itself, so the
         * test can only reach it through the class. It keeps its value across tests until it is
         * set again.
         */
        static String path;

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns are whatever projection the caller asks for. The single row
            // carries exactly two values, so the query must name two columns, path first and then
            // a time; MatrixCursor.addRow throws when the counts differ.
            final MatrixCursor cursor = new MatrixCursor(projection);
            // The time is in seconds and lies 60 ahead of now (a clock at 1000 s gives 1060), so
            // the row is later than any moment recorded during the test.
            cursor.addRow(new Object[]{path, System.currentTimeMillis() / 1000 + 60});
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }

        /**
         * The provider only answers queries: insert, delete and update change nothing and report
         * nothing done.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void buttonsComboMovesANewSystemScreenshotToTheSaveFolder() throws Exception {
        // The file is nested as Pictures/Screenshots inside the temporary folder and is deleted
        // with it if the service leaves it behind.
        final File systemShot = new File(tmp.newFolder("Pictures", "Screenshots"), "Screenshot_1.png");
        try (FileOutputStream out = new FileOutputStream(systemShot)) {
            // The file holds a real, decodable 8 by 8 PNG rather than empty bytes.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LatestImageProvider.path = systemShot.getPath();
        final ProviderInfo info = new ProviderInfo();
        // Registering under MediaStore.AUTHORITY sends the service's media store queries to
        // LatestImageProvider instead of the real store.
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(LatestImageProvider.class).create(info);
        // The service is started before the change is signalled, so it is already observing when
        // notifyChange fires.
        start(app);

        // This stands in for the system announcing a new image; the service answers by querying
        // the provider above.
        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);

        // The .png ending shows the system image kept its format; awaitFile fails with "timed out"
        // if nothing arrives.
        assertTrue(awaitFile(saveDir).getName().endsWith(".png"));
        // The source no longer existing shows the file was moved, not copied.
        assertFalse(systemShot.exists());
    }

    @Test
    public void savedSilentlyItVibratesAndPostsANotificationWhoseActionsShareAndDelete() throws Exception {
        prefs.edit().putBoolean("pref_save_screenshot_silently", true).commit();
        final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Start id 2 follows the 1 that start already used.
        start(app).onStartCommand(ScreenshotTriggersService.intentCapture(app), 0, 2);
        final File image = awaitFile(saveDir);

        // This polls until the service has posted its notification under id 102; await treats null
        // as not yet ready.
        final Notification saved = await(new Callable<Notification>() {
            @Override
            public Notification call() {
                return shadowOf(notifications).getNotification(102);
            }
        });
        // The notification text must be a prefix of the saved file's name.
        assertTrue(image.getName().startsWith(saved.extras.getString(Notification.EXTRA_TEXT)));
        // The capture feedback is a single 100 ms vibration.
        assertEquals(100, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // At the device's default strength.
        final List<StepSegment> vibration = ReflectionHelpers.getStaticField(ShadowVibrator.class, "vibrationEffectSegments");
        assertEquals(VibrationEffect.DEFAULT_AMPLITUDE, vibration.get(0).getAmplitude(), 0f);
        // A silent save opens no activity, unlike the normal path where the editor is started.
        assertNull(shadowOf(app).getNextStartedActivity());

        final ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "com.example.sharer";
        sharer.activityInfo.name = "ShareActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), sharer);
        // The first action shares the image; its result is observed as a started activity.
        saved.actions[0].actionIntent.send();
        final Intent share = await(new Callable<Intent>() {
            @Override
            public Intent call() {
                return shadowOf(app).getNextStartedActivity();
            }
        });
        // The share intent is wrapped in a chooser rather than sent to the sharer directly.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        // The second action deletes the image and cancels the notification; the test waits on the
        // file, then checks that id 102 is gone.
        saved.actions[1].actionIntent.send();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !image.exists();
            }
        });
        assertNull(shadowOf(notifications).getNotification(102));
    }

    @Test
    public void deleteVideoActionDeletesTheRecording() throws Exception {
        final File video = tmp.newFile("rec.mp4");
        // The receiver's own factory builds the intent for a file URI. The test passes once the
        // recording no longer exists and otherwise times out.
        app.sendBroadcast(DeleteVideoActionReceiver.intentDeleteVideo(app, Uri.fromFile(video), 23423));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !video.exists();
            }
        });
    }
}
