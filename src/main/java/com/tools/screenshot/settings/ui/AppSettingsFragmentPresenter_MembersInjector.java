/*
 * Dagger members injector that writes the analytics object and the ROOT_STATUS flag into an
 * AppSettingsFragmentPresenter's package-visible fields. injectMembers sets both fields, and each
 * static inject method sets one field from a given provider.
 */
package com.tools.screenshot.settings.ui;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the analytics and the root status (which decides whether the overlay toggle is offered) on
 * an AppSettingsFragmentPresenter.
 */
public final class AppSettingsFragmentPresenter_MembersInjector
    implements MembersInjector<AppSettingsFragmentPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Boolean> showOverlayTriggerProvider;

  public AppSettingsFragmentPresenter_MembersInjector(
      Provider<Analytics> analyticsProvider, Provider<Boolean> showOverlayTriggerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is kept until
    // injection.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert showOverlayTriggerProvider != null;
    this.showOverlayTriggerProvider = showOverlayTriggerProvider;
  }

  public static MembersInjector<AppSettingsFragmentPresenter> create(
      Provider<Analytics> analyticsProvider, Provider<Boolean> showOverlayTriggerProvider) {
    return new AppSettingsFragmentPresenter_MembersInjector(
        analyticsProvider, showOverlayTriggerProvider);
  }

  @Override
  public void injectMembers(AppSettingsFragmentPresenter instance) {
    // A null target throws at once, with a message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    // Unboxing here means a null Boolean from the provider throws NullPointerException.
    instance.showOverlayTrigger = showOverlayTriggerProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do no null check on the instance.
   */
  public static void injectAnalytics(
      AppSettingsFragmentPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectShowOverlayTrigger(
      AppSettingsFragmentPresenter instance, Provider<Boolean> showOverlayTriggerProvider) {
    instance.showOverlayTrigger = showOverlayTriggerProvider.get();
  }
}
