/*
 * Dagger members injector that sets intentsFactory and analytics on an OtherAppsActivity from
 * providers it stores at construction. Each injectMembers() call asks both providers again. The
 * static inject methods fill a single field. onCreate needs both fields set before it builds its
 * list, which reads intentsFactory.
 */
package com.tools.screenshot.ui.promotion;

import ab.intents.CommonIntentsFactory;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the intents factory and analytics of an OtherAppsActivity.
 */
public final class OtherAppsActivity_MembersInjector implements MembersInjector<OtherAppsActivity> {
  private final Provider<CommonIntentsFactory> intentsFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public OtherAppsActivity_MembersInjector(
      Provider<CommonIntentsFactory> intentsFactoryProvider, Provider<Analytics> analyticsProvider) {
    // Checked only when assertions are enabled; without them, a null provider surfaces at the
    // first injectMembers().
    assert intentsFactoryProvider != null;
    this.intentsFactoryProvider = intentsFactoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OtherAppsActivity> create(
      Provider<CommonIntentsFactory> intentsFactoryProvider, Provider<Analytics> analyticsProvider) {
    return new OtherAppsActivity_MembersInjector(intentsFactoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(OtherAppsActivity instance) {
    // A null instance is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.intentsFactory = intentsFactoryProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets this one field alone and leaves analytics as it was.
   */
  public static void injectIntentsFactory(OtherAppsActivity instance, Provider<CommonIntentsFactory> intentsFactoryProvider) {
    instance.intentsFactory = intentsFactoryProvider.get();
  }

  public static void injectAnalytics(OtherAppsActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
