/*
 * Gives the editing tests mp4 files they can measure and a way to wait for background work. Videos
 * are written with one text sample per second, so a merged or trimmed file's length can be checked
 * by counting the samples of its first track. Waiting pumps the Robolectric main looper, where
 * background results arrive, until a condition holds or about ten seconds pass.
 */
package com.tools.screenshot.editing.ui.activities;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.TextTrackImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the editing tests share: test videos and waiting for background work.
 */
final class EditingTests {

    /**
     * An mp4 of one-second text samples, as many as seconds.
     */
    static File video(File dir, String name, int seconds) throws IOException {
        TextTrackImpl track = new TextTrackImpl();
        for (int i = 0; i < seconds; i++) {
            // Sample i spans i to i+1 seconds in milliseconds: for 3 seconds that is 0–1000,
            // 1000–2000 and 2000–3000.
            track.getSubs().add(new TextTrackImpl.Line(i * 1000, (i + 1) * 1000, "s" + i));
        }
        Movie movie = new Movie();
        movie.addTrack(track);
        File file = new File(dir, name);
        // The stream is closed before the file is returned, so readers see the whole container.
        try (FileOutputStream out = new FileOutputStream(file)) {
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
        return file;
    }

    static int samples(File video) throws IOException {
        return MovieCreator.build(video.getPath()).getTracks().get(0).getSamples().size();
    }

    /**
     * Runs the main looper, where background tasks post their results, until done holds.
     */
    static void await(Callable<Boolean> done) throws Exception {
        // The condition is checked before each round, so one that already holds returns at once.
        // Otherwise there are up to 1000 rounds of idling and 10 ms sleeps, about ten seconds.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checking once more turns a timeout into a test failure instead of a silent return.
        assertTrue(done.call());
    }

    /**
     * Whether the TaskExecutorDialog shows the view with this id (its success or failure view).
     */
    static boolean dialogShows(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no dialog shown yet, this gives false rather than failing, so it can be polled
        // through await.
        return dialog != null && dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
