/*
 * Shared setup for the viewer tests. `screenshotFolder` installs a fake media provider, resets
 * FileProvider's cached roots, points the screenshot setting at a folder on emulated external
 * storage and grants storage permissions. `videoFolder` builds on it by also setting the video
 * save location. `file` creates sized, back-dated files for ordering tests, `host` places a
 * fragment in a bare activity, and `await` pumps the main looper until a condition holds.
 */
package com.tools.screenshot.viewer;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;

import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Save folders on the emulated external storage (the FileProvider shares it), files put in them,
 * granted storage permissions, and a wait for background work.
 */
public final class ViewerFixtures {

    /** The media store: every path asked for is row 7, and deletes find nothing. */
    public static final class MediaStoreRows extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // Each query returns one row: id 7 and the first selection argument. Callers must pass
            // at least one selection argument and ask for exactly two columns, or `addRow` rejects
            // the row.
            cursor.addRow(new Object[]{7L, args[0]});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        /**
         * Returning 0 means media store deletes report nothing removed. File deletion is then seen
         * only on disk.
         */
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    public static File screenshotFolder() throws Exception {
        // Registered under the "media" authority, so media store content URIs resolve to
        // `MediaStoreRows`.
        Robolectric.setupContentProvider(MediaStoreRows.class, "media");
        // FileProvider keeps the storage root of the first test that used it.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Clearing the static cache makes the next URI lookup rebuild its path roots for this
        // test's storage directory.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The folder lies under the external storage root, so FileProvider can build content URIs
        // for files in it.
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/shots");
        Application app = RuntimeEnvironment.getApplication();
        OutputDirectorySetting.set(PreferenceManager.getDefaultSharedPreferences(app), dir);
        // With both permissions granted, the screens load files instead of asking for access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return dir;
    }

    public static File videoFolder() throws Exception {
        // This folder is created here, unlike the screenshot folder, and stored under the video
        // save-location key.
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies/clips");
        dir.mkdirs();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_save_location", dir.getAbsolutePath()).commit();
        // Also sets up the screenshot folder, so captures and the media provider work in video
        // tests.
        screenshotFolder();
        return dir;
    }

    /** A file of the given size, modified the given number of minutes ago. */
    public static File file(File dir, String name, int bytes, int minutesAgo) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The content is all zero bytes. Only the length matters to the tests.
            out.write(new byte[bytes]);
        }
        // Multiplying by a long keeps large minute counts from overflowing int arithmetic.
        file.setLastModified(System.currentTimeMillis() - minutesAgo * 60000L);
        return file;
    }

    /** Shows the fragment in a plain AppCompat activity, as the main screen's content. */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // `commitNow` runs the transaction synchronously, so the fragment's views exist when this
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Runs the main looper until the condition holds, while background tasks finish. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 10 ms sleep, about 10 seconds. Each round runs pending main-looper
        // tasks before checking, so a condition that is already true returns without sleeping.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met");
    }

    private ViewerFixtures() {
    }
}
