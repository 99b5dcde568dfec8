/*
 * Supplies the OverlayButtonOpacityPreference binding. Each get reads SharedPreferences from the
 * provider given at construction and hands them to TriggersModule's static method, building a new
 * wrapper per call. This class never reuses a result, so a single shared opacity setting depends
 * on the component's @Singleton scope.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_OverlayButtonOpacityPreferenceFactory implements Factory<OverlayButtonOpacityPreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * With assertions disabled, a null provider is stored as given and fails later, at its first
   * get.
   */
  public TriggersModule_OverlayButtonOpacityPreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OverlayButtonOpacityPreference get() {
    // The check converts a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        TriggersModule.provideOverlayButtonOpacityPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OverlayButtonOpacityPreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_OverlayButtonOpacityPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#provideOverlayButtonOpacityPreference(SharedPreferences)}. */
  public static OverlayButtonOpacityPreference proxyOverlayButtonOpacityPreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    // Calls the static provider method directly, so the module instance may be null.
    return TriggersModule.provideOverlayButtonOpacityPreference(sharedPreferences);
  }
}
