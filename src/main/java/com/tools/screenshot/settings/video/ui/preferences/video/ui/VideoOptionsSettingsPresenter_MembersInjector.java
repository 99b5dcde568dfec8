/*
 * Fills the presenter's preferences and analytics fields from two Providers. injectMembers rejects
 * a null target, then sets preferences before analytics, taking a fresh value from each provider
 * per call. The two static methods each set one field without the null check. Every assignment is
 * plain, so a second injection replaces both fields with whatever the providers return then.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.content.SharedPreferences;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the analytics and the preferences on a VideoOptionsSettingsPresenter. The parameters follow
 * the component's call, not the field order.
 */
public final class VideoOptionsSettingsPresenter_MembersInjector
    implements MembersInjector<VideoOptionsSettingsPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public VideoOptionsSettingsPresenter_MembersInjector(
      Provider<Analytics> analyticsProvider, Provider<SharedPreferences> preferencesProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is kept and
    // fails at the first injection.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<VideoOptionsSettingsPresenter> create(
      Provider<Analytics> analyticsProvider, Provider<SharedPreferences> preferencesProvider) {
    return new VideoOptionsSettingsPresenter_MembersInjector(analyticsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(VideoOptionsSettingsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPreferences(
      VideoOptionsSettingsPresenter instance, Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectAnalytics(
      VideoOptionsSettingsPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
