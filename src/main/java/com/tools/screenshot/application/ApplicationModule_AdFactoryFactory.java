/*
 * Supplies AdFactory instances by reading the premium flag and the Context from their providers on
 * every get() and handing them to ApplicationModule.provideAdFactory. Nothing is cached here, so
 * each get() runs the provider method again.
 */
package com.tools.screenshot.application;

import ab.ads.AdFactory;

import android.content.Context;
import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_AdFactoryFactory implements Factory<AdFactory> {
  private final ApplicationModule module;

  private final Provider<Boolean> isPremiumUserProvider;

  private final Provider<Context> contextProvider;

  public ApplicationModule_AdFactoryFactory(
      ApplicationModule module,
      Provider<Boolean> isPremiumUserProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first get().
    assert module != null;
    this.module = module;
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public AdFactory get() {
    // Unboxing the provided Boolean throws NullPointerException if the provider yields null.
    return proxyAdFactory(
        module, isPremiumUserProvider.get().booleanValue(), contextProvider.get());
  }

  public static Factory<AdFactory> create(
      ApplicationModule module,
      Provider<Boolean> isPremiumUserProvider,
      Provider<Context> contextProvider) {
    return new ApplicationModule_AdFactoryFactory(module, isPremiumUserProvider, contextProvider);
  }

  public static AdFactory proxyAdFactory(
      ApplicationModule instance, 
      boolean isPremiumUser,
      Context context) {
    // The static provider method is called without the module instance.
    return ApplicationModule.provideAdFactory(isPremiumUser, context);
  }
}
