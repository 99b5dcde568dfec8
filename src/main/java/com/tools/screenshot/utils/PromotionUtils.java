package com.tools.screenshot.utils;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Responsible for promoting the app by advertising the business's social media pages and
 * other apps.
 */
public class PromotionUtils {

  /**
   * Views the app's Facebook page.
   */
  public static void viewFacebookPage(final Context context) {
    // Opens only if some app can view the link. Otherwise nothing happens, and the same holds for
    // the pages below.
    final String urlString = "https://www.facebook.com/sample.page";
    IntentUtils.viewWebPage(context, urlString);
  }

  /**
   * Views the app's Twitter page.
   */
  public static void viewTwitterPage(final Context context) {
    final String urlString = "https://twitter.com/SamplePage";
    IntentUtils.viewWebPage(context, urlString);
  }

  /**
   * Views the app's Google+ page.
   */
  public static void viewGooglePlusPage(final Context context) {
    final String urlString = "https://plus.google.com/u/2/+SamplePage";
    IntentUtils.viewWebPage(context, urlString);
  }

  /**
   * Views App Locker app for more information.
   */
  public static void viewAppLocker(@NonNull final Context context) {
    // Opened through a market Uri, so it needs an app that handles the market scheme.
    final String appPackageString = "com.example.security";
    IntentUtils.viewAndroidAppInPlayStore(context, appPackageString);
  }
}
