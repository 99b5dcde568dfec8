/*
 * Supplies LastCheckedPreference instances, the version stamp that decides whether setup runs.
 * Each get fetches SharedPreferences from its provider and passes them to the static
 * SetupModule.provideLastCheckedPreference, so a new call can yield a new wrapper.
 */
package com.tools.screenshot.setup;

import android.content.SharedPreferences;

import com.tools.screenshot.setup.ui.activities.LastCheckedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetupModule_LastCheckedPreferenceFactory implements Factory<LastCheckedPreference> {
  private final SetupModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The asserts fire only when Java assertions are enabled. Without them, a null provider shows up
   * as a NullPointerException on the first get.
   */
  public SetupModule_LastCheckedPreferenceFactory(SetupModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LastCheckedPreference get() {
    // Guards against a null from the module method, so callers never receive one.
    return Preconditions.checkNotNull(
        SetupModule.provideLastCheckedPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastCheckedPreference> create(SetupModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SetupModule_LastCheckedPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link SetupModule#provideLastCheckedPreference(SharedPreferences)}. */
  public static LastCheckedPreference proxyLastCheckedPreference(SetupModule instance, SharedPreferences sharedPreferences) {
    return SetupModule.provideLastCheckedPreference(sharedPreferences);
  }
}
