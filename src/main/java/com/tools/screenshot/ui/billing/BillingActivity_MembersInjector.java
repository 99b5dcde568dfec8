/*
 * Holds three providers fixed at construction. In injectMembers it rejects a null activity and
 * then writes one value from each provider into a BillingActivity; the static inject methods set
 * one field each with no such check.
 */
package com.tools.screenshot.ui.billing;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the billing processor, analytics and product id of a BillingActivity.
 */
public final class BillingActivity_MembersInjector implements MembersInjector<BillingActivity> {
  private final Provider<BillingProcessor> billingProcessorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<String> skuProvider;

  public BillingActivity_MembersInjector(
      Provider<BillingProcessor> billingProcessorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<String> skuProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces later as a
    // NullPointerException in injectMembers.
    assert billingProcessorProvider != null;
    this.billingProcessorProvider = billingProcessorProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert skuProvider != null;
    this.skuProvider = skuProvider;
  }

  public static MembersInjector<BillingActivity> create(
      Provider<BillingProcessor> billingProcessorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<String> skuProvider) {
    return new BillingActivity_MembersInjector(billingProcessorProvider, analyticsProvider, skuProvider);
  }

  @Override
  public void injectMembers(BillingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BillingActivity runs this through inject(this) in onCreate, before it calls initialize() and
    // isPurchased on the processor, so the field is set by then.
    instance.billingProcessor = billingProcessorProvider.get();
    instance.analytics = analyticsProvider.get();
    // The product id stored here is the one that buy() purchases and showStatus() checks.
    instance.sku = skuProvider.get();
  }

  public static void injectBillingProcessor(BillingActivity instance, Provider<BillingProcessor> billingProcessorProvider) {
    instance.billingProcessor = billingProcessorProvider.get();
  }

  public static void injectAnalytics(BillingActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectSku(BillingActivity instance, Provider<String> skuProvider) {
    instance.sku = skuProvider.get();
  }
}
