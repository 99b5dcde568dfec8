/*
 * Declares one app-wide CameraViewWrapper binding built from a MiscNotificationFactory and
 * CameraSettings; the method is static, so no module instance is needed to call it.
 */
package com.tools.screenshot.camera;

import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class CameraModule {

	@Provides
	@Singleton
	static CameraViewWrapper createCameraViewWrapper(
			final MiscNotificationFactory notificationFactory,
			final CameraSettings cameraSettings) {
		return new CameraViewWrapper(notificationFactory, cameraSettings);
	}
}
