/*
 * Each public method wraps its work in an Mp4Task and gives it to TaskRunner, getting back an
 * Output with the task's result or the error caught from execute. append groups the tracks of
 * every input by handler and builds one AppendTrack per handler. trim moves the start to a video
 * sync sample, crops every track to the sample indexes in the range, and reports the real range.
 * Both build the movie in memory, and write then creates or overwrites the output file.
 */
package ab.mp4.parser.video.editor;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Joins and cuts mp4 files with the mp4parser library, copying samples without re-encoding. A
 * failure is returned as the error of the Output, never thrown.
 */
public final class VideoEditor
{
    public Output<Boolean> append(final AppendOperationInput input) {
        return TaskRunner.run(new Mp4Task<Boolean>() {
            @Override
            public void execute() throws Exception {
                Preconditions.checkArgument(!input.getInputVideoPaths().isEmpty(), "no videos to append");
                // The tracks of the same kind (video, sound) of all inputs are joined in input order
                final Map<String, List<Track>> tracksByHandler = new LinkedHashMap<>();
                for (String path : input.getInputVideoPaths()) {
                    for (Track track : MovieCreator.build(path).getTracks()) {
                        // LinkedHashMap keeps handlers in the order first seen, which sets the
                        // track order of the output file.
                        if (!tracksByHandler.containsKey(track.getHandler())) {
                            tracksByHandler.put(track.getHandler(), new ArrayList<Track>());
                        }
                        tracksByHandler.get(track.getHandler()).add(track);
                    }
                }
                final Movie movie = new Movie();
                for (List<Track> tracks : tracksByHandler.values()) {
                    // Each AppendTrack plays its list of tracks one after another, in input order.
                    movie.addTrack(new AppendTrack(tracks.toArray(new Track[tracks.size()])));
                }
                write(movie, input.getOutputVideoPath());
                // Set last, so a failure leaves the result null.
                result = true;
            }
        });
    }

    public Output<TrimResult> trim(final TrimOperationInput input) {
        return TaskRunner.run(new Mp4Task<TrimResult>() {
            @Override
            public void execute() throws Exception {
                Preconditions.checkArgument(input.getStartSecs() < input.getStopSecs(),
                        "start=%d secs is not before stop=%d secs", input.getStartSecs(), input.getStopSecs());
                final Movie source = MovieCreator.build(input.getInputVideoPath());
                // A double, because the sync sample search returns a fractional time.
                double start = input.getStartSecs();
                // A track with sync samples (video) can only start at one, so the cut moves back
                // to the sync sample at or before the start.
                for (Track track : source.getTracks()) {
                    if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                        // Each video track can move the start further back, since the next search
                        // starts from the start already moved.
                        start = syncSampleTimeAtOrBefore(track, start);
                    }
                }
                final double stop = input.getStopSecs();
                final Movie movie = new Movie();
                for (Track track : source.getTracks()) {
                    // Keeps the samples that begin in [start, stop).
                    long from = 0;
                    long to = 0;
                    double time = 0;
                    for (long duration : track.getSampleDurations()) {
                        if (time < start) {
                            from++;
                        }
                        if (time < stop) {
                            to++;
                        }
                        // Durations are in timescale units; dividing by the timescale gives
                        // seconds, for example 1000 at timescale 30000 is 1/30 s.
                        time += (double) duration / track.getTrackMetaData().getTimescale();
                    }
                    movie.addTrack(new CroppedTrack(track, from, to));
                }
                write(movie, input.getOutputVideoPath());
                // The cast truncates, so a start moved to 2.5 s is reported as 2.
                result = new TrimResult((long) start, (long) stop);
            }
        });
    }

    /**
     * Returns the start time of the last sync sample that begins at or before time, or 0 when none
     * does. Example at 30 fps with sync samples 1 and 61: sample 61 starts at 2.0 s, so time 3.0
     * gives 2.0.
     */
    private static double syncSampleTimeAtOrBefore(Track track, double time) {
        final long[] syncSamples = track.getSyncSamples();
        double syncTime = 0;
        double sampleTime = 0;
        // Sample numbers in the sync sample table start at 1.
        long sample = 1;
        for (long duration : track.getSampleDurations()) {
            // The loop stops at the first sample that starts after time; a sample starting exactly
            // at time is still checked.
            if (sampleTime > time) {
                break;
            }
            // binarySearch needs the sync sample table in ascending order.
            if (Arrays.binarySearch(syncSamples, sample) >= 0) {
                syncTime = sampleTime;
            }
            sampleTime += (double) duration / track.getTrackMetaData().getTimescale();
            sample++;
        }
        return syncTime;
    }

    private static void write(Movie movie, String outputPath) throws IOException {
        // Creates or truncates the file; the stream is closed even when building or writing fails.
        final FileOutputStream out = new FileOutputStream(outputPath);
        try {
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        } finally {
            out.close();
        }
    }

    /**
     * Holds what a task hands back. The anonymous subclasses set result at the end of execute,
     * onError stores the failure, and getResult pairs the two in a new Output on each call.
     */
    private abstract static class Mp4Task<O> implements Task<O>
    {
        O result;
        private Throwable error;

        @Override
        public void onError(Throwable error) {
            this.error = error;
        }

        @Override
        public Output<O> getResult() {
            return new Output<>(result, error);
        }
    }
}
