/*
 * Recomputes premium status on each get(): it obtains a BillingProcessor from its provider and
 * asks provideIsPremiumUser, which is true when any of the three premium products is purchased,
 * for instance when only premium_screenshot is.
 */
package com.tools.screenshot.ui.billing;

import com.anjlab.android.iab.v3.BillingProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingModule_IsPremiumUserFactory implements Factory<Boolean> {
  private final BillingModule module;

  private final Provider<BillingProcessor> billingProcessorProvider;

  public BillingModule_IsPremiumUserFactory(
      BillingModule module, Provider<BillingProcessor> billingProcessorProvider) {
    assert module != null;
    this.module = module;
    assert billingProcessorProvider != null;
    this.billingProcessorProvider = billingProcessorProvider;
  }

  @Override
  public Boolean get() {
    // The boolean result is boxed, so it is never null and needs no non-null check.
    return BillingModule.provideIsPremiumUser(billingProcessorProvider.get());
  }

  public static Factory<Boolean> create(
      BillingModule module, Provider<BillingProcessor> billingProcessorProvider) {
    return new BillingModule_IsPremiumUserFactory(module, billingProcessorProvider);
  }

  /** Proxies {@link BillingModule#provideIsPremiumUser(BillingProcessor)}. */
  public static boolean proxyIsPremiumUser(
      BillingModule instance, BillingProcessor billingProcessor) {
    return BillingModule.provideIsPremiumUser(billingProcessor);
  }
}
