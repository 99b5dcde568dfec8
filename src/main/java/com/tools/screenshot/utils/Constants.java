package com.tools.screenshot.utils;

/**
 * Used for keeping constants accessible across the app.
 */

public class Constants {
  /**
   * Intent extra keys. Each value equals its constant name.
   */
  public static final String EXTRA_IMAGES_ADDED = "EXTRA_IMAGES_ADDED";
  public static final String EXTRA_IMAGES_DELETED = "EXTRA_IMAGES_DELETED";
}
