/*
 * Shows and hides overlay views through the system WindowManager, reporting success as a boolean
 * instead of throwing. addView first calls remove, so a view that is already attached is detached
 * before being added again. Any failure is logged. A SecurityException without overlay permission
 * posts a notification asking the user to grant it.
 */
package com.tools.screenshot.utils;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.ui.notifications.MiscNotificationFactory;

import timber.log.Timber;

public class WindowManagerUtils {
  private static final int NOTIFICATION_ID = 4985;

  public static boolean addView(final Context context, final View view, final WindowManager.LayoutParams params, final MiscNotificationFactory miscNotificationFactory) {
    // Remove the view if it was added before.
    remove(context, view);

    boolean added;
    try {
      // Display the overlay.
      getWindowManager(context).addView(view, params);

      added = true;
    } catch (final SecurityException e) {
      // A SecurityException may be thrown when the overlay permission is missing.
      boolean hasOverlayPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
      // Before Android M the overlay permission is granted at install time. A SecurityException
      // there, or one thrown while the permission is held, is only logged.
      if (hasOverlayPermission) {
        Timber.e(e);
      } else {
        // Show notification asking the user to grant overlay permission.
        final Notification notification = miscNotificationFactory.createMissingOverlayPermissionNotification();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The fixed id 4985 makes repeated failures replace a single notification instead of
        // stacking new ones.
        notificationManager.notify(NOTIFICATION_ID, notification);
      }

      added = false;
    } catch (final Exception e) {
      Timber.e(e);
      added = false;
    }
    return added;
  }

  /**
   * Removes the specified {@code View} from the window manager.
   */
  public static boolean remove(final Context context, final View view) {
    boolean removed;
    try {
      getWindowManager(context).removeView(view);
      removed = true;
    } catch (final IllegalArgumentException e) {
      // removeView throws IllegalArgumentException when the view is not attached. The remove call
      // at the start of addView hits this routinely, so it is logged only at debug level.
      Timber.d(e);
      removed = false;
    } catch (final Exception e) {
      Timber.e(e);
      removed = false;
    }
    return removed;
  }

  private static WindowManager getWindowManager(@NonNull final Context context) {
    return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
  }

  private WindowManagerUtils() {
    // Hide constructor
  }
}
