/*
 * A single callback that hands the preview its bitmaps and whether to lay them out horizontally.
 */
package com.tools.screenshot.editing.ui.activities;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

/**
 * Shows the loaded bitmaps merged, one below the other or side by side.
 */
interface PreviewView {
    void add(@NonNull Bitmap[] bitmaps, boolean horizontally);
}
