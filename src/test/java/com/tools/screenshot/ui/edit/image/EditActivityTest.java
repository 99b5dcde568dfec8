/*
 * Exercises the image editor end to end under Robolectric with native graphics, so bitmaps hold
 * real pixels. `open()` writes a plain white PNG into the configured screenshot folder, launches
 * `EditActivity` on its path and waits for the decoded bitmap. The tests then drive the UI: one
 * adds a text sticker and saves, the other drags a crop and commits it by switching tools. Work
 * that finishes off the main thread is awaited with `waitFor`, which also advances the main looper
 * so posted callbacks run.
 */
package com.tools.screenshot.ui.edit.image;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;
import com.tools.screenshot.ui.common.ImageResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    /**
     * The folder comes from the same default-preferences setting the editor reads, which is why
     * the first test can expect the saved copy to land beside the original.
     */
    private final File folder = OutputDirectorySetting.getDirectory(
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    private final File original = new File(folder, "original.png");
    /**
     * A newly created ARGB_8888 bitmap is fully transparent, so `open()` erases it to white before
     * writing it. It then serves as the reference image for every `sameAs` check.
     */
    private final Bitmap white = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);

    /**
     * Polls for up to 10 seconds of real time. Each round sleeps 10 ms so background threads
     * progress, then runs 20 ms of main-looper time so their posted results land. The condition is
     * checked once more after the loop, so a timeout fails the test with an assertion instead of
     * returning silently.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.call());
    }

    /** Opens the editor on a white 120x80 PNG in the save folder, once it has loaded it. */
    private EditActivity open() throws Exception {
        // `mkdirs` returns false when the folder already exists, so `isDirectory` keeps a rerun
        // from failing here.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(original)) {
            // PNG is lossless and ignores the quality argument, so the editor decodes exactly the
            // white pixels held in `white`.
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("IMAGE", original.getAbsolutePath());
        final EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // The editor loads the bitmap asynchronously and `bitmap()` stays null until then, so the
        // width check must wait for it.
        waitFor(() -> activity.bitmap() != null);
        assertEquals(120, activity.bitmap().getWidth());
        return activity;
    }

    @Test
    public void loadsTheImageAddsATextStickerAndSavesANewImage() throws Exception {
        final EditActivity activity = open();

        activity.findViewById(R.id.add).performClick();
        AlertDialog textDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) textDialog.findViewById(R.id.edit_text)).setText("Hello");
        textDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Confirming the dialog draws "Hello" onto the bitmap, so it must no longer match the
        // all-white reference.
        assertTrue(!activity.bitmap().sameAs(white));

        shadowOf(activity).clickMenuItem(R.id.action_save);
        // Saving completes in the background, so the test polls until the result code turns to OK.
        waitFor(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);

        Intent result = shadowOf(activity).getResultIntent();
        Image saved = new ImageResult(result).getAdded().get(0);
        // The edit is written to a new file rather than over the original, and into the same
        // folder.
        assertTrue(saved.exists() && !saved.equals(original));
        assertEquals(folder, saved.getParentFile());
        Bitmap written;
        try (FileInputStream in = new FileInputStream(saved)) {
            written = BitmapFactory.decodeStream(in);
        }
        assertEquals(120, written.getWidth());
        // Decoding the written file proves the sticker was flattened into the saved pixels, not
        // just shown on screen.
        assertTrue(!written.sameAs(white));
        // The slider applies both the lists and these single paths: the image must come once.
        assertNull(result.getStringExtra("EXTRA_IMAGES_ADDED"));
    }

    @Test
    public void aCropDraggedOnScreenIsCarriedToTheNextStep() throws Exception {
        EditActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.crop);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View cropView = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();

        // From the top-left corner to the middle of the view, which shows the bitmap scaled up.
        long now = SystemClock.uptimeMillis();
        // Dragging from (0,0) to the view's centre covers the top-left half of each side. For the
        // 120x80 image that maps to a 60x40 region, which the assertions below expect.
        float x = cropView.getWidth() / 2F;
        float y = cropView.getHeight() / 2F;
        // All three events share one timestamp. Only the positions matter to the crop view.
        cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Switching to the text tool applies the pending crop to the bitmap, so the size can be
        // checked straight after.
        shadowOf(activity).clickMenuItem(R.id.text);

        assertEquals(60, activity.bitmap().getWidth());
        assertEquals(40, activity.bitmap().getHeight());
    }
}
