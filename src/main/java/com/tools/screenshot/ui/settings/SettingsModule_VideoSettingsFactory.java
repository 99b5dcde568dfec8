/*
 * Supplies VideoSettings to Dagger: on each get() call it pulls a Context, a SharedPreferences and
 * an ISharedPreferences from its three providers and hands them to the static
 * SettingsModule.provideVideoSettings. The static create method only wraps the providers, so
 * nothing is resolved until get() runs. A null result from the provide method makes get() throw
 * with the stated message instead of returning it.
 */
package com.tools.screenshot.ui.settings;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_VideoSettingsFactory implements Factory<VideoSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ISharedPreferences> preferencesProvider;

  public SettingsModule_VideoSettingsFactory(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    // These asserts run only when the JVM has assertions enabled, so a null argument may otherwise
    // be stored without complaint.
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
  public VideoSettings get() {
    // Every call asks all three providers again, so whether callers share one Context or
    // preference store depends on how those providers are scoped.
    return Preconditions.checkNotNull(
        SettingsModule.provideVideoSettings(
            contextProvider.get(), sharedPreferencesProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoSettings> create(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    return new SettingsModule_VideoSettingsFactory(
        module, contextProvider, sharedPreferencesProvider, preferencesProvider);
  }

  /** Proxies {@link SettingsModule#videoSettings(Context, SharedPreferences, ISharedPreferences)}. */
  public static VideoSettings proxyVideoSettings(
      SettingsModule instance,
      Context context,
      SharedPreferences sharedPreferences,
      ISharedPreferences preferences) {
    // This path skips the providers entirely and ignores the passed instance, because the provide
    // method is static.
    return SettingsModule.provideVideoSettings(context, sharedPreferences, preferences);
  }
}
