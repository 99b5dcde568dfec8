/*
 * Converts density-independent pixels to screen pixels using the display metrics of the given
 * context; for example, 16 dp becomes 32 px on a display whose density factor is 2.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Responsible for converting sizes between units.
 */
public final class SizeUtils {

  /**
   * @return {@code dp} density-independent pixels in pixels of the screen of {@code context}.
   */
  public static float convertDpToPixel(final float dp, final Context context) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }

  private SizeUtils() {
    // Hide constructor
  }
}
