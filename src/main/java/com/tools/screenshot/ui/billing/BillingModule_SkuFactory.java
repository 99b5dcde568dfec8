/*
 * Picks the product id on each get() by unboxing the rooted and record flags and passing them to
 * provideSku. Record wins, so canRecord true gives premium_recorder; rooted alone gives
 * premium_screenshot; neither gives premium. Both providers are Provider<Boolean>, so only the
 * argument order in create keeps them apart.
 */
package com.tools.screenshot.ui.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingModule_SkuFactory implements Factory<String> {
  private final BillingModule module;

  private final Provider<Boolean> isRootedProvider;

  private final Provider<Boolean> canRecordProvider;

  public BillingModule_SkuFactory(
      BillingModule module,
      Provider<Boolean> isRootedProvider,
      Provider<Boolean> canRecordProvider) {
    assert module != null;
    this.module = module;
    assert isRootedProvider != null;
    this.isRootedProvider = isRootedProvider;
    assert canRecordProvider != null;
    this.canRecordProvider = canRecordProvider;
  }

  @Override
  public String get() {
    // Either provider returning null fails on unboxing before provideSku runs.
    return Preconditions.checkNotNull(
        BillingModule.provideSku(isRootedProvider.get(), canRecordProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      BillingModule module,
      Provider<Boolean> isRootedProvider,
      Provider<Boolean> canRecordProvider) {
    return new BillingModule_SkuFactory(module, isRootedProvider, canRecordProvider);
  }

  /** Proxies {@link BillingModule#provideSku(boolean, boolean)}. */
  public static String proxySku(BillingModule instance, boolean isRooted, boolean canRecord) {
    return BillingModule.provideSku(isRooted, canRecord);
  }
}
