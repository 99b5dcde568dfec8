package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_OverlayButtonSizePreferenceFactory implements Factory<OverlayButtonSizePreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_OverlayButtonSizePreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OverlayButtonSizePreference get() {
    return Preconditions.checkNotNull(
        TriggersModule.provideOverlayButtonSizePreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OverlayButtonSizePreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_OverlayButtonSizePreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#provideOverlayButtonSizePreference(SharedPreferences)}. */
  public static OverlayButtonSizePreference proxyOverlayButtonSizePreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    return TriggersModule.provideOverlayButtonSizePreference(sharedPreferences);
  }
}
