/*
 * Shows a loaded bitmap with a crop frame over it and hands out the cropped part. consume writes
 * into the view, so it must run after onCreateView; it resets the frame to the whole bitmap. Each
 * drag then narrows the frame and calls markChanged. bitmap() and hasUnsavedChanges read the same
 * frame, so a frame that was never moved counts as no change.
 */
package com.tools.screenshot.ui.edit.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.ui.DaggerUIComponent;

import javax.inject.Inject;

/**
 * Crops the bitmap to a frame the user drags over it. bitmap() returns the part inside the frame.
 */
public class CropFragment extends ChangeReportingFragment
    implements BitmapConsumer, UnsavedChangesSource {
  @Inject Analytics analytics;
  private CropView cropView;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Builds a fresh component on each onCreate and injects only analytics, which must be set
    // before the log call below.
    DaggerUIComponent.builder()
        .applicationModule(new ApplicationModule(getActivity()))
        .build()
        .inject(this);
    analytics.logContentView("screen", "crop_image");
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    cropView = new CropView(getActivity());
    return cropView;
  }

  @Override public void consume(@NonNull Bitmap bitmap) {
    cropView.bitmap = bitmap;
    // The frame uses exclusive right and bottom edges. A 1080x1920 bitmap gives (0,0,1080,1920),
    // so width and height match the bitmap and hasUnsavedChanges stays false until a drag.
    cropView.crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    cropView.invalidate();
  }

  @Nullable @Override public Bitmap bitmap() {
    Rect crop = cropView.crop;
    // createBitmap takes x, y, width and height. The touch clamps keep the frame inside the bitmap
    // and at least 1x1, so these arguments stay in range.
    return cropView.bitmap == null ? null
        : Bitmap.createBitmap(cropView.bitmap, crop.left, crop.top, crop.width(), crop.height());
  }

  @Override public boolean hasUnsavedChanges() {
    Bitmap bitmap = cropView.bitmap;
    return bitmap != null
        && (cropView.crop.width() != bitmap.getWidth() || cropView.crop.height() != bitmap.getHeight());
  }

  /**
   * Shows the bitmap fitted to the view with the frame over it. A touch takes the frame's corner
   * nearest to it and drags that corner; the frame stays inside the bitmap and at least a pixel
   * wide.
   */
  private final class CropView extends View {
    /** In bitmap pixels. */
    final Rect crop = new Rect();
    @Nullable Bitmap bitmap;
    /**
     * Maps bitmap pixels to view pixels. fit rebuilds it on every draw and every touch so it
     * follows size changes, and inverse maps touches back.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private final float[] point = new float[2];
    /**
     * Which corner the current gesture drags. It is chosen on ACTION_DOWN and kept for the moves
     * that follow.
     */
    private boolean right;
    private boolean bottom;

    CropView(Context context) {
      super(context);
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(Color.WHITE);
      // Gives a 2dp stroke, e.g. density 3 gives a 6-pixel line.
      paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override protected void onDraw(Canvas canvas) {
      if (bitmap == null) return;
      fit(bitmap);
      canvas.drawBitmap(bitmap, matrix, null);
      // frame is reused on each draw: the integer crop is copied in and mapped into view
      // coordinates.
      frame.set(crop);
      matrix.mapRect(frame);
      canvas.drawRect(frame, paint);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
      if (bitmap == null) return false;
      fit(bitmap);
      // Touches arrive in view pixels, and mapping them through the inverse turns them into bitmap
      // pixels.
      matrix.invert(inverse);
      point[0] = event.getX();
      point[1] = event.getY();
      inverse.mapPoints(point);
      // Clamps to [0, width], not width - 1, because right is exclusive. On a 1000-wide bitmap, a
      // touch at x = 1040 becomes 1000, so the full right edge can be reached.
      int x = Math.max(0, Math.min(bitmap.getWidth(), Math.round(point[0])));
      int y = Math.max(0, Math.min(bitmap.getHeight(), Math.round(point[1])));

      if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
        // Splits the frame at its center. With a frame of (0,0,1000,2000), a touch at (700,300)
        // picks the top-right corner.
        right = x > crop.centerX();
        bottom = y > crop.centerY();
      } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
        if (right) {
          // Each edge stops one pixel short of the edge opposite it. With left at 400, dragging
          // right to 350 sets right to 401, so the width never drops below 1.
          crop.right = Math.max(x, crop.left + 1);
        } else {
          crop.left = Math.min(x, crop.right - 1);
        }
        if (bottom) {
          crop.bottom = Math.max(y, crop.top + 1);
        } else {
          crop.top = Math.min(y, crop.bottom - 1);
        }
        invalidate();
        markChanged();
      }
      // Other actions such as ACTION_UP change nothing, but the method still returns true so the
      // view keeps receiving the gesture.
      return true;
    }

    /**
     * Maps the bitmap onto the view, centered at the largest size that fits.
     */
    private void fit(Bitmap bitmap) {
      // CENTER keeps the aspect ratio. A 1000x2000 bitmap in a 500x500 view scales by 0.25 to
      // 250x500 and is offset 125 on x.
      matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
          new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
    }
  }
}
