/*
 * Logs a message wrapped in a newly made exception, so Timber records the stack trace of the code
 * that called sendStacktrace; nothing is thrown to the caller.
 */
package com.tools.screenshot.utils;

import timber.log.Timber;

/**
 * Responsible for logging beyond what a plain {@link Timber} call gives.
 */
public final class TimberUtils {

  /**
   * Logs {@code message} as an error together with the stack trace of the caller, so the log
   * shows where the unexpected state was met.
   */
  public static void sendStacktrace(final String message) {
    Timber.e(new IllegalStateException(message));
  }

  private TimberUtils() {
    // Hide constructor
  }
}
