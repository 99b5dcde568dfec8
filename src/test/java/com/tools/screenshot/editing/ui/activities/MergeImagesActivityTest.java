/*
 * Drives MergeImagesActivity and MergedImagesPreviewActivity with solid-colour PNGs. The merge
 * screen takes images from its ITEMS extra or a data Uri. A merge menu item starts the preview for
 * a result, and the preview's save writes the merged image and returns its path under
 * EXTRA_IMAGES_ADDED. Native graphics mode keeps real pixels through encoding and decoding. The
 * tests check the merged size, the pixel layout, that the file lands in the save folder, and when
 * merging is offered.
 */
package com.tools.screenshot.editing.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.DomainModelTest;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import static com.tools.screenshot.editing.ui.activities.EditingTests.await;
import static com.tools.screenshot.editing.ui.activities.EditingTests.dialogShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MergeImagesActivityTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each image is 4 pixels wide and filled with one colour, so the merged size and the source of
     * any pixel can be read off the result.
     */
    private Image png(String name, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The sources sit in the temporary root, outside the save folder the tests inspect.
        Image image = new Image(new File(tmp.getRoot(), name));
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image;
    }

    /** Opens the merge preview, saves it, and returns the preview's result. */
    private static Intent save(Intent previewIntent) throws Exception {
        MergedImagesPreviewActivity previewActivity =
                Robolectric.buildActivity(MergedImagesPreviewActivity.class, previewIntent).setup().get();
        // The preview builds its merged bitmap in the background, so the helper waits for it
        // before choosing save.
        await(() -> previewActivity.mergedBitmapsView.getBitmap() != null);
        previewActivity.onOptionsItemSelected(new RoboMenuItem(R.id.save));

        // Saving also runs in the background. The success view of the task dialog marks it done,
        // and the result intent is read only after that.
        await(() -> dialogShows(R.id.view_success));
        return shadowOf(previewActivity).getResultIntent();
    }

    @Test
    public void savesTheImagesOneBelowTheOtherAsANewImageOfTheGrid() throws Exception {
        File shots = tmp.newFolder("shots");
        OutputDirectorySetting.set(PreferenceManager.getDefaultSharedPreferences(context), shots);
        Intent intent = new Intent(context, MergeImagesActivity.class)
                .putExtra("ITEMS", new Image[]{png("top.png", 6, Color.RED), png("bottom.png", 4, Color.BLUE)});
        MergeImagesActivity merge = Robolectric.buildActivity(MergeImagesActivity.class, intent).setup().get();
        // Images from the ITEMS array are listed at once, with no wait, unlike an image passed as
        // a data Uri.
        assertEquals(2, merge.fastAdapter.getItemCount());

        merge.onOptionsItemSelected(new RoboMenuItem(R.id.merge_vertically));
        // The merge screen starts the preview for a result, and its intent is reused below to open
        // the preview directly.
        ShadowActivity.IntentForResult preview = shadowOf(merge).getNextStartedActivityForResult();
        // A cancelled preview must leave the merge screen open.
        shadowOf(merge).receiveResult(preview.intent, Activity.RESULT_CANCELED, null);
        assertFalse(merge.isFinishing());
        Intent result = save(preview.intent);
        String path = result.getStringExtra("EXTRA_IMAGES_ADDED");
        Bitmap saved = BitmapFactory.decodeFile(path);
        // Vertically the heights add, 6 + 4 = 10, at the common width of 4. Rows 0–5 are red from
        // top.png and rows 6–9 blue from bottom.png, so rows 5 and 6 sit on the seam.
        assertEquals(4, saved.getWidth());
        assertEquals(10, saved.getHeight());
        assertEquals(Color.RED, saved.getPixel(0, 5));
        assertEquals(Color.BLUE, saved.getPixel(0, 6));
        // A fresh model over the save folder lists the new file, so the image is found where the
        // app lists saved images.
        assertTrue(DomainModelTest.domainModel(shots).getImages(shots.getPath()).contains(new Image(path)));

        // Handing the preview's result back makes the merge screen finish with the same path in
        // its own result.
        shadowOf(merge).receiveResult(preview.intent, Activity.RESULT_OK, result);
        assertTrue(merge.isFinishing());
        assertEquals(path, shadowOf(merge).getResultIntent().getStringExtra("EXTRA_IMAGES_ADDED"));
    }

    @Test
    public void savesTheImagesSideBySideAtTheirOwnSize() throws Exception {
        OutputDirectorySetting.set(PreferenceManager.getDefaultSharedPreferences(context), tmp.newFolder("shots"));
        Intent intent = new Intent(context, MergeImagesActivity.class)
                .putExtra("ITEMS", new Image[]{png("left.png", 6, Color.RED), png("right.png", 4, Color.BLUE)});
        MergeImagesActivity merge = Robolectric.buildActivity(MergeImagesActivity.class, intent).setup().get();
        merge.onOptionsItemSelected(new RoboMenuItem(R.id.merge_horizontally));
        Intent result = save(shadowOf(merge).getNextStartedActivityForResult().intent);
        Bitmap saved = BitmapFactory.decodeFile(result.getStringExtra("EXTRA_IMAGES_ADDED"));
        // Side by side the widths add, 4 + 4 = 8, and the height is the taller 6. The 4-high right
        // image is not scaled up, and x = 4, y = 3 falls inside it.
        assertEquals(8, saved.getWidth());
        assertEquals(6, saved.getHeight());
        assertEquals(Color.BLUE, saved.getPixel(4, 3));
    }

    @Test
    public void oneImageFromTheSliderIsTooFewToMerge() throws Exception {
        Intent intent = new Intent(context, MergeImagesActivity.class)
                .setData(Uri.fromFile(png("only.png", 4, Color.RED)));
        MergeImagesActivity merge = Robolectric.buildActivity(MergeImagesActivity.class, intent).setup().get();
        await(() -> merge.fastAdapter.getItemCount() == 1);

        // Building the menu on a RoboMenu shows which merge actions are offered. With one image,
        // both are hidden.
        RoboMenu menu = new RoboMenu(merge);
        merge.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.merge_vertically).isVisible());
        assertFalse(menu.findItem(R.id.merge_horizontally).isVisible());
    }
}
