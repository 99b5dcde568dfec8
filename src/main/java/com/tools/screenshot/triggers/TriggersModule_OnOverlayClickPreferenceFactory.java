/*
 * Serves the OnOverlayClickPreference binding. Each get obtains SharedPreferences from its
 * provider and passes them to TriggersModule's static provider method, so every call constructs a
 * fresh wrapper around the same store. Caching, when wanted, comes from the component's @Singleton
 * scope rather than from this class.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_OnOverlayClickPreferenceFactory implements Factory<OnOverlayClickPreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_OnOverlayClickPreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OnOverlayClickPreference get() {
    // Throws NullPointerException with this message if the module method ever returns null.
    return Preconditions.checkNotNull(
        TriggersModule.provideOnOverlayClickPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnOverlayClickPreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_OnOverlayClickPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#provideOnOverlayClickPreference(SharedPreferences)}. */
  public static OnOverlayClickPreference proxyOnOverlayClickPreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    // The instance argument plays no part, because the module method is static.
    return TriggersModule.provideOnOverlayClickPreference(sharedPreferences);
  }
}
