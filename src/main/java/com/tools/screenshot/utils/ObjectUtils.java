/*
 * Static helper that turns an intent into a readable string that includes its extras; the class
 * cannot be instantiated.
 */
package com.tools.screenshot.utils;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Responsible for describing objects in logs and error messages.
 */
public final class ObjectUtils {

  /**
   * Describes {@code intent} with its extras, e.g.
   * "Intent { act=a } extras={ key=value }". A null intent gives "null".
   */
  @NonNull
  public static String getString(@Nullable final Intent intent) {
    if (intent == null) {
      return "null";
    }
    final StringBuilder builder = new StringBuilder(intent.toString());
    // When the intent has no extras, only intent.toString() is returned.
    final Bundle extras = intent.getExtras();
    if (extras != null) {
      builder.append(" extras={");
      for (final String key : extras.keySet()) {
        // Values go through StringBuilder.append(Object), so a null value prints as null.
        builder.append(' ').append(key).append('=').append(extras.get(key));
      }
      builder.append(" }");
    }
    return builder.toString();
  }

  private ObjectUtils() {
    // Hide constructor
  }
}
