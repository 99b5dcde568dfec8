/*
 * Adapts a static provider method to Dagger's Factory interface. get reads the three providers at
 * call time and passes their current values on. create builds the factory from providers, and
 * proxyRecorder makes the same call with plain values for callers that already hold them.
 */
package com.tools.screenshot.recorder;

import android.content.Context;

import com.tools.screenshot.setup.Configuration;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ScreenRecorder binding by calling the static RecorderModule.provideRecorder
 * with the current context, configuration and video settings.
 */
public final class RecorderModule_RecorderFactory implements Factory<ScreenRecorder> {
  private final RecorderModule recorderModule;
  private final Provider<Context> contextProvider;
  private final Provider<Configuration> configurationProvider;
  private final Provider<VideoSettings> videoSettingsProvider;

  /**
   * The asserts only check for null when JVM assertions are enabled.
   */
  public RecorderModule_RecorderFactory(
    RecorderModule recorderModule,
    Provider<Context> contextProvider,
    Provider<Configuration> configurationProvider,
    Provider<VideoSettings> videoSettingsProvider) {
    assert recorderModule != null;
    this.recorderModule = recorderModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
    assert videoSettingsProvider != null;
    this.videoSettingsProvider = videoSettingsProvider;
  }

  @Override
  public final ScreenRecorder get() {  
    // Each get produces a new recorder; caching comes only from wrapping this factory, as
    // DaggerRecorderComponent does with DoubleCheck. A null result turns into a
    // NullPointerException that carries the given message.
    return Preconditions.checkNotNull(
        RecorderModule.provideRecorder(contextProvider.get(), configurationProvider.get(), videoSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenRecorder> create(
      RecorderModule recorderModule,
      Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider,
      Provider<VideoSettings> videoSettingsProvider) {  
    return new RecorderModule_RecorderFactory(recorderModule, contextProvider, configurationProvider, videoSettingsProvider);
  }

  /**
   * Skips the providers and the null check, so whatever provideRecorder returns, including null,
   * is passed back unchanged.
   */
  public static ScreenRecorder proxyRecorder(RecorderModule instance, Context context, Configuration configuration, VideoSettings videoSettings) {  
    return RecorderModule.provideRecorder(context, configuration, videoSettings);
  }
}
