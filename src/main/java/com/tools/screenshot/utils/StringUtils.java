/*
 * Null-tolerant emptiness check for strings; only length zero is tested, so a string of spaces
 * counts as not empty.
 */
package com.tools.screenshot.utils;

import android.support.annotation.Nullable;

/**
 * Responsible for string checks.
 */
public final class StringUtils {

  /**
   * @return true when {@code text} is null or "".
   */
  public static boolean isEmpty(@Nullable final String text) {
    return text == null || text.isEmpty();
  }

  private StringUtils() {
    // Hide constructor
  }
}
