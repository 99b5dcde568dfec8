/*
 * Builds notifications from a compat builder and posts them, turning build failures into a logged
 * null instead of an exception.
 */
package ab.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import timber.log.Timber;

public final class NotificationUtils {
    private final NotificationManager notificationManager;

    public NotificationUtils(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    @Nullable
    public final Notification buildNullableNotification(NotificationCompat.Builder builder) {
        Notification notification;
        try {
            notification = builder.build();
        } catch (Exception e) {
            Timber.e(e);
            notification = null;
        }

        return notification;
    }

    /**
     * When the build fails, nothing is posted and the caller is not told.
     */
    public final void show(int id, NotificationCompat.Builder builder) {
        Notification notification = this.buildNullableNotification(builder);
        if (notification != null) {
            this.notificationManager.notify(id, notification);
        }

    }
}
