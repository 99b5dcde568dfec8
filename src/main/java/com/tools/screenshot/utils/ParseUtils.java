/*
 * Static helpers that parse stored text into numbers and booleans, falling back to a given default
 * instead of throwing.
 */
package com.tools.screenshot.utils;

import android.support.annotation.Nullable;

/**
 * Responsible for parsing text with a fallback value.
 */
public final class ParseUtils {

  /**
   * @return the integer in {@code text}, or {@code defaultValue} when it is null or not an integer.
   */
  public static int parseInt(@Nullable final String text, final int defaultValue) {
    try {
      // Integer.parseInt throws NumberFormatException for null as well, so the catch covers it.
      // For example, "12" gives 12 and "1.5" gives the default.
      return Integer.parseInt(text);
    } catch (final NumberFormatException e) {
      return defaultValue;
    }
  }

  /**
   * @return true for "true" and false for "false", ignoring case, and {@code defaultValue} for
   * anything else.
   */
  public static boolean parseBoolean(@Nullable final String text, final boolean defaultValue) {
    boolean value = defaultValue;
    // equalsIgnoreCase accepts null, so null text keeps the default.
    if ("true".equalsIgnoreCase(text)) {
      value = true;
    } else if ("false".equalsIgnoreCase(text)) {
      value = false;
    }
    return value;
  }

  private ParseUtils() {
    // Hide constructor
  }
}
