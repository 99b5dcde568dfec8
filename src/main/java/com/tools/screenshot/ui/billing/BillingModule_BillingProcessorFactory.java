/*
 * Answers each get() by fetching the current Context from its provider and passing it to the
 * static BillingModule.provideBillingProcessor. Nothing is cached here, so every call requests a
 * new processor. The stored module is never consulted, because the provide method is static.
 */
package com.tools.screenshot.ui.billing;

import android.content.Context;

import com.anjlab.android.iab.v3.BillingProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_BillingProcessorFactory implements Factory<BillingProcessor> {
  private final BillingModule module;

  private final Provider<Context> contextProvider;

  public BillingModule_BillingProcessorFactory(
      BillingModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingProcessor get() {
    // A null from the provide method throws a NullPointerException with this message instead of
    // reaching the injected field.
    return Preconditions.checkNotNull(
        BillingModule.provideBillingProcessor(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillingProcessor> create(
      BillingModule module, Provider<Context> contextProvider) {
    return new BillingModule_BillingProcessorFactory(module, contextProvider);
  }

  /** Proxies {@link BillingModule#provideBillingProcessor(Context)}. */
  public static BillingProcessor proxyBillingProcessor(BillingModule instance, Context context) {
    return BillingModule.provideBillingProcessor(context);
  }
}
