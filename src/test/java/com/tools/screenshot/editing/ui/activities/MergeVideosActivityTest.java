/*
 * Tests MergeVideosActivity from opening with one video, through adding more from a picker started
 * for a result, to merging into the save folder. Before each test the save folder is set through
 * the pref_save_location preference. The merged length is checked by counting one-second samples,
 * so videos of 2 and 3 seconds must give 5. Unreadable picks must be reported and left out, and a
 * failed merge must leave the folder empty.
 */
package com.tools.screenshot.editing.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.DomainModelTest;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import static com.tools.screenshot.editing.ui.activities.EditingTests.await;
import static com.tools.screenshot.editing.ui.activities.EditingTests.dialogShows;
import static com.tools.screenshot.editing.ui.activities.EditingTests.samples;
import static com.tools.screenshot.editing.ui.activities.EditingTests.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MergeVideosActivityTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private File saveDir;

    @Before public void saveVideosInAFolder() throws Exception {
        saveDir = tmp.newFolder("videos");
        // commit writes synchronously, so the activity reads the folder when it starts.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_save_location", saveDir.getPath()).commit();
    }

    /**
     * The screen as the videos list and the player open it, with its first video loaded.
     */
    private MergeVideosActivity open(File first) throws Exception {
        Intent intent = new Intent(context, MergeVideosActivity.class).setData(Uri.fromFile(first));
        MergeVideosActivity activity = Robolectric.buildActivity(MergeVideosActivity.class, intent).setup().get();
        // The data Uri video loads in the background, so the screen is returned only once that
        // video is listed.
        await(() -> activity.fastAdapter.getItemCount() == 1);
        return activity;
    }

    private static void pick(MergeVideosActivity activity, int resultCode, File video) {
        // the add button takes one click a frame
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.add).performClick();
        // The add button must start a pick for a result. The result is delivered at once, with a
        // data Uri only when a video is given.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, resultCode,
                video == null ? null : new Intent().setData(Uri.fromFile(video)));
    }

    private static boolean canMerge(MergeVideosActivity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.merge_videos).isVisible();
    }

    @Test
    public void appendsThePickedVideosIntoANewVideoOfTheList() throws Exception {
        MergeVideosActivity activity = open(video(tmp.getRoot(), "a.mp4", 2));
        // One video is too few, so the merge item is hidden.
        assertFalse(canMerge(activity));
        // A cancelled pick adds nothing to the list.
        pick(activity, Activity.RESULT_CANCELED, null);
        assertEquals(1, activity.fastAdapter.getItemCount());
        pick(activity, Activity.RESULT_OK, video(tmp.getRoot(), "b.mp4", 3));
        await(() -> activity.fastAdapter.getItemCount() == 2);
        assertTrue(canMerge(activity));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.merge_videos));

        await(() -> dialogShows(R.id.view_success));
        File[] merged = saveDir.listFiles();
        assertEquals(1, merged.length);
        // The merged file is the only one in the save folder, and 2 + 3 one-second samples give 5.
        assertEquals(5, samples(merged[0]));
        // The model's own folder is a fresh empty one, and getVideos is asked about saveDir, where
        // the merged file must come first.
        assertEquals(merged[0], DomainModelTest.domainModel(tmp.newFolder()).getVideos(context, saveDir).get(0).getFile());
    }

    @Test
    public void reportsVideosItCannotRead() throws Exception {
        MergeVideosActivity activity = open(video(tmp.getRoot(), "a.mp4", 2));
        // A path that does not exist fails to load. The failure shows in a snackbar with
        // video_load_failed, and the list stays at one.
        pick(activity, Activity.RESULT_OK, new File(tmp.getRoot(), "missing.mp4"));
        await(() -> {
            TextView message = activity.findViewById(android.support.design.R.id.snackbar_text);
            return message != null && message.getText().toString().equals(context.getString(R.string.video_load_failed));
        });
        assertEquals(1, activity.fastAdapter.getItemCount());

        // An empty file is listed, but merging it fails and the dialog shows its failed view.
        pick(activity, Activity.RESULT_OK, tmp.newFile("empty.mp4"));
        await(() -> activity.fastAdapter.getItemCount() == 2);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.merge_videos));

        await(() -> dialogShows(R.id.view_failed));
        // A failed merge must leave nothing behind in the save folder.
        assertEquals(0, saveDir.list().length);
    }
}
