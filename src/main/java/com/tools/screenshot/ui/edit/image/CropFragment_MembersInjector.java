/*
 * Sets CropFragment's one injected field, analytics, from a stored provider. injectMembers refuses
 * a null fragment, while injectAnalytics sets the field on the given instance without that check.
 */
package com.tools.screenshot.ui.edit.image;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropFragment_MembersInjector implements MembersInjector<CropFragment> {
  private final Provider<Analytics> analyticsProvider;

  public CropFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<CropFragment> create(Provider<Analytics> analyticsProvider) {
    return new CropFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(CropFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection, so injecting the same fragment twice asks the provider twice.
    instance.analytics = analyticsProvider.get();
  }

  public static void injectAnalytics(CropFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
