/*
 * Fills a CameraSettingsActivityPresenter's camera view wrapper and analytics fields from
 * providers. create() wraps the providers that a Dagger component passes in. injectMembers calls
 * each provider once and writes the wrapper before the analytics; the static methods set one field
 * each. The presenter's fields are package-visible, which is why this class lives in the same
 * package.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.activities;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.camera.CameraViewWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the camera view wrapper and the analytics on a CameraSettingsActivityPresenter.
 */
public final class CameraSettingsActivityPresenter_MembersInjector
    implements MembersInjector<CameraSettingsActivityPresenter> {
  private final Provider<CameraViewWrapper> cameraViewWrapperProvider;

  private final Provider<Analytics> analyticsProvider;

  public CameraSettingsActivityPresenter_MembersInjector(
      Provider<CameraViewWrapper> cameraViewWrapperProvider, Provider<Analytics> analyticsProvider) {
    // These checks run only with assertions enabled. With them off, a null provider is kept and
    // fails at the first get().
    assert cameraViewWrapperProvider != null;
    this.cameraViewWrapperProvider = cameraViewWrapperProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<CameraSettingsActivityPresenter> create(
      Provider<CameraViewWrapper> cameraViewWrapperProvider, Provider<Analytics> analyticsProvider) {
    return new CameraSettingsActivityPresenter_MembersInjector(
        cameraViewWrapperProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(CameraSettingsActivityPresenter instance) {
    // This check fails before any provider is asked, so a null target never causes a provider
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cameraViewWrapper = cameraViewWrapperProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectCameraViewWrapper(
      CameraSettingsActivityPresenter instance,
      Provider<CameraViewWrapper> cameraViewWrapperProvider) {
    instance.cameraViewWrapper = cameraViewWrapperProvider.get();
  }

  public static void injectAnalytics(
      CameraSettingsActivityPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
