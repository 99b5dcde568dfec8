/*
 * Builds two standalone warning notifications and returns them for the caller to post. The first
 * sends the user to the system screen where this app's draw-over-other-apps permission is granted;
 * the second reports that the camera could not be started. Both use the warning icon as small and
 * large icon, show the full message through an expanded big-text style and set auto-cancel. The
 * shared PendingIntentProvider supplies the context whose package name targets the settings
 * screen, and its static helper wraps the settings intent.
 */
package com.tools.screenshot.ui.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.tools.screenshot.R;

public class MiscNotificationFactory {

    private final Context context;

    private final PendingIntentProvider pendingIntentProvider;

    /**
     * Package-private, so instances come from the module in this package; the application context
     * is kept so this singleton holds no activity.
     */
    MiscNotificationFactory(Context context, PendingIntentProvider pendingIntentProvider) {
        this.context = context.getApplicationContext();
        this.pendingIntentProvider = pendingIntentProvider;
    }

    @NonNull
    public Notification createMissingOverlayPermissionNotification() {
        final Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_warning_white_24dp);
        final String message = context.getString(R.string.app_needs_overlay_permission);

        final Intent permissionIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        // The package URI narrows the settings screen to this app's own entry rather than the list
        // of all apps.
        permissionIntent.setData(Uri.parse("package:" + pendingIntentProvider.context.getPackageName()));
        // One pending intent serves both the tap on the body and the grant action button, so
        // either path opens the same settings screen.
        final PendingIntent intent = PendingIntentProvider.createPendingIntent(pendingIntentProvider.context, permissionIntent);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_warning_white_24dp)
                .setLargeIcon(icon)
                .setContentTitle(context.getString(R.string.missing_permission))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(intent)
                .addAction(R.drawable.ic_touch_black_24dp, context.getString(R.string.grant_overlay_permission), intent)
                .setAutoCancel(true);
        return builder.build();
    }


    @NonNull
    public Notification createCameraNotAccessibleNotification() {
        final Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_warning_white_24dp);
        final String message = context.getString(R.string.could_not_start_camera);

        // No content intent or action is set, so this notice carries text only.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_warning_white_24dp)
                .setLargeIcon(icon)
                .setContentTitle(context.getString(R.string.camera_seems_busy))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true);
        return builder.build();
    }
}
