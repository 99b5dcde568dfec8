/*
 * Dagger factory for StopRecorderSettings, built from Context, SharedPreferences and
 * ISharedPreferences providers. Each get() draws one value from each provider and calls
 * SettingsModule.provideStopRecorderSettings. A null result is refused. RecorderSettings consumes
 * this binding, so its factory indirectly triggers this one.
 */
package com.tools.screenshot.ui.settings;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.recorder.StopRecorderSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_StopRecorderSettingsFactory implements Factory<StopRecorderSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ISharedPreferences> preferencesProvider;

  public SettingsModule_StopRecorderSettingsFactory(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    // Checks are Java asserts and disappear when assertions are disabled.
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
  public StopRecorderSettings get() {
    // Every call re-queries all three providers; this class keeps no reference to a previously
    // built StopRecorderSettings.
    return Preconditions.checkNotNull(
        SettingsModule.provideStopRecorderSettings(
            contextProvider.get(), sharedPreferencesProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards directly to the constructor with the providers in the same order.
   */
  public static Factory<StopRecorderSettings> create(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    return new SettingsModule_StopRecorderSettingsFactory(
        module, contextProvider, sharedPreferencesProvider, preferencesProvider);
  }

  /**
   * Proxies {@link SettingsModule#provideStopRecorderSettings(Context, SharedPreferences,
   * ISharedPreferences)}.
   */
  public static StopRecorderSettings proxyStopRecorderSettings(
      SettingsModule instance,
      Context context,
      SharedPreferences sharedPreferences,
      ISharedPreferences preferences) {
    // Calls the module method with caller-supplied arguments, without the providers or the null
    // check that get() applies.
    return SettingsModule.provideStopRecorderSettings(context, sharedPreferences, preferences);
  }
}
