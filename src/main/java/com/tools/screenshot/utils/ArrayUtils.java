/*
 * Delegates the array emptiness check to the ab.utils ArrayUtils of the same name; it has no state
 * and no instances.
 */
package com.tools.screenshot.utils;

import android.support.annotation.Nullable;

/**
 * Responsible for array checks.
 */
public final class ArrayUtils {

  /**
   * @return true when {@code array} is null or has no elements.
   */
  public static boolean isEmpty(@Nullable final Object[] array) {
    return ab.utils.ArrayUtils.isEmpty(array);
  }

  private ArrayUtils() {
    // Hide constructor
  }
}
