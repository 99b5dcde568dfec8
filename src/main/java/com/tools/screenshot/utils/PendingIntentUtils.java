package com.tools.screenshot.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.tools.screenshot.widget.ui.activities.ToggleScreenshotServiceActivity;

/**
 * Responsible for returning PendingIntent instances.
 */
public class PendingIntentUtils {
  private static int requestCode = 0;

  /**
   * @param context the context to be used.
   * @return a PendingIntent for the App Widget that starts {@link ToggleScreenshotServiceActivity}.
   */
  public static PendingIntent getAppWidgetPendingIntent(final Context context) {
    final Intent intent = new Intent(context, ToggleScreenshotServiceActivity.class);
    intent.addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_SINGLE_TOP
            | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_CLEAR_TASK
    );
    final int flags = PendingIntent.FLAG_UPDATE_CURRENT;
    // A new request code on each call keeps every PendingIntent separate. Equal intents with equal
    // codes would share one, and FLAG_UPDATE_CURRENT would overwrite its extras.
    return PendingIntent.getActivity(context, ++requestCode, intent, flags);
  }
}
