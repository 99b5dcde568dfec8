package com.tools.screenshot.recorder;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.support.annotation.NonNull;

import com.tools.screenshot.setup.Configuration;

/**
 * Records the screen with a MediaRecorder, set up by RecorderHandler with the encoders that the
 * setup probe found. It cannot pause.
 */
public class NonPausableScreenRecorder extends ScreenRecorder {

    MediaRecorder mediaRecorder;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;

    NonPausableScreenRecorder(@NonNull Context context, @NonNull Configuration configuration) {
        super(context, configuration);
    }

    @Override
    final void prepare() throws Exception {
        mediaRecorder = new MediaRecorder();
        final RecorderHandler recorderHandler = new RecorderHandler();
        recorderHandler.setConfiguration(configuration);
        recorderHandler.init(mediaRecorder);
        mediaRecorder.prepare();
        mediaProjection = ((MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).getMediaProjection(resultCode, data);
        if (mediaProjection == null) {
            throw new RuntimeException(String.format("projection is null for resultCode=%d data=%s", resultCode, data));
        }
        virtualDisplay = mediaProjection.createVirtualDisplay("NonPausableScreenRecorder", configuration.getWidth(), configuration.getHeight(),
                configuration.getDensity(), DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
    }

    @Override
    final void start() throws Exception {
        mediaRecorder.start();
    }

    @Override
    final void stop() throws Exception {
        try {
            mediaRecorder.stop();
        } finally {
            virtualDisplay.release();
            mediaProjection.stop();
        }
    }

    @Override
    final void pause() throws Exception {
        throw new UnsupportedOperationException("MediaRecorder recording cannot pause");
    }

    @Override
    final void resume() throws Exception {
        throw new UnsupportedOperationException("MediaRecorder recording cannot pause");
    }

    @Override
    public void release() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
        }
    }
}
