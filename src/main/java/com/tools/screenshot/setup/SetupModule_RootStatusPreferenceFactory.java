/*
 * Supplies a BoolPreference for the root status. Each get fetches SharedPreferences from its
 * provider and hands them to the static SetupModule.provideRootStatusPreference. No instance is
 * kept between calls, so any sharing of one object across consumers must come from scoping outside
 * this class.
 */
package com.tools.screenshot.setup;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetupModule_RootStatusPreferenceFactory implements Factory<BoolPreference> {
  private final SetupModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SetupModule_RootStatusPreferenceFactory(SetupModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BoolPreference get() {
    // A null from the module method becomes a NullPointerException with this message, so consumers
    // always get a non-null preference.
    return Preconditions.checkNotNull(
        SetupModule.provideRootStatusPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoolPreference> create(SetupModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SetupModule_RootStatusPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link SetupModule#provideRootStatusPreference(SharedPreferences)}. */
  public static BoolPreference proxyRootStatusPreference(SetupModule instance, SharedPreferences sharedPreferences) {
    // Skips both the provider and the null check. The module instance is not used.
    return SetupModule.provideRootStatusPreference(sharedPreferences);
  }
}
