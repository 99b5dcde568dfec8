// Stand-in for the xiaopo sticker view (com.xiaopo.flying:sticker), which no registry here serves:
// only the members this app calls.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds its child views (the image) and draws stickers over them. A sticker is added centered and
 * can be dragged with one finger; a touch that does not move is a click. createBitmap renders the
 * children and the stickers into a bitmap the size of the view.
 */
public class StickerView extends FrameLayout {

    /**
     * The stub only ever calls onStickerClicked and onStickerDragFinished. The library also
     * reports delete, zoom, flip and double tap through this interface.
     */
    public interface OnStickerOperationListener {
        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    /** Stickers added before the view had a size; they are centered at the next layout. */
    private final List<Sticker> toCenter = new ArrayList<>();
    private final int touchSlop;
    private OnStickerOperationListener listener;

    private Sticker dragged;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            center(sticker);
        } else {
            toCenter.add(sticker);
        }
        invalidate();
    }

    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0 && getHeight() > 0) {
            for (Sticker sticker : toCenter) {
                center(sticker);
            }
            toCenter.clear();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.translate(sticker.left, sticker.top);
            sticker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN
                && findSticker(event.getX(), event.getY()) != null;
    }

    /**
     * This stub handles a one-finger drag only. The library's view also pinch-zooms and rotates
     * stickers and shows corner icons for them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = findSticker(x, y);
                if (dragged == null) {
                    return false;
                }
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged == null) {
                    return false;
                }
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    dragged.left += x - lastX;
                    dragged.top += y - lastY;
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged == null) {
                    return false;
                }
                Sticker sticker = dragged;
                dragged = null;
                if (listener != null) {
                    if (dragging) {
                        listener.onStickerDragFinished(sticker);
                    } else {
                        listener.onStickerClicked(sticker);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                return true;
            default:
                return dragged != null;
        }
    }

    /** The topmost sticker under the point, or null. */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private void center(Sticker sticker) {
        sticker.left = (getWidth() - sticker.getWidth()) / 2F;
        sticker.top = (getHeight() - sticker.getHeight()) / 2F;
    }
}
