/*
 * Fills the presenter's sharedPreferences and analytics fields from two Providers. injectMembers
 * rejects a null target, then takes one fresh value from each provider per call, preferences
 * first. The static injectSharedPreferences and injectAnalytics each set a single field and skip
 * the null check. start and the change callback use both fields, so they must be set before start
 * runs.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.content.SharedPreferences;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the preferences and the analytics on a TextOverlaySettingsPresenter.
 */
public final class TextOverlaySettingsPresenter_MembersInjector
    implements MembersInjector<TextOverlaySettingsPresenter> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  public TextOverlaySettingsPresenter_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Analytics> analyticsProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is kept and
    // fails at the first injection.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TextOverlaySettingsPresenter> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Analytics> analyticsProvider) {
    return new TextOverlaySettingsPresenter_MembersInjector(
        sharedPreferencesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TextOverlaySettingsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every call, so whether two presenters share one instance
    // depends on the providers' scope.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectSharedPreferences(
      TextOverlaySettingsPresenter instance,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectAnalytics(
      TextOverlaySettingsPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
