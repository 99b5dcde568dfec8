/*
 * Dagger factory for RecorderSettings, the settings object with the most inputs. It depends on
 * Context, both preference stores, and the StopRecorderSettings and VideoSettings bindings. get()
 * pulls one value from each of the five providers, calls SettingsModule.provideRecorderSettings,
 * and refuses a null result. Through the two settings providers, building a RecorderSettings can
 * trigger creation of those settings objects first.
 */
package com.tools.screenshot.ui.settings;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.recorder.RecorderSettings;
import com.tools.screenshot.ui.settings.recorder.StopRecorderSettings;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_RecorderSettingsFactory implements Factory<RecorderSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ISharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<StopRecorderSettings> stopRecorderSettingsProvider;

  private final Provider<VideoSettings> videoSettingsProvider;

  public SettingsModule_RecorderSettingsFactory(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<ISharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<StopRecorderSettings> stopRecorderSettingsProvider,
      Provider<VideoSettings> videoSettingsProvider) {
    // Each provider is asserted non-null before storing, but only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert stopRecorderSettingsProvider != null;
    this.stopRecorderSettingsProvider = stopRecorderSettingsProvider;
    assert videoSettingsProvider != null;
    this.videoSettingsProvider = videoSettingsProvider;
  }

  @Override
  public RecorderSettings get() {
    // Arguments follow provideRecorderSettings' parameter order, preferences before
    // sharedPreferences. The module then swaps them for the RecorderSettings constructor.
    // stopRecorderSettingsProvider and videoSettingsProvider are asked for values on every call.
    return Preconditions.checkNotNull(
        SettingsModule.provideRecorderSettings(
            contextProvider.get(),
            preferencesProvider.get(),
            sharedPreferencesProvider.get(),
            stopRecorderSettingsProvider.get(),
            videoSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the providers in the same order as the constructor and passes them through unchanged.
   */
  public static Factory<RecorderSettings> create(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<ISharedPreferences> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<StopRecorderSettings> stopRecorderSettingsProvider,
      Provider<VideoSettings> videoSettingsProvider) {
    return new SettingsModule_RecorderSettingsFactory(
        module,
        contextProvider,
        preferencesProvider,
        sharedPreferencesProvider,
        stopRecorderSettingsProvider,
        videoSettingsProvider);
  }

  /**
   * Proxies {@link SettingsModule#provideRecorderSettings(Context, ISharedPreferences,
   * SharedPreferences, StopRecorderSettings, VideoSettings)}.
   */
  public static RecorderSettings proxyRecorderSettings(
      SettingsModule instance,
      Context context,
      ISharedPreferences preferences,
      SharedPreferences sharedPreferences,
      StopRecorderSettings stopRecorderSettings,
      VideoSettings videoSettings) {
    // Calls the module method with the caller's values and no null check, keeping the same
    // preferences-then-sharedPreferences order.
    return SettingsModule.provideRecorderSettings(
        context, preferences, sharedPreferences, stopRecorderSettings, videoSettings);
  }
}
