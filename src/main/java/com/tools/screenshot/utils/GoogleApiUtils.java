/*
 * Static helpers that check Google Play services and share an invite message; the class cannot be
 * instantiated.
 */
package com.tools.screenshot.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.tools.screenshot.R;

/**
 * Responsible for Google Play services features.
 */
public final class GoogleApiUtils {

  /**
   * @return true when Google Play services is installed, enabled and up to date.
   */
  public static boolean isAvailable(final Context context) {
    // Any result code other than SUCCESS, such as missing or out of date, counts as unavailable.
    return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
  }

  /**
   * Invites friends by sending {@code message} through an app the user chooses. The result comes
   * back to {@code activity} with {@code requestCode}.
   */
  public static void sendAppInvite(final Activity activity, final String message, final int requestCode) {
    // The invite is a plain text send intent, so it needs no Play services and reaches any app
    // that handles text/plain.
    final Intent intent = new Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, message);
    // The chooser is titled with the invite string, and the caller's request code comes back with
    // the result.
    activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.invite)), requestCode);
  }

  private GoogleApiUtils() {
    // Hide constructor
  }
}
