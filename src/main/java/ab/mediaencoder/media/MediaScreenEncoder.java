/*
 * Records the screen to H.264. prepare only creates the codec; encode configures it on the encoder
 * thread and makes its input surface the target of a mirroring virtual display. encode then only
 * drains until a stop is requested, since frames enter through the surface and not through input
 * buffers. The end of the stream is signalled on the codec, and the display, surface and
 * projection are released in the finally block. Resuming asks the codec for a key frame.
 */
package ab.mediaencoder.media;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.os.Bundle;
import android.view.Surface;

import com.tools.screenshot.recorder.IllegalOutputDimensionsException;

import java.io.IOException;

/**
 * Encodes the screen to H.264: a virtual display of the MediaProjection mirrors the screen into
 * the codec's input surface. The projection ends with the encoder.
 */
public class MediaScreenEncoder extends MediaEncoder {

    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    /**
     * One key frame per second of video.
     */
    private static final int I_FRAME_INTERVAL_SECS = 1;

    private final MediaProjection mediaProjection;
    private final int width;
    private final int height;
    private final int density;
    private final int bitRate;
    /**
     * Size, density, bit rate and frame rate come from the caller unchecked; an unsupported size
     * fails at configure.
     */
    private final int frameRate;

    public MediaScreenEncoder(MediaMuxerWrapper muxer, MediaEncoderListener listener, MediaProjection mediaProjection,
                              int width, int height, int density, int bitRate, int frameRate) {
        super(muxer, listener);
        this.mediaProjection = mediaProjection;
        this.width = width;
        this.height = height;
        this.density = density;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
    }

    @Override
    void prepare() throws IOException {
        mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        listener.onPrepared(this);
    }

    @Override
    void encode() throws Exception {
        final MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL_SECS);
        try {
            mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (IllegalArgumentException | IllegalStateException e) {
            // The encoder refuses a size it does not support.
            throw new IllegalOutputDimensionsException(width, height, e);
        }
        // The input surface has to be created after configure and before start.
        final Surface surface = mediaCodec.createInputSurface();
        mediaCodec.start();
        // AUTO_MIRROR makes the display show the screen's contents, scaled to the encoder's width
        // and height.
        final VirtualDisplay display = mediaProjection.createVirtualDisplay("MediaScreenEncoder", width, height, density,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, surface, null, null);
        try {
            while (!stopRequested) {
                drain();
            }
            // With surface input there is no input buffer to flag, so the end of stream is
            // signalled on the codec itself.
            mediaCodec.signalEndOfInputStream();
            while (drain()) {
                // until the end of the stream
            }
        } finally {
            display.release();
            surface.release();
            // Stopping the projection here means every recording needs a new MediaProjection.
            mediaProjection.stop();
        }
    }

    /**
     * The frames after a pause start with a key frame.
     */
    @Override
    void resumeRecording() {
        super.resumeRecording();
        final Bundle params = new Bundle();
        params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
        // The key takes the value 0; the codec then produces a sync frame soon, so the frames
        // after the pause start decodable.
        mediaCodec.setParameters(params);
    }
}
