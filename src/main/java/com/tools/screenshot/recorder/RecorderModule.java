/*
 * Supplies the one ScreenRecorder for the component: the muxer-based recorder when the
 * pause-recording setting is on, the non-pausable recorder otherwise.
 */
package com.tools.screenshot.recorder;

import android.content.Context;

import com.tools.screenshot.setup.Configuration;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
final class RecorderModule {

    @Provides @Singleton static ScreenRecorder provideRecorder(Context context, Configuration configuration, VideoSettings videoSettings) {
        // The setting is read only when the singleton is first built, so changing it later does
        // not swap the recorder in an existing component.
        if (videoSettings.pauseRecording()) {
            return new MediaMuxerScreenRecorder(context, configuration);
        } else {
            return new NonPausableScreenRecorder(context, configuration);
        }
    }
}
