/*
 * Dagger module that supplies each settings object from the application Context and one or both
 * preference stores, SharedPreferences and ISharedPreferences. Every provider is static and
 * @Singleton, so a component built with this module creates each object once and reuses it.
 * RecorderSettings is assembled from the StopRecorderSettings and VideoSettings bindings.
 * FileGenerator is assembled from VideoSettings and ScreenshotSettings, so those bindings must
 * resolve for the dependents to build.
 */
package com.tools.screenshot.ui.settings;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.recorder.CameraSettings;
import com.tools.screenshot.ui.settings.recorder.ImageSettings;
import com.tools.screenshot.ui.settings.recorder.RecorderSettings;
import com.tools.screenshot.ui.settings.recorder.StopRecorderSettings;
import com.tools.screenshot.ui.settings.recorder.TextSettings;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Module for all settings classes.
 */
@dagger.Module
public class SettingsModule {

    /**
     * Text, image and camera settings take only SharedPreferences; the remaining providers also
     * take ISharedPreferences.
     */
    @Provides
    @Singleton
    static TextSettings provideTextSettings(Context context, SharedPreferences sharedPreferences) {
        return new TextSettings(context, sharedPreferences);
    }

    @Provides
    @Singleton
    static ImageSettings provideImageSettings(Context context, SharedPreferences sharedPreferences) {
        return new ImageSettings(context, sharedPreferences);
    }

    @Provides
    @Singleton
    static CameraSettings provideCameraSettings(Context context, SharedPreferences sharedPreferences) {
        return new CameraSettings(context, sharedPreferences);
    }

    @Provides
    @Singleton
    static VideoSettings provideVideoSettings(Context context, SharedPreferences sharedPreferences, ISharedPreferences preferences) {
        return new VideoSettings(context, sharedPreferences, preferences);
    }

    @Provides
    @Singleton
    static StopRecorderSettings provideStopRecorderSettings(Context context, SharedPreferences sharedPreferences, ISharedPreferences preferences) {
        return new StopRecorderSettings(context, sharedPreferences, preferences);
    }

    /**
     * The parameters list preferences before sharedPreferences, but the constructor takes
     * sharedPreferences first. Keep this mapping if either signature changes, because both have
     * the same arity and a swap would not be caught by count alone. StopRecorderSettings and
     * VideoSettings arrive as the same scoped instances other consumers receive.
     */
    @Provides
    @Singleton
    static RecorderSettings provideRecorderSettings(Context context, ISharedPreferences preferences, SharedPreferences sharedPreferences, StopRecorderSettings stopRecorderSettings, VideoSettings videoSettings) {
        return new RecorderSettings(context, sharedPreferences, preferences, stopRecorderSettings, videoSettings);
    }

    @Provides
    @Singleton
    static ScreenshotSettings provideScreenshotSettings(Context context, SharedPreferences sharedPreferences, ISharedPreferences preferences) {
        return new ScreenshotSettings(context, sharedPreferences, preferences);
    }

    @Provides
    @Singleton
    static AppSettings provideAppSettings(Context context, SharedPreferences sharedPreferences, ISharedPreferences preferences) {
        return new AppSettings(context, sharedPreferences, preferences);
    }

    /**
     * FileGenerator's constructor is package-private, so code outside this package obtains one
     * through this binding.
     */
    @Provides
    @Singleton
    static FileGenerator provideFileGenerator(VideoSettings videoSettings, ScreenshotSettings screenshotSettings) {
        return new FileGenerator(videoSettings, screenshotSettings);
    }
}
