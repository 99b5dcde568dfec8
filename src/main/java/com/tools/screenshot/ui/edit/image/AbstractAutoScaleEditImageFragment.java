/*
 * Lays out an edit view at the bitmap's exact pixel size and shrinks it visually to fit its
 * parent. consume sets the layout size from the bitmap. The layout listener added in onViewCreated
 * then recomputes the scale on every layout pass. The result is that touches and drawing on the
 * view stay in bitmap pixels whatever the screen size. getEditView must return the same view each
 * time, and that view's parent must already exist when layout happens.
 */
package com.tools.screenshot.ui.edit.image;

import ab.preferences.ISharedPreferences;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.tools.screenshot.analytics.Analytics;

import javax.inject.Inject;

/**
 * An edit step whose edit view is sized to the bitmap in pixels, so what it draws maps one to one
 * onto the image, and is scaled down to fit the room its parent has.
 */
public abstract class AbstractAutoScaleEditImageFragment extends ChangeReportingFragment
    implements BitmapConsumer, UnsavedChangesSource {
  @Inject Analytics analytics;
  @Inject ISharedPreferences preferences;

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The scale is recomputed on every layout, so it follows both new bitmaps and parent resizes.
    getEditView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override public void onLayoutChange(View v, int left, int top, int right, int bottom,
          int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View parent = (View) v.getParent();
        // The smaller of the two ratios keeps the whole view visible, and the cap of 1 means it
        // never grows. For example, a 2160 by 3840 view in a 1080 by 1600 parent gives min(1,
        // min(0.5, 0.4167)) = 0.4167. A view of zero width with a positive-width parent gives an
        // infinite width ratio, so the height ratio or 1 wins.
        float scale = Math.min(1F, Math.min((float) parent.getWidth() / v.getWidth(),
            (float) parent.getHeight() / v.getHeight()));
        v.setScaleX(scale);
        v.setScaleY(scale);
      }
    });
  }

  /**
   * Only the size changes here; the new layout pass fires the listener above, which applies the
   * scale.
   */
  @Override public void consume(@NonNull Bitmap bitmap) {
    View editView = getEditView();
    ViewGroup.LayoutParams params = editView.getLayoutParams();
    params.width = bitmap.getWidth();
    params.height = bitmap.getHeight();
    editView.setLayoutParams(params);
  }

  @NonNull abstract View getEditView();
}
