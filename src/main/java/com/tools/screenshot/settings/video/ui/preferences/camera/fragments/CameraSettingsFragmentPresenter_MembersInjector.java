/*
 * Fills the single analytics field of a CameraSettingsFragmentPresenter from a provider passed to
 * create(). injectMembers and the static injectAnalytics make the same write, but injectMembers
 * first rejects a null target.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the analytics on a CameraSettingsFragmentPresenter.
 */
public final class CameraSettingsFragmentPresenter_MembersInjector
    implements MembersInjector<CameraSettingsFragmentPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public CameraSettingsFragmentPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails at the first
    // get().
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<CameraSettingsFragmentPresenter> create(
      Provider<Analytics> analyticsProvider) {
    return new CameraSettingsFragmentPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(CameraSettingsFragmentPresenter instance) {
    // The check comes first, so the provider is never called for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
  }

  public static void injectAnalytics(
      CameraSettingsFragmentPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
