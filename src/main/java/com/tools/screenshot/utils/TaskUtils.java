/*
 * Reads the value of a bolts task and turns failure and cancellation into null, so callers need
 * one null check; a faulted task also has its error logged through Timber.
 */
package com.tools.screenshot.utils;

import android.support.annotation.Nullable;

import bolts.Task;

import timber.log.Timber;

/**
 * Responsible for reading the outcome of bolts tasks.
 */
public final class TaskUtils {

  /**
   * @return the result of a completed {@code task}, or null when it faulted (the error is logged)
   * or was cancelled.
   */
  @Nullable
  public static <T> T getResult(final Task<T> task) {
    T result = null;
    if (task.isFaulted()) {
      Timber.e(task.getError());
    } else if (!task.isCancelled()) {
      result = task.getResult();
    }
    return result;
  }

  private TaskUtils() {
    // Hide constructor
  }
}
