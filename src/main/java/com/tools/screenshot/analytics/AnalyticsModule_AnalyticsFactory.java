/*
 * Dagger factory that yields an Analytics on each get() by calling the static
 * AnalyticsModule.provideAnalytics. create() wraps a module in a factory, and proxyAnalytics calls
 * the same provider method without one.
 */
package com.tools.screenshot.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new AnswersAnalytics; the components wrap this factory in DoubleCheck.
 */
public final class AnalyticsModule_AnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  public AnalyticsModule_AnalyticsFactory(AnalyticsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Analytics get() {
    // A null from the provider becomes a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(AnalyticsModule.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Analytics> create(AnalyticsModule module) {
    return new AnalyticsModule_AnalyticsFactory(module);
  }

  public static Analytics proxyAnalytics(AnalyticsModule instance) {
    return AnalyticsModule.provideAnalytics();
  }
}
