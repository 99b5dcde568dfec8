// Stand-in for the xiaopo sticker view (com.xiaopo.flying:sticker), which no registry here serves:
// only the members this app calls.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;

/**
 * Something drawn over a StickerView at a position the user can drag.
 */
public abstract class Sticker {

    /** Top-left corner in the view's coordinates. */
    float left;
    float top;

    abstract int getWidth();

    abstract int getHeight();

    /** Draws the sticker with its top-left corner at (0, 0). */
    abstract void draw(Canvas canvas);

    /**
     * This is a plain box test at left and top. The library's sticker hit-tests through a matrix
     * that can scale and rotate.
     */
    boolean contains(float x, float y) {
        return x >= left && x <= left + getWidth() && y >= top && y <= top + getHeight();
    }
}
