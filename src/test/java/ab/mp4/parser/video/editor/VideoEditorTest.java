/*
 * Builds a ten-sample mp4 with mp4parser in a temporary folder and trims it with VideoEditor. The
 * test checks that the cut's start moves back to a sync sample, then reads the written movie back
 * with MovieCreator to count the samples kept.
 */
package ab.mp4.parser.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.TextTrackImpl;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VideoEditorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void trimStartsAtTheSyncSampleBeforeTheStart() throws Exception {
        // Ten one-second samples; samples 1, 4 and 7 (at 0, 3 and 6 secs) are sync samples.
        TextTrackImpl track = new TextTrackImpl() {
            // Fixed sync samples give the trim known cut points: sample numbers are 1-based, so 1,
            // 4 and 7 start at 0, 3 and 6 secs.
            @Override
            public long[] getSyncSamples() {
                return new long[]{1, 4, 7};
            }
        };
        for (int i = 0; i < 10; i++) {
            track.getSubs().add(new TextTrackImpl.Line(i * 1000, (i + 1) * 1000, "s" + i));
        }
        Movie movie = new Movie();
        movie.addTrack(track);
        File in = folder.newFile("in.mp4");
        File out = folder.newFile("out.mp4");
        FileOutputStream stream = new FileOutputStream(in);
        // The container is written through the stream's channel, and the stream is closed before
        // the editor reads the file.
        new DefaultMp4Builder().build(movie).writeContainer(stream.getChannel());
        stream.close();

        // Asked for 5 to 8 secs, the start lies between sync samples 4 (3 secs) and 7 (6 secs), so
        // it moves back to 3 secs. The stop stays at 8, which keeps the five samples starting at 3
        // through 7 secs.
        Output<TrimResult> output = new VideoEditor().trim(new TrimOperationInput(in.getPath(), 5, 8, out.getPath()));

        assertNull(output.error());
        assertEquals(3, output.getResult().startSecs());
        assertEquals(8, output.getResult().stopSecs());
        // the samples beginning at 3..7 secs
        assertEquals(5, MovieCreator.build(out.getPath()).getTracks().get(0).getSamples().size());
    }
}
