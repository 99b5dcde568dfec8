/*
 * Dagger factory for CameraSettings, built from a Context provider and a SharedPreferences
 * provider. Each get() asks both providers for a value and hands them to the static
 * SettingsModule.provideCameraSettings. A null result is turned into an exception, and nothing is
 * cached here.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.recorder.CameraSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_CameraSettingsFactory implements Factory<CameraSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsModule_CameraSettingsFactory(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Effective only with assertions enabled; with them off, a null provider surfaces as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CameraSettings get() {
    // Both providers are queried on every call, in the order context then sharedPreferences.
    return Preconditions.checkNotNull(
        SettingsModule.provideCameraSettings(
            contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CameraSettings> create(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsModule_CameraSettingsFactory(
        module, contextProvider, sharedPreferencesProvider);
  }

  /**
   * Proxies {@link SettingsModule#provideCameraSettings(Context, SharedPreferences)}.
   */
  public static CameraSettings proxyCameraSettings(
      SettingsModule instance, Context context, SharedPreferences sharedPreferences) {
    // Direct call with explicit arguments; unlike get(), it does not null-check the result.
    return SettingsModule.provideCameraSettings(context, sharedPreferences);
  }
}
