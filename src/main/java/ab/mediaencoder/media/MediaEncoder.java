/*
 * Base of the screen and microphone encoders. startRecording runs encode on a new thread, and
 * stopRecording only sets a flag that the encode loop polls before it ends the stream. drain is
 * the shared output path: it registers the track with the muxer on a format change and writes
 * every non-config sample with the paused time subtracted. The muxer drives prepare, start, pause,
 * resume, stop and join on all encoders together. run always releases the codec and reports the
 * stop to the muxer and the listener, after an error too.
 */
package ab.mediaencoder.media;

import android.media.MediaCodec;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes one source with a MediaCodec on its own thread and writes the output into its track of
 * the muxer. While paused the output is dropped, and the time spent paused is taken out of the
 * presentation times that follow, so the video goes on without a gap.
 */
public abstract class MediaEncoder implements Runnable {

    public interface MediaEncoderListener {

        void onPrepared(MediaEncoder encoder);

        void onStopped(MediaEncoder encoder);

        /**
         * A failure on the encoder's thread; the encoder stops after it.
         */
        void onError(MediaEncoder encoder, Exception exception);
    }

    /**
     * Microseconds, so a codec dequeue waits at most 10 ms.
     */
    static final long TIMEOUT_USEC = 10000;

    final MediaMuxerWrapper muxer;
    final MediaEncoderListener listener;
    MediaCodec mediaCodec;
    /**
     * Written by the caller's thread and polled by the encode loop, hence volatile.
     */
    volatile boolean stopRequested;
    private volatile boolean paused;
    /**
     * Total microseconds spent paused so far; it grows at each resume and is subtracted from the
     * time of every written sample.
     */
    private volatile long pausedUs;
    private long pauseStartUs;
    /**
     * The muxer track; it stays -1 until drain sees the codec's output format.
     */
    private int trackIndex = -1;
    private Thread thread;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    MediaEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        this.muxer = muxer;
        this.listener = listener;
        muxer.addEncoder(this);
    }

    /**
     * Creates the codec; calls onPrepared when done.
     */
    abstract void prepare() throws IOException;

    /**
     * Feeds the codec and drains it until a stop is requested, then ends the stream and drains the
     * rest.
     */
    abstract void encode() throws Exception;

    void startRecording() {
        stopRequested = false;
        thread = new Thread(this, getClass().getSimpleName());
        thread.start();
    }

    void stopRecording() {
        stopRequested = true;
    }

    /**
     * An encoder that stops the recording from its own thread (on an error) does not wait for
     * itself.
     */
    void join() throws InterruptedException {
        if (thread != null && thread != Thread.currentThread()) {
            thread.join();
        }
    }

    void pauseRecording() {
        pauseStartUs = nowUs();
        paused = true;
    }

    void resumeRecording() {
        // Example: a pause at 10,000,000 us and a resume at 13,000,000 us add 3,000,000, so a
        // sample stamped 14,000,000 is written at 11,000,000.
        pausedUs += nowUs() - pauseStartUs;
        paused = false;
    }

    /**
     * System.nanoTime is monotonic; dividing by 1000 gives microseconds, the unit of codec
     * presentation times.
     */
    static long nowUs() {
        return System.nanoTime() / 1000;
    }

    @Override
    public void run() {
        try {
            encode();
        } catch (Exception e) {
            listener.onError(this, e);
        } finally {
            // The release and the muxer's stop count also happen after an error, so the muxer can
            // still finish the file once the other encoders stop.
            mediaCodec.release();
            muxer.onEncoderStopped();
            listener.onStopped(this);
        }
    }

    /**
     * Writes what the codec has ready into the muxer. Returns false once the end of the stream has
     * come out.
     */
    final boolean drain() {
        // Only this first dequeue waits. Later ones use a zero timeout and take only what is
        // ready, so one call empties the ready output without blocking again. Other negative codes
        // just loop.
        int index = mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
        while (index != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                trackIndex = muxer.addTrack(mediaCodec.getOutputFormat());
            } else if (index >= 0) {
                // The codec config is already in the track's format.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && bufferInfo.size > 0 && !paused) {
                    final ByteBuffer data = mediaCodec.getOutputBuffer(index);
                    // Edits the reused BufferInfo in place before writing; the next dequeue
                    // refills it.
                    bufferInfo.presentationTimeUs -= pausedUs;
                    muxer.writeSampleData(trackIndex, data, bufferInfo);
                }
                // Every buffer goes back to the codec, written or dropped, or the codec would run
                // out of output buffers.
                mediaCodec.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return false;
                }
            }
            index = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
        }
        return true;
    }
}
