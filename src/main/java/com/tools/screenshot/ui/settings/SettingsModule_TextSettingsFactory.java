/*
 * Dagger factory for TextSettings, which needs only a Context provider and a SharedPreferences
 * provider. Each get() resolves both, calls the static SettingsModule.provideTextSettings, and
 * throws if the result is null. Nothing is cached in the factory itself.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.recorder.TextSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_TextSettingsFactory implements Factory<TextSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsModule_TextSettingsFactory(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Null checks here depend on assertions being enabled at run time.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TextSettings get() {
    // Arguments are resolved in context then sharedPreferences order on every call.
    return Preconditions.checkNotNull(
        SettingsModule.provideTextSettings(
            contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextSettings> create(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsModule_TextSettingsFactory(
        module, contextProvider, sharedPreferencesProvider);
  }

  /**
   * Proxies {@link SettingsModule#provideTextSettings(Context, SharedPreferences)}.
   */
  public static TextSettings proxyTextSettings(
      SettingsModule instance, Context context, SharedPreferences sharedPreferences) {
    // Direct call with explicit arguments; no provider lookup and no null check.
    return SettingsModule.provideTextSettings(context, sharedPreferences);
  }
}
