// Stand-in for the xiaopo sticker view (com.xiaopo.flying:sticker), which no registry here serves:
// only the members this app calls.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Text drawn centered in its own box. resizeText picks the largest text size, between a minimum
 * and a maximum, at which the longest line fits 80% of the screen width; longer text wraps.
 */
public class TextSticker extends Sticker {

    private static final float MAX_TEXT_SIZE_SP = 40F;
    private static final float MIN_TEXT_SIZE_SP = 12F;

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float maxTextSize;
    private final float minTextSize;
    private final int maxWidth;
    private final int padding;
    private String text = "";
    private StaticLayout layout;

    public TextSticker(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MAX_TEXT_SIZE_SP, metrics);
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, metrics);
        maxWidth = Math.max(1, Math.round(metrics.widthPixels * 0.8F));
        padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics));
        paint.setTextSize(maxTextSize);
    }

    public void setText(String text) {
        this.text = text != null ? text : "";
        layout = null;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        layout = null;
    }

    /**
     * The library shrinks text to fit the sticker's drawable box. This stub has no drawable, so it
     * fits the text against a width taken from the screen instead.
     */
    public void resizeText() {
        float size = maxTextSize;
        paint.setTextSize(size);
        while (size > minTextSize && widestLine() > maxWidth) {
            size = Math.max(minTextSize, size - 1F);
            paint.setTextSize(size);
        }
        layout = null;
    }

    @Override
    int getWidth() {
        return layout().getWidth() + 2 * padding;
    }

    @Override
    int getHeight() {
        return layout().getHeight() + 2 * padding;
    }

    @Override
    void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(padding, padding);
        layout().draw(canvas);
        canvas.restore();
    }

    private float widestLine() {
        float widest = 0F;
        for (String line : text.split("\n", -1)) {
            widest = Math.max(widest, paint.measureText(line));
        }
        return widest;
    }

    private StaticLayout layout() {
        if (layout == null) {
            int width = (int) Math.ceil(Math.min(widestLine(), maxWidth));
            layout = new StaticLayout(text, paint, Math.max(1, width),
                    Layout.Alignment.ALIGN_CENTER, 1F, 0F, false);
        }
        return layout;
    }
}
