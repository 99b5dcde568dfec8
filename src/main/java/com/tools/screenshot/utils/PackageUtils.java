/*
 * Static helpers that ask the package manager about this app's version and about other packages;
 * the class cannot be instantiated.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

/**
 * Responsible for information about installed packages.
 */
public final class PackageUtils {

  /**
   * @return this app's version name, or an empty string when it can't be read.
   */
  public static String getVersion(final Context context) {
    return ab.utils.PackageUtils.getVersion(context);
  }

  /**
   * @return the intent that launches {@code packageName}, or null when it is not installed or has
   * no launcher activity.
   */
  @Nullable
  public static Intent getLaunchIntent(final Context context, final String packageName) {
    return context.getPackageManager().getLaunchIntentForPackage(packageName);
  }

  /**
   * Returns true when getPackageInfo finds the package. Only NameNotFoundException is turned into
   * false, so a package without a launcher activity still counts as installed.
   */
  public static boolean isPackageInstalled(final Context context, final String packageName) {
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (final PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  private PackageUtils() {
    // Hide constructor
  }
}
