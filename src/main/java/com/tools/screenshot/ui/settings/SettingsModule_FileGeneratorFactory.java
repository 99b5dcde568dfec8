/*
 * Dagger factory for FileGenerator, the only one here whose inputs are other settings objects
 * rather than a Context or preference stores. Each get() obtains VideoSettings and
 * ScreenshotSettings from their providers and passes them to SettingsModule.provideFileGenerator.
 * A null result is refused. Whether the two settings are shared instances depends on the providers
 * handed in, not on this class.
 */
package com.tools.screenshot.ui.settings;

import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_FileGeneratorFactory implements Factory<FileGenerator> {
  private final SettingsModule module;

  private final Provider<VideoSettings> videoSettingsProvider;

  private final Provider<ScreenshotSettings> screenshotSettingsProvider;

  public SettingsModule_FileGeneratorFactory(
      SettingsModule module,
      Provider<VideoSettings> videoSettingsProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider) {
    // The null checks here are Java asserts, so they vanish when assertions are disabled.
    assert module != null;
    this.module = module;
    assert videoSettingsProvider != null;
    this.videoSettingsProvider = videoSettingsProvider;
    assert screenshotSettingsProvider != null;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
  }

  @Override
  public FileGenerator get() {
    // Each call builds a new FileGenerator from whatever the providers currently return; no
    // instance is stored in this factory.
    return Preconditions.checkNotNull(
        SettingsModule.provideFileGenerator(
            videoSettingsProvider.get(), screenshotSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; it exists so callers can obtain the factory through a
   * static method.
   */
  public static Factory<FileGenerator> create(
      SettingsModule module,
      Provider<VideoSettings> videoSettingsProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider) {
    return new SettingsModule_FileGeneratorFactory(
        module, videoSettingsProvider, screenshotSettingsProvider);
  }

  /**
   * Proxies {@link SettingsModule#provideFileGenerator(VideoSettings, ScreenshotSettings)}.
   */
  public static FileGenerator proxyFileGenerator(
      SettingsModule instance,
      VideoSettings videoSettings,
      ScreenshotSettings screenshotSettings) {
    // Skips the providers and passes the given settings straight to the module method, with no
    // null check on the result.
    return SettingsModule.provideFileGenerator(videoSettings, screenshotSettings);
  }
}
