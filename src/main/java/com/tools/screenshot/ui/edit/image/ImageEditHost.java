/*
 * Declares what an editing activity offers its fragments: bitmap supply and consumption, load
 * result callbacks, a progress dialog toggle, a deletion message, change flagging and exit.
 */
package com.tools.screenshot.ui.edit.image;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.tools.screenshot.ui.common.ImageResult;

interface ImageEditHost extends BitmapConsumer,
    BitmapProvider {
  void onBitmapLoaded(@NonNull Bitmap bitmap);
  void onBitmapLoadFailed();

  void showHideProgressDialog(boolean showOrHide);
  void showImageDeletedMessage(@NonNull ImageResult result);
  void setChanged();
  void exit();
}
