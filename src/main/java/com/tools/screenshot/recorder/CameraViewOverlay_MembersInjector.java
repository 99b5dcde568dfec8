/*
 * Copies two dependencies into the fields of a CameraViewOverlay. injectMembers reads a value from
 * each stored provider at the moment it is called, so whether overlays share a wrapper or settings
 * object depends on how those providers cache. The static helpers each set one field from a
 * provider the caller supplies.
 */
package com.tools.screenshot.recorder;

import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraViewOverlay_MembersInjector implements MembersInjector<CameraViewOverlay> {
  private final Provider<CameraViewWrapper> cameraViewWrapperProvider;
  private final Provider<CameraSettings> cameraSettingsProvider;

  /**
   * The asserts only run when JVM assertions are enabled; otherwise a null provider is stored and
   * only fails later, when injectMembers calls get on it.
   */
  public CameraViewOverlay_MembersInjector(
    Provider<CameraViewWrapper> cameraViewWrapperProvider,
    Provider<CameraSettings> cameraSettingsProvider) {
    assert cameraViewWrapperProvider != null;
    this.cameraViewWrapperProvider = cameraViewWrapperProvider;
    assert cameraSettingsProvider != null;
    this.cameraSettingsProvider = cameraSettingsProvider;
  }

  public static MembersInjector<CameraViewOverlay> create(
    Provider<CameraViewWrapper> cameraViewWrapperProvider,
    Provider<CameraSettings> cameraSettingsProvider) {
    return new CameraViewOverlay_MembersInjector(cameraViewWrapperProvider, cameraSettingsProvider);
  }

  @Override
  public final void injectMembers(CameraViewOverlay instance) {
    // A null overlay is rejected before either provider is read, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must be visible within this package and cannot be
    // final.
    instance.cameraViewWrapper = cameraViewWrapperProvider.get();
    instance.cameraSettings = cameraSettingsProvider.get();
  }

  public static void injectCameraViewWrapper(
      CameraViewOverlay instance, Provider<CameraViewWrapper> cameraViewWrapperProvider) {
    instance.cameraViewWrapper = cameraViewWrapperProvider.get();
  }

  public static void injectCameraSettings(
      CameraViewOverlay instance, Provider<CameraSettings> cameraSettingsProvider) {
    instance.cameraSettings = cameraSettingsProvider.get();
  }
}
