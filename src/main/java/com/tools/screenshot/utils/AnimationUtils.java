/*
 * Holds a single static helper for layout transitions; the class cannot be instantiated.
 */
package com.tools.screenshot.utils;

import android.animation.LayoutTransition;
import android.os.Build;
import android.view.ViewGroup;

/**
 * Responsible for layout animations.
 */
public final class AnimationUtils {

  /**
   * Animates the children of {@code viewGroup} when their bounds change, not only when they are
   * added or removed. A view group without a layout transition gets a new one.
   */
  public static void enableChangingTransition(final ViewGroup viewGroup) {
    LayoutTransition transition = viewGroup.getLayoutTransition();
    // An existing transition is reused, so its other settings are kept.
    if (transition == null) {
      transition = new LayoutTransition();
      viewGroup.setLayoutTransition(transition);
    }
    // enableTransitionType exists only from API 16, so older devices keep the default transition
    // without CHANGING.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      transition.enableTransitionType(LayoutTransition.CHANGING);
    }
  }

  private AnimationUtils() {
    // Hide constructor
  }
}
