package com.tools.screenshot.recorder;

import android.media.MediaRecorder;

import com.tools.screenshot.setup.Configuration;

/**
 * Sets a MediaRecorder up from a Configuration to record the screen through its input surface,
 * with audio only when the configuration records audio.
 */
public class RecorderHandler {

    private Configuration configuration;

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * The sources come before the output format and the encoders after it, as MediaRecorder
     * requires.
     */
    public void init(MediaRecorder mediaRecorder) throws Exception {
        if (configuration.isRecordAudio()) {
            mediaRecorder.setAudioSource(configuration.getAudioSource());
        }
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(configuration.getOutputFormat());
        mediaRecorder.setVideoSize(configuration.getWidth(), configuration.getHeight());
        mediaRecorder.setVideoFrameRate(configuration.getFrameRate());
        mediaRecorder.setVideoEncoder(configuration.getVideoEncoder());
        mediaRecorder.setVideoEncodingBitRate(configuration.getVideoEncodingBitRate());
        if (configuration.isRecordAudio()) {
            mediaRecorder.setAudioEncoder(configuration.getAudioEncoder());
        }
        mediaRecorder.setOutputFile(configuration.getOutputFile());
    }
}
