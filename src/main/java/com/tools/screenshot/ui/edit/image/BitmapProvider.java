/*
 * Supplies a bitmap on demand, which may be null when none is available.
 */
package com.tools.screenshot.ui.edit.image;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

interface BitmapProvider {
  @Nullable Bitmap bitmap();
}
