package com.tools.screenshot.triggers.ui.views;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShakeForceSpinner_MembersInjector implements MembersInjector<ShakeForceSpinner> {
  private final Provider<ShakeForcePreference> shakeForcePreferenceProvider;

  private final Provider<Analytics> analyticsProvider;

  public ShakeForceSpinner_MembersInjector(Provider<ShakeForcePreference> shakeForcePreferenceProvider, Provider<Analytics> analyticsProvider) {
    assert shakeForcePreferenceProvider != null;
    this.shakeForcePreferenceProvider = shakeForcePreferenceProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ShakeForceSpinner> create(Provider<ShakeForcePreference> shakeForcePreferenceProvider, Provider<Analytics> analyticsProvider) {
    return new ShakeForceSpinner_MembersInjector(shakeForcePreferenceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ShakeForceSpinner instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shakeForcePreference = shakeForcePreferenceProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectShakeForcePreference(ShakeForceSpinner instance, Provider<ShakeForcePreference> shakeForcePreferenceProvider) {
    instance.shakeForcePreference = shakeForcePreferenceProvider.get();
  }

  public static void injectAnalytics(ShakeForceSpinner instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
