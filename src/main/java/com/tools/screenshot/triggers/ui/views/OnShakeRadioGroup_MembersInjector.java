package com.tools.screenshot.triggers.ui.views;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.triggers.preferences.OnShakePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnShakeRadioGroup_MembersInjector implements MembersInjector<OnShakeRadioGroup> {
  private final Provider<OnShakePreference> onShakePreferenceProvider;

  private final Provider<Analytics> analyticsProvider;

  public OnShakeRadioGroup_MembersInjector(Provider<OnShakePreference> onShakePreferenceProvider, Provider<Analytics> analyticsProvider) {
    assert onShakePreferenceProvider != null;
    this.onShakePreferenceProvider = onShakePreferenceProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OnShakeRadioGroup> create(Provider<OnShakePreference> onShakePreferenceProvider, Provider<Analytics> analyticsProvider) {
    return new OnShakeRadioGroup_MembersInjector(onShakePreferenceProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(OnShakeRadioGroup instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.onShakePreference = onShakePreferenceProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectOnShakePreference(OnShakeRadioGroup instance, Provider<OnShakePreference> onShakePreferenceProvider) {
    instance.onShakePreference = onShakePreferenceProvider.get();
  }

  public static void injectAnalytics(OnShakeRadioGroup instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
