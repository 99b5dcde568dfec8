/*
 * Produces the app's ISharedPreferences by passing the module's context field to
 * SimpleSharedPreferences.create. The field is read on each get(), so whatever Context the module
 * holds at that moment is the one used. A null result makes Preconditions.checkNotNull throw a
 * NullPointerException, and proxyPreferences skips that check.
 */
package com.tools.screenshot.application;

import ab.preferences.ISharedPreferences;
import ab.preferences.SimpleSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_PreferencesFactory implements Factory<ISharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_PreferencesFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ISharedPreferences get() {
    return Preconditions.checkNotNull(SimpleSharedPreferences.create(module.context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISharedPreferences> create(ApplicationModule module) {
    return new ApplicationModule_PreferencesFactory(module);
  }

  public static ISharedPreferences proxyPreferences(ApplicationModule instance) {
    return SimpleSharedPreferences.create(instance.context);
  }
}
