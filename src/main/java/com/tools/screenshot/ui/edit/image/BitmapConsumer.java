/*
 * Declares a single callback that receives a non-null bitmap.
 */
package com.tools.screenshot.ui.edit.image;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

interface BitmapConsumer {
  void consume(@NonNull Bitmap bitmap);
}
