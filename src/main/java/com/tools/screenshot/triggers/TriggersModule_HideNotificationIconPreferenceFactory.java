/*
 * Builds the HideNotificationIconPreference binding on request. Each get reads SharedPreferences
 * from the stored provider and hands them to TriggersModule's static method, so repeated calls can
 * yield separate wrappers over one store. Reuse of one object is left to scoping outside this
 * class.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_HideNotificationIconPreferenceFactory implements Factory<HideNotificationIconPreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * These asserts check only when assertions are enabled. Otherwise a null provider fails at the
   * first get with a NullPointerException.
   */
  public TriggersModule_HideNotificationIconPreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public HideNotificationIconPreference get() {
    // Guarantees a non-null result to the injected class, or throws with this message.
    return Preconditions.checkNotNull(
        TriggersModule.provideHideNotificationIconPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HideNotificationIconPreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_HideNotificationIconPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#provideHideNotificationIconPreference(SharedPreferences)}. */
  public static HideNotificationIconPreference proxyHideNotificationIconPreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    // Skips both the provider and the null check, and does not touch the module instance.
    return TriggersModule.provideHideNotificationIconPreference(sharedPreferences);
  }
}
