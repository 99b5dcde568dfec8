/*
 * Exercises the video trimming screen with files in a temporary folder. The screen reads the
 * video's length through the media metadata retriever, and Robolectric's shadow is seeded with
 * that length. The tests then move the two seek bars and pick the trim menu item. Each test waits
 * for a result dialog, and then checks what files are left beside the source. A file that cannot
 * be read must close the screen with a toast.
 */
package com.tools.screenshot.editing.ui.activities;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.tools.screenshot.R;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import static com.tools.screenshot.editing.ui.activities.EditingTests.await;
import static com.tools.screenshot.editing.ui.activities.EditingTests.dialogShows;
import static com.tools.screenshot.editing.ui.activities.EditingTests.samples;
import static com.tools.screenshot.editing.ui.activities.EditingTests.video;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TrimVideoActivityTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the activity from its own start intent with a file Uri; setup() takes it through
     * create, start and resume before returning it.
     */
    private TrimVideoActivity open(File video) {
        return Robolectric.buildActivity(TrimVideoActivity.class,
                TrimVideoActivity.intentStart(context, Uri.fromFile(video))).setup().get();
    }

    /** Opens a ten-second a.mp4 and waits for the stop bar to reach its end. */
    private TrimVideoActivity openTenSecondVideo() throws Exception {
        File source = video(tmp.getRoot(), "a.mp4", 10);
        // The shadow retriever has no real media, so without this duration the activity would have
        // no length to size the stop bar from.
        ShadowMediaMetadataRetriever.addMetadata(source.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        TrimVideoActivity activity = open(source);
        // Loading happens off the test's thread, so the bars are moved only once the stop bar
        // reports its end; "00:05" at progress 5 shows the bars count in seconds.
        await(() -> activity.seekBarStop.getProgress() == 10);
        return activity;
    }

    @Test
    public void trimsBetweenTheTwoPositionsIntoANewVideoBesideTheSource() throws Exception {
        TrimVideoActivity activity = openTenSecondVideo();

        activity.seekBarStart.setProgress(5);
        activity.seekBarStop.setProgress(8);
        assertEquals("00:05", activity.textStart.getText().toString());
        // Trimming runs from the menu handler directly, with a fake menu item carrying the trim
        // id.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.trim));

        await(() -> dialogShows(R.id.view_success));
        // The output is written into the source's folder, so anything other than a.mp4 there is
        // the trimmed file.
        File[] trimmed = tmp.getRoot().listFiles((dir, name) -> !name.equals("a.mp4"));
        assertEquals(1, trimmed.length);
        // The span from 5 to 8 is 3, which is the sample count the trimmed file must hold.
        assertEquals(3, samples(trimmed[0]));
    }

    @Test
    public void aStartAfterTheStopFailsAndLeavesNoFileBehind() throws Exception {
        TrimVideoActivity activity = openTenSecondVideo();

        // The stop bar is moved first and the start bar then set past it, giving a range that ends
        // before it begins.
        activity.seekBarStop.setProgress(3);
        activity.seekBarStart.setProgress(8);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.trim));

        await(() -> dialogShows(R.id.view_failed));
        // Only a.mp4 may remain, so a failed trim must not leave a partial output behind.
        assertEquals(1, tmp.getRoot().listFiles().length);
    }

    @Test
    public void leavesWithAMessageWhenItCannotReadTheVideo() throws Exception {
        // The file is never created and has no seeded metadata, so loading it fails.
        TrimVideoActivity activity = open(new File(tmp.getRoot(), "missing.mp4"));
        await(activity::isFinishing);
        assertEquals(context.getString(R.string.video_load_failed), ShadowToast.getTextOfLatestToast());
    }
}
