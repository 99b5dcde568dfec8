/*
 * Yields the OnShakePreference binding. On each get it fetches SharedPreferences from the stored
 * provider and passes them to the static TriggersModule.provideOnShakePreference. This class holds
 * no instance of its own, so one shared object relies on the surrounding @Singleton scope.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.OnShakePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_OnShakePreferenceFactory implements Factory<OnShakePreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_OnShakePreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OnShakePreference get() {
    // A null from the module method ends in a NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNull(
        TriggersModule.provideOnShakePreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnShakePreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_OnShakePreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#provideOnShakePreference(SharedPreferences)}. */
  public static OnShakePreference proxyOnShakePreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    // Bypasses both the provider and the null check; the module parameter is unused.
    return TriggersModule.provideOnShakePreference(sharedPreferences);
  }
}
