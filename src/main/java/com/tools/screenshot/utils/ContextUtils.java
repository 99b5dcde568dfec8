/*
 * Static helper that reads the orientation from a context's resources; the class cannot be
 * instantiated.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Responsible for reading the state of a context.
 */
public final class ContextUtils {

  /**
   * @return true when the current configuration of {@code context} is portrait.
   */
  public static boolean isOrientationPortrait(final Context context) {
    // Reads the configuration on each call, so it reflects the current one; square or undefined
    // orientations give false.
    return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
  }

  private ContextUtils() {
    // Hide constructor
  }
}
