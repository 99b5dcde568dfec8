/*
 * Dagger factory that hands out SharedPreferences by calling provideSharedPreferences on its
 * module once per get(). create() is the way in through a factory object, and
 * proxySharedPreferences calls straight on a module instance.
 */
package com.tools.screenshot.application;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the app's default SharedPreferences, the file the settings screens write.
 */
public final class ApplicationModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_SharedPreferencesFactory(ApplicationModule module) {
    // The assert runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(ApplicationModule module) {
    return new ApplicationModule_SharedPreferencesFactory(module);
  }

  public static SharedPreferences proxySharedPreferences(ApplicationModule instance) {
    return instance.provideSharedPreferences();
  }
}
