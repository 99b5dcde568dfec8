/*
 * Dagger factory for AppSettings. It holds providers for Context, SharedPreferences and
 * ISharedPreferences. Each get() pulls a value from every provider, passes them to the static
 * SettingsModule.provideAppSettings, and rejects a null result. The factory keeps no instance
 * itself, so any reuse implied by @Singleton has to come from whatever wraps it.
 */
package com.tools.screenshot.ui.settings;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_AppSettingsFactory implements Factory<AppSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ISharedPreferences> preferencesProvider;

  public SettingsModule_AppSettingsFactory(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppSettings get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the provider
    // method returns null, so a null AppSettings never reaches callers.
    return Preconditions.checkNotNull(
        SettingsModule.provideAppSettings(
            contextProvider.get(), sharedPreferencesProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static construction hook that forwards its arguments unchanged to the constructor.
   */
  public static Factory<AppSettings> create(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    return new SettingsModule_AppSettingsFactory(
        module, contextProvider, sharedPreferencesProvider, preferencesProvider);
  }

  /** Proxies {@link SettingsModule#provideAppSettings(Context, SharedPreferences, ISharedPreferences)}. */
  public static AppSettings proxyAppSettings(
      SettingsModule instance,
      Context context,
      SharedPreferences sharedPreferences,
      ISharedPreferences preferences) {
    // Calls the static provider directly with caller-supplied values, bypassing the stored
    // providers and the null check.
    return SettingsModule.provideAppSettings(context, sharedPreferences, preferences);
  }
}
