/*
 * Dagger factory for ScreenshotSettings, fed by Context, SharedPreferences and ISharedPreferences
 * providers. Each get() takes one value from each provider and calls
 * SettingsModule.provideScreenshotSettings. A null result becomes an exception. FileGenerator's
 * factory depends on the ScreenshotSettings this produces, so the binding must resolve before a
 * FileGenerator can be built.
 */
package com.tools.screenshot.ui.settings;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ScreenshotSettingsFactory
    implements Factory<ScreenshotSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ISharedPreferences> preferencesProvider;

  public SettingsModule_ScreenshotSettingsFactory(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    // These asserts only run with assertions enabled, so a null provider otherwise goes unnoticed
    // until get() dereferences it.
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
  public ScreenshotSettings get() {
    // Arguments are passed in context, sharedPreferences, preferences order, matching
    // provideScreenshotSettings exactly.
    return Preconditions.checkNotNull(
        SettingsModule.provideScreenshotSettings(
            contextProvider.get(), sharedPreferencesProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static wrapper around the constructor, taking providers in the same order.
   */
  public static Factory<ScreenshotSettings> create(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    return new SettingsModule_ScreenshotSettingsFactory(
        module, contextProvider, sharedPreferencesProvider, preferencesProvider);
  }

  /**
   * Proxies {@link SettingsModule#provideScreenshotSettings(Context, SharedPreferences,
   * ISharedPreferences)}.
   */
  public static ScreenshotSettings proxyScreenshotSettings(
      SettingsModule instance,
      Context context,
      SharedPreferences sharedPreferences,
      ISharedPreferences preferences) {
    // Invokes the module method with explicit values, bypassing the stored providers and the
    // not-null guard.
    return SettingsModule.provideScreenshotSettings(context, sharedPreferences, preferences);
  }
}
