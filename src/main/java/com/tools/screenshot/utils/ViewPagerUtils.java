/*
 * Supplies a ViewPager page transformer that scales, fades and shifts each page according to its
 * offset from the centre.
 */
package com.tools.screenshot.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Responsible for view pager page animations.
 */
public final class ViewPagerUtils {

  /**
   * Smallest scale and alpha a visible page reaches; both are hit once a page is 0.15 of a page
   * width or more from the centre.
   */
  private static final float MIN_SCALE = 0.85f;
  private static final float MIN_ALPHA = 0.5f;

  /**
   * Pages leaving or entering the screen shrink and fade; the page in the middle is shown at full
   * size.
   */
  public static ViewPager.PageTransformer getZoomOutPageTransformer() {
    return new ViewPager.PageTransformer() {
      @Override
      public void transformPage(final View page, final float position) {
        // Off-screen pages only get alpha 0; their scale and translation keep whatever values were
        // last set.
        if (position < -1 || position > 1) {
          // The page is off-screen.
          page.setAlpha(0f);
        } else {
          final int pageWidth = page.getWidth();
          final int pageHeight = page.getHeight();
          // For position 0.1 the scale is max(0.85, 0.9) = 0.9, and the alpha below becomes 0.5 +
          // (0.05 / 0.15) * 0.5, about 0.67.
          final float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
          final float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
          // For a page 1000 wide and 2000 high at scale 0.9, the margins are 50 and 100, so the
          // shift below is 50 - 100 / 2 = 0.
          final float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;
          // Pulls the shrunk page towards the middle so the gap to its neighbour stays small.
          if (position < 0) {
            page.setTranslationX(horizontalMargin - verticalMargin / 2);
          } else {
            page.setTranslationX(-horizontalMargin + verticalMargin / 2);
          }
          page.setScaleX(scaleFactor);
          page.setScaleY(scaleFactor);
          page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
      }
    };
  }

  private ViewPagerUtils() {
    // Hide constructor
  }
}
