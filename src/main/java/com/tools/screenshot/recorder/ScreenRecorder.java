package com.tools.screenshot.recorder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.setup.Configuration;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The screen recorder: records one recording into the configuration's output file, through the
 * MediaProjection consent (resultCode and data) that the recording service hands it. The service
 * calls the on* methods for the steps of the recording and the recorder notification's actions;
 * each runs the engine's step of the subclass and keeps track of the state.
 */
public abstract class ScreenRecorder {

    /**
     * What the recording service hears from the recorder while it records.
     */
    interface Listener {
        void onRecorderError(ScreenRecorderError error);
    }

    final Context context;
    final Configuration configuration;
    int resultCode;
    Intent data;
    @Nullable Listener listener;
    private final AtomicBoolean recording = new AtomicBoolean();
    private volatile boolean paused;

    ScreenRecorder(@NonNull Context context, @NonNull Configuration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    abstract void start() throws Exception;

    abstract void stop() throws Exception;

    abstract void prepare() throws Exception;

    abstract void pause() throws Exception;

    abstract void resume() throws Exception;

    public abstract void release();

    boolean isRecording() {
        return recording.get();
    }

    boolean isPaused() {
        return paused;
    }

    void onStart() throws Exception {
        prepare();
        start();
        recording.set(true);
    }

    void onPause() throws Exception {
        if (recording.get() && !paused) {
            pause();
            paused = true;
        }
    }

    void onResume() throws Exception {
        if (paused) {
            resume();
            paused = false;
        }
    }

    /**
     * Stops once; the engine's error path and the service may both ask.
     */
    void onStop() throws Exception {
        if (recording.getAndSet(false)) {
            paused = false;
            stop();
        }
    }

    void onRecorderError(ScreenRecorderError error) {
        if (listener != null) {
            listener.onRecorderError(error);
        }
    }

    /**
     * Throws an engine's failure, which its callbacks cannot declare, to the caller.
     */
    void throwException(Exception e) {
        throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }
}
