/*
 * The encoders share this wrapper. Their threads call addTrack, writeSampleData and
 * onEncoderStopped, so those methods are synchronized on it. The public methods pass each call on
 * to every registered encoder. Encoders must be constructed before prepare, and prepare must come
 * before startRecording.
 */
package ab.mediaencoder.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the tracks of its encoders (the screen, and the microphone when audio is recorded) into
 * one MP4 file. Each encoder adds itself when it is created. The muxer starts once every encoder
 * has added its track, and stops once every encoder has stopped; samples that come before the
 * start are dropped.
 */
public class MediaMuxerWrapper {

    private final MediaMuxer mediaMuxer;
    /**
     * Filled by the encoder constructors; its size is how many tracks and stops the muxer waits
     * for.
     */
    private final List<MediaEncoder> encoders = new ArrayList<>(2);
    private int trackCount;
    private int stoppedCount;
    private boolean started;

    public MediaMuxerWrapper(String outputPath) throws IOException {
        mediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    void addEncoder(MediaEncoder encoder) {
        encoders.add(encoder);
    }

    public void prepare() throws IOException {
        for (MediaEncoder encoder : encoders) {
            encoder.prepare();
        }
    }

    public void startRecording() {
        for (MediaEncoder encoder : encoders) {
            encoder.startRecording();
        }
    }

    /**
     * Ends the stream of every encoder and waits for them, so the file is complete on return.
     */
    public void stopRecording() throws InterruptedException {
        for (MediaEncoder encoder : encoders) {
            encoder.stopRecording();
        }
        for (MediaEncoder encoder : encoders) {
            encoder.join();
        }
    }

    public void pauseRecording() {
        for (MediaEncoder encoder : encoders) {
            encoder.pauseRecording();
        }
    }

    public void resumeRecording() {
        for (MediaEncoder encoder : encoders) {
            encoder.resumeRecording();
        }
    }

    synchronized int addTrack(MediaFormat format) {
        final int track = mediaMuxer.addTrack(format);
        // Example: with screen and microphone encoders, the first track to arrive only gets its
        // index; the second makes the count 2 and starts the muxer.
        if (++trackCount == encoders.size()) {
            mediaMuxer.start();
            started = true;
        }
        return track;
    }

    synchronized void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
        // Samples drained before the last track is added are dropped here, since MediaMuxer takes
        // samples only after start.
        if (started) {
            mediaMuxer.writeSampleData(track, data, info);
        }
    }

    synchronized void onEncoderStopped() {
        // The last encoder to stop finishes the file. stop is skipped when the muxer never
        // started, as when an encoder failed before adding its track, but release always runs.
        if (++stoppedCount == encoders.size()) {
            if (started) {
                mediaMuxer.stop();
                started = false;
            }
            mediaMuxer.release();
        }
    }
}
