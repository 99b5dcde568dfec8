/*
 * Dagger factory that builds a ConfigurationChecker from four providers. Each get asks every
 * provider for a value and passes them, in the module's parameter order, to the static
 * SetupModule.provideConfigurationChecker. Because that method always constructs a new checker,
 * every get here returns a separate instance. Any sharing of one checker has to come from outside
 * this factory. The proxy method does the same construction with values the caller supplies,
 * skipping the providers entirely.
 */
package com.tools.screenshot.setup;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetupModule_ConfigurationCheckerFactory implements Factory<ConfigurationChecker> {
  private final SetupModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FileGenerator> fileGeneratorProvider;

  private final Provider<VideoSettings> videoSettingsProvider;

  public SetupModule_ConfigurationCheckerFactory(
      SetupModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<VideoSettings> videoSettingsProvider) {
    // Each assert runs only when assertions are enabled. Without them, a null provider is stored
    // and fails when get first calls it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert fileGeneratorProvider != null;
    this.fileGeneratorProvider = fileGeneratorProvider;
    assert videoSettingsProvider != null;
    this.videoSettingsProvider = videoSettingsProvider;
  }

  @Override
  public ConfigurationChecker get() {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    // provideConfigurationChecker always returns a new object, so this check passes.
    return Preconditions.checkNotNull(
        SetupModule.provideConfigurationChecker(contextProvider.get(), sharedPreferencesProvider.get(), fileGeneratorProvider.get(), videoSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigurationChecker> create(
      SetupModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<VideoSettings> videoSettingsProvider) {
    return new SetupModule_ConfigurationCheckerFactory(module, contextProvider, sharedPreferencesProvider, fileGeneratorProvider, videoSettingsProvider);
  }

  /** Proxies {@link SetupModule#provideConfigurationChecker(Context, SharedPreferences, FileGenerator, VideoSettings)}. */
  public static ConfigurationChecker proxyConfigurationChecker(
      SetupModule instance,
      Context context,
      SharedPreferences sharedPreferences,
      FileGenerator fileGenerator,
      VideoSettings videoSettings) {
    // No provider is consulted here, and the instance argument is not passed on.
    return SetupModule.provideConfigurationChecker(context, sharedPreferences, fileGenerator, videoSettings);
  }
}
