/*
 * Drives the video player on a fixture clip. `ShadowMediaMetadataRetriever` supplies the frames a
 * capture reads, and the shadow `VideoView` reports which URI it was given. One test plays a clip
 * and captures a frame into the screenshot folder. The other opens a path with no file and expects
 * the player to finish without playing.
 */
package com.tools.screenshot.viewer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.player.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

import static com.tools.screenshot.viewer.ViewerFixtures.await;
import static com.tools.screenshot.viewer.ViewerFixtures.file;
import static com.tools.screenshot.viewer.ViewerFixtures.screenshotFolder;
import static com.tools.screenshot.viewer.ViewerFixtures.videoFolder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void playsTheVideoAndCapturesAFrameIntoTheScreenshots() throws Exception {
        // `videoFolder` also sets up the screenshot folder, the media provider and the storage
        // permissions.
        File clip = file(videoFolder(), "clip.mp4", 100, 1);
        File shots = screenshotFolder();
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The same 8x8 frame is registered at time 0 and time -1, so a capture finds a bitmap
        // under either of these times.
        ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), 0, frame);
        ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), -1, frame);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .setDataAndType(Uri.fromFile(clip), "video/mp4");
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        VideoView video = activity.findViewById(R.id.video_view);

        // The player hands the URI to the `VideoView` asynchronously.
        await(() -> shadowOf(video).getVideoURIString() != null);
        assertEquals(Uri.fromFile(clip).toString(), shadowOf(video).getVideoURIString());
        // The title is the file name without its extension.
        assertEquals("clip", activity.getTitle().toString());

        shadowOf(activity).clickMenuItem(R.id.capture);
        // Capturing writes exactly one file into the empty screenshot folder, and the captured
        // image view becomes visible afterwards.
        await(() -> shots.list().length == 1);
        await(() -> activity.findViewById(R.id.image_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aMissingVideoClosesThePlayerWithoutPlayingIt() throws Exception {
        // gone.mp4 is never created, so the player must detect the missing file.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .setDataAndType(Uri.fromFile(new File(videoFolder(), "gone.mp4")), "video/mp4");
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();

        // The player finishes itself, and the `VideoView` never receives a URI.
        await(activity::isFinishing);
        assertNull(shadowOf((VideoView) activity.findViewById(R.id.video_view)).getVideoURIString());
    }
}
