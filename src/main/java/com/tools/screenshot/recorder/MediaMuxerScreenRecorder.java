/*
 * Records the screen into a muxed media file by driving a MediaMuxerWrapper. prepare builds the
 * wrapper once, attaches a screen encoder fed by a MediaProjection and, when audio is enabled, an
 * audio encoder, and then prepares the wrapper; start, stop, pause and resume forward to it.
 * Encoder failures go back to the ScreenRecorder base through onStop, onRecorderError and
 * throwException. prepare must run before the other control methods, because until it does the
 * wrapper field is null.
 */
package com.tools.screenshot.recorder;

import ab.mediaencoder.media.MediaAudioEncoder;
import ab.mediaencoder.media.MediaEncoder;
import ab.mediaencoder.media.MediaMuxerWrapper;
import ab.mediaencoder.media.MediaScreenEncoder;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tools.screenshot.setup.Configuration;

import java.io.IOException;

import timber.log.Timber;

public class MediaMuxerScreenRecorder extends ScreenRecorder {

    public static final int NOTIFICATION_ID = 34241;
    private MediaMuxerWrapper muxerWrapper;

    MediaMuxerScreenRecorder( @NonNull final Context context, @NonNull final Configuration configuration){
        super(context, configuration);
    }

    @Override
    final void start() throws Exception {
        muxerWrapper.startRecording();
    }

    @Override
    final void stop() throws Exception {
        muxerWrapper.stopRecording();
    }

    @Override
    final void prepare() throws Exception {
        // The wrapper and its encoders are created only on the first prepare. Later calls skip
        // this block and only run muxerWrapper.prepare again on the existing wrapper.
        if (muxerWrapper == null) {
            muxerWrapper = new MediaMuxerWrapper(configuration.getOutputFile());
            // resultCode and data come from the base class and select the projection. A null
            // projection aborts prepare with an unchecked exception that carries both values.
            final MediaProjection mediaProjection = ((MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).getMediaProjection(resultCode, data);
            if (mediaProjection == null) {
                throw new RuntimeException(String.format("projection is null for resultCode=%d data=%s", resultCode, data));
            }


            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(metrics);

            // The encoder object is not stored in a field; it is given the wrapper, and its size,
            // density, bit rate and frame rate all come from configuration.
            new MediaScreenEncoder(muxerWrapper, new MediaEncoder.MediaEncoderListener() {
                @Override
                public void onPrepared(MediaEncoder encoder) {

                }

                @Override
                public void onStopped(MediaEncoder encoder) {

                }

                @Override
                public void onError(MediaEncoder encoder, Exception exception) {
                    // Illegal output dimensions get their own path: the recorder is stopped first
                    // and then that specific error is reported. A failure while stopping is passed
                    // to throwException. Any other encoder error goes straight to throwException.
                    if(exception instanceof IllegalOutputDimensionsException) {
                        try {
                            onStop();
                        } catch (Exception e) {
                            throwException(e);
                        }
                        onRecorderError(ScreenRecorderError.ILLEGAL_OUTPUT_DIMENSIONS);
                    }else{
                        throwException(exception);
                    }
                }
            }, mediaProjection, configuration.getWidth(), configuration.getHeight(), configuration.getDensity(), configuration.getVideoEncodingBitRate(), configuration.getFrameRate());


            // Audio is added only when the configuration asks for it, and its errors have no
            // special case.
            if(configuration.isRecordAudio()){
                new MediaAudioEncoder(muxerWrapper, new MediaEncoder.MediaEncoderListener() {
                    @Override
                    public void onPrepared(MediaEncoder encoder) {

                    }

                    @Override
                    public void onStopped(MediaEncoder encoder) {

                    }

                    @Override
                    public void onError(MediaEncoder encoder, Exception exception) {
                        throwException(exception);
                    }
                });
            }

            Timber.d("init done");
        }

        // IOException is the only failure wrapped here; it becomes a RuntimeException that keeps
        // the original cause.
        try {
            muxerWrapper.prepare();
            Timber.d("media muxer wrapper prepared");
        } catch (final IOException e) {
            throw new RuntimeException("failed to prepare media muxer wrapper", e);
        }
    }

    @Override
    final void pause() throws Exception {
        muxerWrapper.pauseRecording();
    }

    @Override
    final void resume() throws Exception {
        muxerWrapper.resumeRecording();
    }

    @Override
    public void release() {}
}
