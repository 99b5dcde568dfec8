/*
 * Returns the bold or regular style of the system sans-serif family by asking Typeface.create for
 * that family name with the matching style constant.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Responsible for the app's typefaces. Roboto is the system's "sans-serif" family, so no font file
 * is shipped.
 */
public final class TypefaceUtils {

  public static Typeface getRobotoBold(final Context context) {
    return Typeface.create("sans-serif", Typeface.BOLD);
  }

  public static Typeface getRobotoRegular(final Context context) {
    return Typeface.create("sans-serif", Typeface.NORMAL);
  }

  private TypefaceUtils() {
    // Hide constructor
  }
}
