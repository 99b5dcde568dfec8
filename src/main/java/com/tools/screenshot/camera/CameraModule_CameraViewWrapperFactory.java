/*
 * Creates CameraViewWrapper instances by pulling a MiscNotificationFactory and a CameraSettings
 * from their providers and passing both to the static CameraModule.createCameraViewWrapper. The
 * factory keeps no instance itself, so each get() queries both providers and builds a new wrapper.
 * create is the static way to build the factory, and proxyCameraViewWrapper calls the module
 * method with dependencies the caller supplies.
 */
package com.tools.screenshot.camera;

import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_CameraViewWrapperFactory implements Factory<CameraViewWrapper> {
  private final CameraModule module;

  private final Provider<MiscNotificationFactory> miscNotificationFactoryProvider;

  private final Provider<CameraSettings> cameraSettingsProvider;

  public CameraModule_CameraViewWrapperFactory(CameraModule module,
      Provider<MiscNotificationFactory> miscNotificationFactoryProvider,
      Provider<CameraSettings> cameraSettingsProvider) {
    assert module != null;
    this.module = module;
    assert miscNotificationFactoryProvider != null;
    this.miscNotificationFactoryProvider = miscNotificationFactoryProvider;
    assert cameraSettingsProvider != null;
    this.cameraSettingsProvider = cameraSettingsProvider;
  }

  @Override
  public CameraViewWrapper get() {
    // Java evaluates arguments left to right, so the notification factory is fetched before the
    // settings. A null wrapper makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(CameraModule.createCameraViewWrapper(miscNotificationFactoryProvider.get(), cameraSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CameraViewWrapper> create(CameraModule module,
      Provider<MiscNotificationFactory> miscNotificationFactoryProvider,
      Provider<CameraSettings> cameraSettingsProvider) {
    return new CameraModule_CameraViewWrapperFactory(module, miscNotificationFactoryProvider, cameraSettingsProvider);
  }

  public static CameraViewWrapper proxyCameraViewWrapper(CameraModule instance,
      MiscNotificationFactory notificationFactory, CameraSettings cameraSettings) {
    return CameraModule.createCameraViewWrapper(notificationFactory, cameraSettings);
  }
}
