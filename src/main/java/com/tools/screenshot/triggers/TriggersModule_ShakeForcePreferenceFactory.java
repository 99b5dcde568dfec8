package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.ShakeForcePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_ShakeForcePreferenceFactory implements Factory<ShakeForcePreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_ShakeForcePreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ShakeForcePreference get() {
    return Preconditions.checkNotNull(
        TriggersModule.provideShakeForcePreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShakeForcePreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_ShakeForcePreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#provideShakeForcePreference(SharedPreferences)}. */
  public static ShakeForcePreference proxyShakeForcePreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    return TriggersModule.provideShakeForcePreference(sharedPreferences);
  }
}
