/*
 * Supplies the GenericNativeAd for the image-saved screen: get() reads the premium flag and an
 * AdFactory from their providers, then hands both to proxyGenericNativeAdImageSaved and returns
 * its result.
 */
package com.tools.screenshot.application;

import ab.ads.AdFactory;
import ab.ads.GenericNativeAd;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_GenericNativeAdImageSavedFactory
    implements Factory<GenericNativeAd> {
  private final ApplicationModule module;

  private final Provider<Boolean> isPremiumUserProvider;

  private final Provider<AdFactory> adFactoryProvider;

  public ApplicationModule_GenericNativeAdImageSavedFactory(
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
    // Both providers are called on each get() before the proxy runs, and the Boolean is unboxed
    // here, so a null from its provider throws NullPointerException.
    return proxyGenericNativeAdImageSaved(
        module, isPremiumUserProvider.get().booleanValue(), adFactoryProvider.get());
  }

  public static Factory<GenericNativeAd> create(
      ApplicationModule module,
      Provider<Boolean> isPremiumUserProvider,
      Provider<AdFactory> adFactoryProvider) {
    return new ApplicationModule_GenericNativeAdImageSavedFactory(
        module, isPremiumUserProvider, adFactoryProvider);
  }

  // no native ad is provided for the image saved screen
  public static GenericNativeAd proxyGenericNativeAdImageSaved(
      ApplicationModule instance, 
      boolean isPremiumUser,
      AdFactory adFactory) {
    // Premium and non-premium users alike get null, so injection points must accept null, as the
    // @Nullable on get() allows.
    return null;
  }
}
