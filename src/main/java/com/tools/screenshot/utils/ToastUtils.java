/*
 * Shows a string resource as a toast for the short or long system duration; each call creates and
 * shows a new Toast with the given context.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Responsible for showing toasts.
 */
public final class ToastUtils {

  public static void showShortToast(final Context context, @StringRes final int message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }

  public static void showLongToast(final Context context, @StringRes final int message) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
  }

  private ToastUtils() {
    // Hide constructor
  }
}
