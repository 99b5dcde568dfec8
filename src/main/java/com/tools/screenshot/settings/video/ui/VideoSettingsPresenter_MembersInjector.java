/*
 * Copies a SharedPreferences and an Analytics from their providers into a VideoSettingsPresenter's
 * fields. create() builds the injector from the component's providers. injectMembers sets
 * preferences first, then analytics, with one get() call each. The static inject methods set a
 * single field, for callers that need only one.
 */
package com.tools.screenshot.settings.video.ui;

import android.content.SharedPreferences;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the preferences and the analytics on a VideoSettingsPresenter.
 */
public final class VideoSettingsPresenter_MembersInjector
    implements MembersInjector<VideoSettingsPresenter> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public VideoSettingsPresenter_MembersInjector(
      Provider<SharedPreferences> preferencesProvider, Provider<Analytics> analyticsProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException on the first injection.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<VideoSettingsPresenter> create(
      Provider<SharedPreferences> preferencesProvider, Provider<Analytics> analyticsProvider) {
    return new VideoSettingsPresenter_MembersInjector(preferencesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(VideoSettingsPresenter instance) {
    // The target is rejected before any provider is asked, so a null target never causes a get()
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPreferences(
      VideoSettingsPresenter instance, Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectAnalytics(
      VideoSettingsPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
