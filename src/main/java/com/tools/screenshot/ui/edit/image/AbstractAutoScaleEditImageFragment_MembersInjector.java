/*
 * Fills a fragment's analytics and preferences fields from two stored providers, either both at
 * once through injectMembers or one at a time through the static helpers. create and the
 * constructor only keep the providers, and every inject call asks a provider again, so what a
 * fragment receives depends on that provider's scope.
 */
package com.tools.screenshot.ui.edit.image;

import ab.preferences.ISharedPreferences;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractAutoScaleEditImageFragment_MembersInjector
    implements MembersInjector<AbstractAutoScaleEditImageFragment> {
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ISharedPreferences> preferencesProvider;

  public AbstractAutoScaleEditImageFragment_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    // These asserts check only when assertions are enabled; with them off, a null provider is
    // stored and fails later at get().
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AbstractAutoScaleEditImageFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    return new AbstractAutoScaleEditImageFragment_MembersInjector(analyticsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AbstractAutoScaleEditImageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * The static helpers set the field on whatever instance they are given and skip the null check
   * that injectMembers makes.
   */
  public static void injectAnalytics(AbstractAutoScaleEditImageFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPreferences(AbstractAutoScaleEditImageFragment instance, Provider<ISharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
