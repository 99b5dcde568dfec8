/*
 * Drives the full-screen image slider over files in a fixture screenshot folder. `open` launches
 * it on one file and waits until the pager's adapter holds the expected number of images, since
 * loading runs in the background. `current` reads the image shown on the current page. The tests
 * cover paging, rename, delete, share, the external edit hand-off and the details dialog with copy
 * to clipboard.
 */
package com.tools.screenshot.viewer;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.slider.ImageSliderActivity;
import com.tools.screenshot.ui.slider.ImageSliderAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.tools.screenshot.viewer.ViewerFixtures.await;
import static com.tools.screenshot.viewer.ViewerFixtures.file;
import static com.tools.screenshot.viewer.ViewerFixtures.screenshotFolder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageSliderActivityTest {

    /**
     * Set by `open` and read by `current`. `dir` must be assigned before `open` runs.
     */
    private ImageSliderActivity activity;
    private ViewPager pager;
    private File dir;

    private void open(String name, int count) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSliderActivity.class)
                .putExtra("IMAGE", new File(dir, name).getAbsolutePath());
        activity = Robolectric.buildActivity(ImageSliderActivity.class, intent).setup().get();
        pager = activity.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == count);
    }

    private String current() {
        return ((ImageSliderAdapter) pager.getAdapter()).getImage(pager.getCurrentItem()).getName();
    }

    @Test
    public void pagesRenamesKeepingTheExtensionAndDeletes() throws Exception {
        dir = screenshotFolder();
        // Modification ages of 5, 1 and 9 minutes give the files a fixed time order. The slider
        // starts on the requested b.png rather than on the first page.
        file(dir, "a.png", 10, 5);
        file(dir, "b.png", 10, 1);
        File c = file(dir, "c.png", 10, 9);
        open("b.png", 3);
        assertEquals("b.png", current());

        // `getIndex` finds the page for an `Image` wrapping c's file.
        pager.setCurrentItem(((ImageSliderAdapter) pager.getAdapter()).getIndex(new com.tools.screenshot.domainmodel.Image(c)));
        assertEquals("c.png", current());
        shadowOf(activity).clickMenuItem(R.id.action_rename);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.edit_text);
        // The rename field holds the name without its extension. Typing "trip" yields trip.png
        // because the ".png" is added back.
        assertEquals("c", name.getText().toString());
        name.setText("trip");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "trip.png".equals(current()));
        assertTrue(new File(dir, "trip.png").exists());
        assertFalse(c.exists());
        // A rename sets RESULT_OK, so the opening screen knows to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        shadowOf(activity).clickMenuItem(R.id.action_delete);
        // Delete drops the page from the adapter at once, leaving 2, while the file itself is
        // removed in the background. Hence the await.
        assertEquals(2, pager.getAdapter().getCount());
        await(() -> !new File(dir, "trip.png").exists());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void sharesAndShowsDetails() throws Exception {
        dir = screenshotFolder();
        file(dir, "shot.png", 10, 1);
        open("shot.png", 1);

        shadowOf(activity).clickMenuItem(R.id.action_share);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The row id 7 comes from the fixture media provider, which answers every path with row 7.
        assertEquals("content://media/external/images/media/7",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // Digimage, when installed, edits it with a read grant.
        ComponentName digimage = new ComponentName("ab.ephoto", "ab.ephoto.Main");
        // The fake package is given a launcher filter so the package manager can resolve it. The
        // edit item then starts that activity.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(digimage);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(digimage, launcher);
        shadowOf(activity).clickMenuItem(R.id.digimage);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(digimage, edit.getComponent());
        // Masking with the flag checks that read permission is granted without requiring other
        // flags to be absent.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, edit.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        shadowOf(activity).clickMenuItem(R.id.action_info);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        // Each detail row reads label, newline, value. Clicking the row copies only the value to
        // the clipboard.
        assertEquals("Name\nshot.png", details.getListView().getAdapter().getItem(0).toString());
        details.getListView().performItemClick(null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("shot.png", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
