/*
 * Provides the OverlayButtonPreference binding. Each get fetches SharedPreferences from its
 * provider and passes them to the static TriggersModule.provideOverlayButtonPreference. No result
 * is stored here, so any single shared instance comes from the @Singleton scope applied by the
 * component.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_OverlayButtonPreferenceFactory implements Factory<OverlayButtonPreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_OverlayButtonPreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OverlayButtonPreference get() {
    // Consumers never see a null: a null from the module method throws here with this message.
    return Preconditions.checkNotNull(
        TriggersModule.provideOverlayButtonPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OverlayButtonPreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_OverlayButtonPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#provideOverlayButtonPreference(SharedPreferences)}. */
  public static OverlayButtonPreference proxyOverlayButtonPreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    // The module instance is ignored, and neither a provider nor the null check is involved.
    return TriggersModule.provideOverlayButtonPreference(sharedPreferences);
  }
}
