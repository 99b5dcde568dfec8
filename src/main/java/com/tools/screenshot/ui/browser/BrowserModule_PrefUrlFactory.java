/*
 * Dagger factory for the browser's URL StringPreference. Each get() asks its provider for
 * SharedPreferences and passes them to the static BrowserModule.prefUrl.
 */
package com.tools.screenshot.ui.browser;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowserModule_PrefUrlFactory implements Factory<StringPreference> {
  private final BrowserModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BrowserModule_PrefUrlFactory(
      BrowserModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public StringPreference get() {
    // A null result from prefUrl becomes a NullPointerException with this message, instead of
    // being handed to injection targets.
    return Preconditions.checkNotNull(
        BrowserModule.prefUrl(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(
      BrowserModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BrowserModule_PrefUrlFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link BrowserModule#prefUrl(SharedPreferences)}. */
  public static StringPreference proxyPrefUrl(
      BrowserModule instance, SharedPreferences sharedPreferences) {
    // Calls the static provider method directly with the given SharedPreferences, without the null
    // check that get() applies.
    return BrowserModule.prefUrl(sharedPreferences);
  }
}
