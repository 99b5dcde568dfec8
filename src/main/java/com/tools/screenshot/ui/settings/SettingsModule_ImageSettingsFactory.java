/*
 * Dagger factory for ImageSettings that combines a Context provider and a SharedPreferences
 * provider. On each get() it fetches both values, calls the static
 * SettingsModule.provideImageSettings, and turns a null result into a NullPointerException.
 * Caching, if any, happens outside this class.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.recorder.ImageSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ImageSettingsFactory implements Factory<ImageSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsModule_ImageSettingsFactory(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Assert-based checks, active only when the JVM enables assertions.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ImageSettings get() {
    // The two provider calls happen on every get(), so providers that create new objects yield a
    // fresh ImageSettings each time.
    return Preconditions.checkNotNull(
        SettingsModule.provideImageSettings(
            contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageSettings> create(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsModule_ImageSettingsFactory(
        module, contextProvider, sharedPreferencesProvider);
  }

  /**
   * Proxies {@link SettingsModule#provideImageSettings(Context, SharedPreferences)}.
   */
  public static ImageSettings proxyImageSettings(
      SettingsModule instance, Context context, SharedPreferences sharedPreferences) {
    // Goes straight to the module method with explicit arguments, bypassing the providers and the
    // not-null check.
    return SettingsModule.provideImageSettings(context, sharedPreferences);
  }
}
