/*
 * Supplies the widget GenericNativeAd by reading the Context and the premium flag from their
 * providers on each get() and delegating to ApplicationModule.provideWidgetNativeAd, which returns
 * null for premium users and a new FacebookNativeAd otherwise.
 */
package com.tools.screenshot.application;

import ab.ads.GenericNativeAd;

import android.content.Context;
import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_GenericNativeAdWidgetFactory
    implements Factory<GenericNativeAd> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Boolean> isPremiumUserProvider;

  public ApplicationModule_GenericNativeAdWidgetFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<Boolean> isPremiumUserProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
  }

  @Override
  @Nullable
  public GenericNativeAd get() {
    // Context comes first and the premium flag second, matching the constructor and the proxy; a
    // null Boolean throws NullPointerException on unboxing.
    return proxyGenericNativeAdWidget(
        module, contextProvider.get(), isPremiumUserProvider.get().booleanValue());
  }

  public static Factory<GenericNativeAd> create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<Boolean> isPremiumUserProvider) {
    return new ApplicationModule_GenericNativeAdWidgetFactory(
        module, contextProvider, isPremiumUserProvider);
  }

  public static GenericNativeAd proxyGenericNativeAdWidget(
      ApplicationModule instance, 
      Context context,
      boolean isPremiumUser) {
    // Each call builds a new ad for non-premium users, since nothing is cached between calls.
    return ApplicationModule.provideWidgetNativeAd(context, isPremiumUser);
  }
}
