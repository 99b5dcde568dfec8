/*
 * Dagger factory for the RECORD_STATUS flag. Each get asks the isRooted provider for the current
 * value and passes it to the static SetupModule.provideCanRecord, so nothing is cached.
 * proxyCanRecord calls the same static method with a value the caller already holds.
 */
package com.tools.screenshot.setup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupModule_CanRecordFactory implements Factory<Boolean> {
  private final SetupModule module;

  private final Provider<Boolean> isRootedProvider;

  public SetupModule_CanRecordFactory(SetupModule module, Provider<Boolean> isRootedProvider) {
    assert module != null;
    this.module = module;
    assert isRootedProvider != null;
    this.isRootedProvider = isRootedProvider;
  }

  @Override
  public Boolean get() {
    // The provider's Boolean is unboxed here, so a null from it would throw NullPointerException.
    return SetupModule.provideCanRecord(isRootedProvider.get());
  }

  public static Factory<Boolean> create(SetupModule module, Provider<Boolean> isRootedProvider) {
    return new SetupModule_CanRecordFactory(module, isRootedProvider);
  }

  /** Proxies {@link SetupModule#provideCanRecord(boolean)}. */
  public static boolean proxyCanRecord(SetupModule instance, boolean isRooted) {
    // The static module method is called directly; the instance argument is not passed on.
    return SetupModule.provideCanRecord(isRooted);
  }
}
