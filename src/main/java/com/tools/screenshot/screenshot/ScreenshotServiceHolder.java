/*
 * Bundles a non-null intent service with the notification factory used alongside it, so both can
 * be passed around as one value; it has no behaviour of its own.
 */
package com.tools.screenshot.screenshot;

import android.app.IntentService;
import android.support.annotation.NonNull;

import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;

final class ScreenshotServiceHolder {
    @NonNull
    final IntentService service;
    @NonNull
    final ScreenshotNotificationFactory notificationFactory;

    ScreenshotServiceHolder(@NonNull IntentService service, @NonNull ScreenshotNotificationFactory notificationFactory) {
        this.service = service;
        this.notificationFactory = notificationFactory;
    }
}
