/*
 * Fills the presenter's analytics field from a Provider. injectMembers rejects a null target and
 * takes a fresh value on each call. The static injectAnalytics sets the field without that check.
 * onPreferenceChange logs through this field, so injection must come before any listener fires.
 */
package com.tools.screenshot.settings.video.ui.preferences.stop.ui;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the analytics on a StopSettingsPresenter.
 */
public final class StopSettingsPresenter_MembersInjector
    implements MembersInjector<StopSettingsPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public StopSettingsPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    // Runs only when assertions are enabled.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<StopSettingsPresenter> create(Provider<Analytics> analyticsProvider) {
    return new StopSettingsPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(StopSettingsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
  }

  public static void injectAnalytics(
      StopSettingsPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
