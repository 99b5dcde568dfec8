/*
 * Supplies the triggers-screen GenericNativeAd by reading the premium flag and an AdFactory from
 * their providers on each get() and delegating to ApplicationModule.provideTriggersNativeAd, which
 * returns null when the AdFactory is null.
 */
package com.tools.screenshot.application;

import ab.ads.AdFactory;
import ab.ads.GenericNativeAd;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_GenericNativeAdTriggersFactory
    implements Factory<GenericNativeAd> {
  private final ApplicationModule module;

  private final Provider<Boolean> isPremiumUserProvider;

  private final Provider<AdFactory> adFactoryProvider;

  public ApplicationModule_GenericNativeAdTriggersFactory(
      ApplicationModule module,
      Provider<Boolean> isPremiumUserProvider,
      Provider<AdFactory> adFactoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at get().
    assert module != null;
    this.module = module;
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
    assert adFactoryProvider != null;
    this.adFactoryProvider = adFactoryProvider;
  }

  @Override
  @Nullable
  public GenericNativeAd get() {
    // The Boolean is unboxed even though only the AdFactory reaches the module method; a null
    // Boolean throws NullPointerException.
    return proxyGenericNativeAdTriggers(
        module, isPremiumUserProvider.get().booleanValue(), adFactoryProvider.get());
  }

  public static Factory<GenericNativeAd> create(
      ApplicationModule module,
      Provider<Boolean> isPremiumUserProvider,
      Provider<AdFactory> adFactoryProvider) {
    return new ApplicationModule_GenericNativeAdTriggersFactory(
        module, isPremiumUserProvider, adFactoryProvider);
  }

  public static GenericNativeAd proxyGenericNativeAdTriggers(
      ApplicationModule instance, 
      boolean isPremiumUser,
      AdFactory adFactory) {
    // The premium flag is not forwarded; premium users get null here because provideAdFactory gave
    // them a null AdFactory.
    return ApplicationModule.provideTriggersNativeAd(adFactory);
  }
}
