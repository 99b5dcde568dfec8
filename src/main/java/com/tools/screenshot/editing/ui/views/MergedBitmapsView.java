/*
 * Lays a list of bitmaps end to end, top to bottom in portrait and left to right otherwise, and
 * can render the whole strip into one new bitmap. add appends images and recalculateSize derives
 * the content size from them. onMeasure clamps that size to the parent's limits and replaces any
 * image too large along the cross axis with a scaled copy. onDraw then stacks the images from the
 * origin. The list, the orientation flag and the width and height fields are state that each of
 * these steps reads or rewrites.
 */
package com.tools.screenshot.editing.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Viewer which attempts to be a good linear layout and drawer of a set of
 * bitmaps.
 */
public class MergedBitmapsView extends View {
	/**
	 * Images in draw order; onMeasure may swap entries for scaled copies.
	 */
	private final List<Bitmap> bitmaps = new ArrayList<>();
	private boolean orientationPortrait = true;
	/**
	 * Content size in pixels: set by recalculateSize, then possibly overwritten from the measure
	 * spec in onMeasure.
	 */
	private int width = 0;
	private int height = 0;

	public MergedBitmapsView(Context context) {
		super(context);
	}

	public MergedBitmapsView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public MergedBitmapsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * A null or empty array is only logged and leaves the view unchanged; otherwise the images go
	 * after any already added.
	 */
	public void add(Bitmap[] someBitmaps) {
		if (someBitmaps == null || someBitmaps.length == 0) {
			Timber.e("must provide some bitmaps");
		} else {
			bitmaps.addAll(Arrays.asList(someBitmaps));
			recalculateSize();
			requestLayout();
		}
	}

	@Nullable
	public Bitmap getBitmap() {
		Bitmap bitmap = null;

		// A zero size, as before any add, yields null rather than calling createBitmap, which
		// rejects zero dimensions.
		if (width > 0 && height > 0) {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// Gives the view bounds matching the content size before drawing it into the offscreen
			// canvas.
			layout(0 , 0 , width, height);
			draw(canvas);
		}

		return bitmap;
	}

	/**
	 * Does not recompute width and height; they follow the new orientation only after the next add
	 * or a scaling pass in onMeasure.
	 */
	public void setOrientationPortrait(boolean orientationPortrait) {
		this.orientationPortrait = orientationPortrait;
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int maxWidth = MeasureSpec.getSize(widthMeasureSpec);

		if (widthMode == MeasureSpec.EXACTLY) {
			width = maxWidth;
		} else if (widthMode == MeasureSpec.AT_MOST && width > maxWidth) {
			width = maxWidth;
		}

		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		final int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

		if (heightMode == MeasureSpec.EXACTLY) {
			height = maxHeight;
		} else if (heightMode == MeasureSpec.AT_MOST && height > maxHeight) {
			height = maxHeight;
		}

		final int size = bitmaps.size();
		boolean recalculateSize = false;
		for (int i = 0; i < size; i++) {
			final Bitmap bitmap = bitmaps.get(i);
			Boolean shrinkToWidth = null;

			// Only the cross axis is checked: in portrait a bitmap wider than width is scaled, in
			// landscape one taller than height.
			if (orientationPortrait) {
				if (bitmap.getWidth() > width) {
					shrinkToWidth = true;
				}
			} else {
				if (bitmap.getHeight() > height) {
					shrinkToWidth = false;
				}
			}

			if (shrinkToWidth != null) {
				Matrix matrix = new Matrix();

				RectF from = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
				// CENTER keeps the aspect ratio: a 200x80 image with width 150 scales by
				// min(150/200, 80/80) = 0.75 to 150x60.
				if (shrinkToWidth) {
					RectF to = new RectF(0, 0, width, bitmap.getHeight());
					matrix.setRectToRect(from, to, Matrix.ScaleToFit.CENTER);
				} else {
					RectF to = new RectF(0, 0, bitmap.getWidth(), height);
					matrix.setRectToRect(from, to, Matrix.ScaleToFit.CENTER);
				}

				Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
						matrix, true);

				// The scaled copy replaces the entry, so later measure passes see the smaller
				// image and leave it alone.
				bitmaps.set(i, scaledBitmap);
				recalculateSize = true;
			}
		}

		// Size is rebuilt from the scaled images; in portrait, a 100x50 image plus the 150x60 copy
		// gives 150x110.
		if (recalculateSize) {
			recalculateSize();
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int x = 0;
		int y = 0;
		for (Bitmap current : bitmaps) {
			canvas.drawBitmap(current, x, y, null);

			// Each image starts where the previous one ended along the stacking axis.
			if (orientationPortrait) { 	y += current.getHeight();}
			else  						{ x += current.getWidth();}
		}
	}

	private void recalculateSize() {
		width = 0;
		height = 0;

		for (Bitmap current : bitmaps) {
			if (orientationPortrait) {
				if (current.getWidth() > width) {
					width = current.getWidth();
				}

				height += current.getHeight();
			} else {
				if (current.getHeight() > height) {
					height = current.getHeight();
				}

				width += current.getWidth();
			}
		}

		requestLayout();
	}

}
