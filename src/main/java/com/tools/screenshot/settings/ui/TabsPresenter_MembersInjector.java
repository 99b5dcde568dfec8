/*
 * Fills a TabsPresenter's two injected fields from providers that a Dagger component passes to
 * create(). injectMembers calls each provider once and writes its result straight into the
 * presenter's package-visible fields, recordEnabled first and then analytics. The static inject
 * methods set one field each, for callers that inject fields one at a time.
 */
package com.tools.screenshot.settings.ui;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets whether the video tab is offered, and the analytics, on a TabsPresenter. The parameters
 * follow the component's call, not the field order.
 */
public final class TabsPresenter_MembersInjector implements MembersInjector<TabsPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Boolean> recordEnabledProvider;

  public TabsPresenter_MembersInjector(
      Provider<Analytics> analyticsProvider, Provider<Boolean> recordEnabledProvider) {
    // These asserts run only when the JVM has assertions enabled. With them off, a null provider
    // is stored anyway and fails later at get().
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert recordEnabledProvider != null;
    this.recordEnabledProvider = recordEnabledProvider;
  }

  public static MembersInjector<TabsPresenter> create(
      Provider<Analytics> analyticsProvider, Provider<Boolean> recordEnabledProvider) {
    return new TabsPresenter_MembersInjector(analyticsProvider, recordEnabledProvider);
  }

  @Override
  public void injectMembers(TabsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.recordEnabled = recordEnabledProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectRecordEnabled(
      TabsPresenter instance, Provider<Boolean> recordEnabledProvider) {
    instance.recordEnabled = recordEnabledProvider.get();
  }

  public static void injectAnalytics(TabsPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
