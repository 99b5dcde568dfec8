/*
 * Marks an editor that supplies a bitmap and reports pending edits.
 */
package com.tools.screenshot.ui.edit.image;

interface UnsavedChangesSource extends BitmapProvider {
  boolean hasUnsavedChanges();
}
