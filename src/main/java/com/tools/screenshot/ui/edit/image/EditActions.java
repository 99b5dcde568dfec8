/*
 * Declares the editing screen's operations: loading a bitmap from an intent using display metrics,
 * saving with optional exit, deleting the image, showing actions for the original, and banner ad
 * lifecycle.
 */
package com.tools.screenshot.ui.edit.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

interface EditActions {
  void loadBannerAd(LinearLayout adContainer);
  void loadBitmap(Intent intent, DisplayMetrics metrics);

  void save(FragmentManager fragmentManager, @NonNull Bitmap bitmap, boolean exit);
  void deleteImage();
  void showActionsForOriginalImage(FragmentManager fm, boolean delayInit);

  void pauseBannerAd();
  void resumeBannerAd();
  void destroyBannerAd();
}
