/*
 * Loads drawable resources and tints them, giving null instead of failing when the context is
 * null. getColoredDrawable and getColoredDrawableWithColorRes both load through loadDrawable and
 * tint through tintDrawable, while getIconDrawable resolves the theme's colorPrimary and hands it
 * to the ab.utils helper.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

import com.mikepenz.materialize.util.UIUtils;
import com.tools.screenshot.R;

/**
 * Responsible for loading and coloring drawable.
 */

public class DrawableUtils {
  /**
   * Creates a drawable based on the primary color scheme.
   */
  @Nullable
  public static Drawable getIconDrawable(@Nullable final Context context, @DrawableRes int drawableRes) {
    // A null context skips the theme lookup, so a null color is passed along.
    final Integer primaryColor = context != null ? UIUtils.getThemeColor(context, R.attr.colorPrimary) : null;
    return ab.utils.DrawableUtils.getColoredWithActualColor(context, drawableRes, primaryColor);
  }

  /**
   * Creates a colored drawable using the specified {@code drawableRes} and {@code color}.
   */
  @Nullable
  public static Drawable getColoredDrawable(@Nullable final Context context,
                                            @DrawableRes final int drawableRes,
                                            final int color) {
    final Drawable drawable = loadDrawable(context, drawableRes);
    return tintDrawable(drawable, color);
  }

  /**
   * Creates a colored drawable using the specified {@code drawableRes} and color resource
   * {@code colorRes}.
   */
  @Nullable
  public static Drawable getColoredDrawableWithColorRes(@Nullable final Context context,
                                                        @DrawableRes final int drawableRes,
                                                        @ColorRes final int colorRes) {
    final Drawable drawable = loadDrawable(context, drawableRes);
    // The color resource is resolved only when a context exists; with no context the drawable is
    // also null, so null is returned.
    final Integer color = context != null ? ContextCompat.getColor(context, colorRes) : null;
    return tintDrawable(drawable, color);
  }

  @Nullable
  private static Drawable loadDrawable(@Nullable final Context context, @DrawableRes final int drawableRes) {
    return context != null ? ContextCompat.getDrawable(context, drawableRes) : null;
  }

  @Nullable
  private static Drawable tintDrawable(@Nullable final Drawable drawable, @Nullable final Integer color) {
    // A null drawable gives null; a null color returns the loaded drawable untinted.
    Drawable coloredDrawable = null;
    if (drawable != null) {
      coloredDrawable = drawable;

      if (color != null) {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        coloredDrawable = DrawableCompat.wrap(coloredDrawable.mutate());
        DrawableCompat.setTint(coloredDrawable, color);
        // SRC_IN keeps the image's alpha and replaces its colors with the tint, so the icon shape
        // becomes one flat color.
        DrawableCompat.setTintMode(coloredDrawable, PorterDuff.Mode.SRC_IN);
      }
    }
    return coloredDrawable;
  }

  private DrawableUtils() {
    // Hide constructor
  }
}
