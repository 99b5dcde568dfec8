// Stands in for the input surface of a hardware video encoder, which Robolectric's MediaCodec
// shadow lacks (its codecs take input buffers only). Every frame posted to the surface that
// createInputSurface returns (valid until it is released, drawn through lockCanvas or
// lockHardwareCanvas) goes into the codec as one input buffer, stamped with the time it was posted;
// the buffer holds the frame scaled down to 8x8 RGBA pixels instead of compressed video.
// A frame that finds no free buffer is dropped, as a real encoder surface drops frames, but one
// buffer is always left for signalEndOfInputStream, which queues the end of the stream.
package com.tools.screenshot.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;

@Implements(MediaCodec.class)
public class ShadowSurfaceInputMediaCodec extends ShadowMediaCodec {

    @RealObject private MediaCodec codec;

    @Implementation
    protected Surface createInputSurface() {
        final MediaFormat format = codec.getInputFormat();
        return new InputSurface(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT));
    }

    @Implementation
    protected void signalEndOfInputStream() {
        final int index = codec.dequeueInputBuffer(0);
        codec.queueInputBuffer(index, 0, 0, System.nanoTime() / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }

    private int freeInputBuffers() {
        return ReflectionHelpers.<BlockingQueue<?>>getField(this, "inputBuffersPendingDequeue").size();
    }

    private final class InputSurface extends Surface {
        private final Bitmap frame;
        private volatile boolean released;

        InputSurface(int width, int height) {
            frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        @Override
        public boolean isValid() {
            return !released;
        }

        @Override
        public void release() {
            released = true;
            super.release();
        }

        /**
         * Unlike a real Surface, the dirty rectangle is neither honored nor updated. Every lock
         * gives a canvas over the same bitmap, which still holds the previous frame.
         */
        @Override
        public Canvas lockCanvas(Rect inOutDirty) {
            return new Canvas(frame);
        }

        @Override
        public Canvas lockHardwareCanvas() {
            return lockCanvas(null);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            if (freeInputBuffers() < 2) {
                return;
            }
            final int index = codec.dequeueInputBuffer(0);
            final ByteBuffer buffer = codec.getInputBuffer(index);
            buffer.clear();
            final Bitmap small = Bitmap.createScaledBitmap(frame, 8, 8, true);
            small.copyPixelsToBuffer(buffer);
            codec.queueInputBuffer(index, 0, buffer.position(), System.nanoTime() / 1000, 0);
        }
    }
}
