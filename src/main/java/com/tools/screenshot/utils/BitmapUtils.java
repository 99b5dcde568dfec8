/*
 * Static helper for cropping bitmaps to a square; the class cannot be instantiated.
 */
package com.tools.screenshot.utils;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

/**
 * Responsible for bitmap transformations.
 */
public final class BitmapUtils {

  /**
   * Crops the centre square of {@code bitmap}, whose side is the bitmap's shorter side. A bitmap
   * that is already square is returned as is.
   */
  @NonNull
  public static Bitmap createSquareBitmap(@NonNull final Bitmap bitmap) {
    final int width = bitmap.getWidth();
    final int height = bitmap.getHeight();
    final int size = Math.min(width, height);
    // The offsets centre the crop: for 1080x1920, size is 1080 and the crop starts at (0, 420). An
    // odd difference rounds the offset down.
    return Bitmap.createBitmap(bitmap, (width - size) / 2, (height - size) / 2, size, size);
  }

  private BitmapUtils() {
    // Hide constructor
  }
}
