package com.tools.screenshot.plusone;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.android.gms.plus.PlusOneButton;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: every get() builds a manager around a new button, or returns null when no button could
 * be built.
 */
public final class PlusOneModule_PlusOneManagerFactory implements Factory<PlusOneManager> {
  private final PlusOneModule module;

  private final Provider<PlusOneButton> plusOneButtonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PlusOneModule_PlusOneManagerFactory(
      PlusOneModule module,
      Provider<PlusOneButton> plusOneButtonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert plusOneButtonProvider != null;
    this.plusOneButtonProvider = plusOneButtonProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  @Nullable
  public PlusOneManager get() {
    return PlusOneModule.providePlusOneManager(plusOneButtonProvider.get(), sharedPreferencesProvider.get());
  }

  public static Factory<PlusOneManager> create(
      PlusOneModule module,
      Provider<PlusOneButton> plusOneButtonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PlusOneModule_PlusOneManagerFactory(module, plusOneButtonProvider, sharedPreferencesProvider);
  }

  public static PlusOneManager proxyPlusOneManager(
      PlusOneModule instance, PlusOneButton plusOneButton, SharedPreferences sharedPreferences) {
    return PlusOneModule.providePlusOneManager(plusOneButton, sharedPreferences);
  }
}
