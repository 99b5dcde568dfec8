/*
 * Records the microphone and encodes it to AAC on the encoder thread. prepare configures the
 * codec. encode then reads PCM from an AudioRecord into each free input buffer and drains the
 * output to the muxer after every buffer. After a stop request it queues an end-of-stream buffer
 * and drains until that buffer comes out. The AudioRecord exists only inside encode and is
 * released there whatever happens.
 */
package ab.mediaencoder.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes the microphone to AAC (44.1 kHz mono). The microphone is read straight into the codec's
 * input buffers, each stamped with the time it was read.
 */
public class MediaAudioEncoder extends MediaEncoder {

    private static final String MIME_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int SAMPLE_RATE = 44100;
    private static final int BIT_RATE = 64000;

    public MediaAudioEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener) {
        super(muxer, listener);
    }

    @Override
    void prepare() throws IOException {
        // Channel count 1 matches the mono channel mask set below and the mono AudioRecord in
        // encode.
        final MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, SAMPLE_RATE, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        listener.onPrepared(this);
    }

    @Override
    void encode() throws Exception {
        // The smallest buffer AudioRecord accepts for this rate and format; each read still asks
        // for a whole codec input buffer.
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        mediaCodec.start();
        audioRecord.startRecording();
        try {
            while (!stopRequested) {
                final int index = mediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
                if (index >= 0) {
                    final ByteBuffer buffer = mediaCodec.getInputBuffer(index);
                    buffer.clear();
                    // A negative read is an AudioRecord error code; Math.max turns it into an
                    // empty buffer, so the index still goes back to the codec.
                    final int read = audioRecord.read(buffer, buffer.capacity());
                    mediaCodec.queueInputBuffer(index, 0, Math.max(read, 0), nowUs(), 0);
                }
                drain();
            }
            // The end-of-stream flag needs a free input buffer, so output is drained while
            // waiting; draining lets the codec move on and free one.
            int index;
            do {
                drain();
                index = mediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
            } while (index < 0);
            mediaCodec.queueInputBuffer(index, 0, 0, nowUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            while (drain()) {
                // until the end of the stream
            }
        } finally {
            // Runs even when encode throws, so the microphone is released before run reports the
            // error.
            audioRecord.stop();
            audioRecord.release();
        }
    }
}
