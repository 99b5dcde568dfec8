/*
 * Drives a CameraView that it holds only weakly. wrap attaches the view, start and stop run the
 * camera, and apply pushes size, facing and opacity from CameraSettings onto it. Every operation
 * first checks that a view was wrapped and is still reachable, and skips the work if not. Failures
 * are logged through Timber, and a camera that cannot be accessed also raises a notification.
 */
package com.tools.screenshot.camera;

import android.app.Notification;
import android.hardware.camera2.CameraAccessException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.view.ViewGroup;

import com.google.android.cameraview.CameraView;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class CameraViewWrapper {

	private final MiscNotificationFactory notificationFactory;
	private final CameraSettings cameraSettings;
	/**
	 * Weak so that this singleton does not keep the view, or its Context, from being garbage
	 * collected; null until wrap is called.
	 */
	@Nullable
	private WeakReference<CameraView> cameraViewRef;

	CameraViewWrapper(MiscNotificationFactory notificationFactory, CameraSettings cameraSettings) {
		this.notificationFactory = notificationFactory;
		this.cameraSettings = cameraSettings;
	}

	/**
	 * Replaces any earlier view and returns this, so calls can be chained, for example
	 * wrap(view).apply().
	 */
	public CameraViewWrapper wrap(@NonNull final CameraView cameraView) {
		cameraViewRef = new WeakReference<>(cameraView);
		return this;
	}

	public void start() {
		if (cameraViewRef != null && cameraViewRef.get() != null) {
			final CameraView cameraView = cameraViewRef.get();
			try {
				cameraView.start();
			} catch (final RuntimeException e) {
				// RuntimeException must be caught before Exception, the narrower type first. Only
				// a cause of CameraAccessException posts the notification, and posting again with
				// the same id replaces the earlier notification instead of stacking a new one.
				if (e.getCause() instanceof CameraAccessException) {
					Timber.d(e,"camera is not accessible");
					final Notification notification =
							notificationFactory.createCameraNotAccessibleNotification();
					NotificationManagerCompat.from(cameraView.getContext()).notify(
							29283, notification);
				} else {
					Timber.e(e,"camera start failed");
				}
			} catch (final Exception e) {
				Timber.e(e,"camera start failed");
			}
		}
	}

	public void stop() {
		if (cameraViewRef != null && cameraViewRef.get() != null) {
			try {
				cameraViewRef.get().stop();
			} catch (final Exception e) {
				Timber.e(e,"camera stop failed");
			}
		}
	}

	/**
	 * Applies size, then facing, then opacity. Each step silently does nothing if no live view is
	 * wrapped.
	 */
	public void apply() {
		applySize(cameraSettings.size());
		applyFacing(cameraSettings.facing());
		applyAlpha(cameraSettings.opacity());
	}

	public void applyFacing(final int facing) {
		if (cameraViewRef != null && cameraViewRef.get() != null) {
			try {
				cameraViewRef.get().setFacing(facing);
			} catch (final Exception e) {
				Timber.e(e);
			}
		}
	}

	public void applyAlpha(final int alphaPercentage) {
		if (cameraViewRef != null && cameraViewRef.get() != null) {
			try {
				// Scales the percentage to View alpha, so 40 becomes 0.4f and 100 becomes 1.0f.
				cameraViewRef.get().setAlpha(((float) alphaPercentage) / 100);
			} catch (final Exception e) {
				Timber.e(e);
			}
		}
	}

	/**
	 * Sets width and height to the same value, so the preview is square. If the view has no layout
	 * params, nothing changes and only a debug line is logged. If wrap was never called, this is
	 * the one method that logs an error.
	 */
	public void applySize(final int sizePixels) {
		if (cameraViewRef != null) {
			final CameraView cameraView = cameraViewRef.get();
			if (cameraView != null) {
				final ViewGroup.LayoutParams params = cameraView.getLayoutParams();
				if (params != null) {
					params.width = sizePixels;
					params.height = sizePixels;
					cameraView.setLayoutParams(params);
				} else {
					Timber.d("layout params are null for cameraview");
				}
			} else {
				Timber.d("camera view got GC'ed");
			}
		} else Timber.e("must set a camera view");
	}
}
