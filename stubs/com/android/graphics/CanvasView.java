// Stand-in for the Android-CanvasView drawing library (com.android.graphics; Maven coordinates not
// known), which no registry here serves: only the members this app calls.
package com.android.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Free-hand drawing by touch. Each finger stroke is one undo step; a new stroke drops the strokes
 * that were undone.
 */
public class CanvasView extends View {

    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    /** Number of strokes currently shown; strokes past it can be brought back by redo. */
    private int shown;

    private int baseColor = Color.WHITE;
    private int strokeColor = Color.BLACK;
    private float strokeWidth = 3F;

    private boolean moved;

    /**
     * Only this constructor exists, so the view can be built in code but not inflated from a
     * layout; the library's view also has the (Context, AttributeSet) constructor that inflation
     * calls.
     */
    public CanvasView(Context context) {
        super(context);
    }

    public void setBaseColor(int color) {
        baseColor = color;
        invalidate();
    }

    public void setPaintStrokeColor(int color) {
        strokeColor = color;
    }

    public void setPaintStrokeWidth(float width) {
        strokeWidth = width;
    }

    public void undo() {
        if (shown > 0) {
            shown--;
            invalidate();
        }
    }

    public void redo() {
        if (shown < paths.size()) {
            shown++;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(baseColor);
        for (int i = 0; i < shown; i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (shown == 0) {
                    return false;
                }
                Path path = paths.get(shown - 1);
                for (int i = 0; i < event.getHistorySize(); i++) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                path.lineTo(x, y);
                moved = true;
                break;
            case MotionEvent.ACTION_UP:
                if (shown == 0) {
                    return false;
                }
                // A tap without movement still leaves a dot.
                paths.get(shown - 1).lineTo(moved ? x : x + 0.1F, y);
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private void startStroke(float x, float y) {
        while (paths.size() > shown) {
            paths.remove(paths.size() - 1);
            paints.remove(paints.size() - 1);
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);

        Path path = new Path();
        path.moveTo(x, y);

        paths.add(path);
        paints.add(paint);
        shown = paths.size();
        moved = false;
    }
}
