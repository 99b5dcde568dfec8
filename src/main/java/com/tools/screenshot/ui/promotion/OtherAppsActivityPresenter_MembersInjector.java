/*
 * Dagger members injector that sets the two @Inject fields of OtherAppsActivityPresenter from
 * providers. create() builds the injector from a pair of providers. injectMembers() draws a value
 * from each provider on every call, while the static inject methods set one field alone. The
 * providers are held, not resolved, so what each get() returns depends on the provider's scope.
 */
package com.tools.screenshot.ui.promotion;

import ab.intents.CommonIntentsFactory;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the intents factory and analytics of an OtherAppsActivityPresenter.
 */
public final class OtherAppsActivityPresenter_MembersInjector implements MembersInjector<OtherAppsActivityPresenter> {
  private final Provider<CommonIntentsFactory> intentsFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public OtherAppsActivityPresenter_MembersInjector(
      Provider<CommonIntentsFactory> intentsFactoryProvider, Provider<Analytics> analyticsProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // at its first get().
    assert intentsFactoryProvider != null;
    this.intentsFactoryProvider = intentsFactoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OtherAppsActivityPresenter> create(
      Provider<CommonIntentsFactory> intentsFactoryProvider, Provider<Analytics> analyticsProvider) {
    return new OtherAppsActivityPresenter_MembersInjector(intentsFactoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(OtherAppsActivityPresenter instance) {
    // A null instance is rejected up front, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.intentsFactory = intentsFactoryProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets only intentsFactory and leaves analytics as it was.
   */
  public static void injectIntentsFactory(OtherAppsActivityPresenter instance, Provider<CommonIntentsFactory> intentsFactoryProvider) {
    instance.intentsFactory = intentsFactoryProvider.get();
  }

  public static void injectAnalytics(OtherAppsActivityPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
