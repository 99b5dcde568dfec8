package com.tools.screenshot.triggers.ui.views;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnOverlayClickRadioGroup_MembersInjector implements MembersInjector<OnOverlayClickRadioGroup> {
  private final Provider<OnOverlayClickPreference> onOverlayClickPreferenceProvider;

  private final Provider<Analytics> analyticsProvider;

  public OnOverlayClickRadioGroup_MembersInjector(Provider<OnOverlayClickPreference> onOverlayClickPreferenceProvider, Provider<Analytics> analyticsProvider) {
    assert onOverlayClickPreferenceProvider != null;
    this.onOverlayClickPreferenceProvider = onOverlayClickPreferenceProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OnOverlayClickRadioGroup> create(Provider<OnOverlayClickPreference> onOverlayClickPreferenceProvider, Provider<Analytics> analyticsProvider) {
    return new OnOverlayClickRadioGroup_MembersInjector(onOverlayClickPreferenceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(OnOverlayClickRadioGroup instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.onOverlayClickPreference = onOverlayClickPreferenceProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectOnOverlayClickPreference(OnOverlayClickRadioGroup instance, Provider<OnOverlayClickPreference> onOverlayClickPreferenceProvider) {
    instance.onOverlayClickPreference = onOverlayClickPreferenceProvider.get();
  }

  public static void injectAnalytics(OnOverlayClickRadioGroup instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
