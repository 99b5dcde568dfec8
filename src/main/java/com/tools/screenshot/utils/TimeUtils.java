/*
 * Turns a duration in any TimeUnit into text for the user, either as a clock through Android's
 * DateUtils or as unit words built from whole seconds.
 */
package com.tools.screenshot.utils;

import android.support.annotation.NonNull;
import android.text.format.DateUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Responsible for showing durations.
 */
public final class TimeUtils {

  /**
   * Formats a duration as a clock, e.g. "01:05" for 65 seconds and "1:01:05" from an hour on.
   * Parts of a second are dropped.
   */
  @NonNull
  public static String formatDuration(final long duration, @NonNull final TimeUnit unit) {
    return DateUtils.formatElapsedTime(unit.toSeconds(duration));
  }

  /**
   * Formats a duration in words of units, e.g. "1h 1m 5s", "1m 5s" or "5s". Leading zero units are
   * left out. Parts of a second are dropped.
   */
  @NonNull
  public static String getReadableDuration(final long duration, @NonNull final TimeUnit unit) {
    // toSeconds truncates, so 1999 milliseconds count as 1 second; hours are not wrapped, so 90000
    // seconds give "25h 0m 0s".
    final long seconds = unit.toSeconds(duration);
    final long hours = TimeUnit.SECONDS.toHours(seconds);
    final long minutes = TimeUnit.SECONDS.toMinutes(seconds) % 60;
    // For 3725 seconds: hours is 1, minutes is 62 % 60 = 2 and secs is 5, so the first branch
    // gives "1h 2m 5s".
    final long secs = seconds % 60;
    final String readable;
    if (hours > 0) {
      readable = String.format(Locale.getDefault(), "%dh %dm %ds", hours, minutes, secs);
    } else if (minutes > 0) {
      readable = String.format(Locale.getDefault(), "%dm %ds", minutes, secs);
    } else {
      readable = String.format(Locale.getDefault(), "%ds", secs);
    }
    return readable;
  }

  private TimeUtils() {
    // Hide constructor
  }
}
