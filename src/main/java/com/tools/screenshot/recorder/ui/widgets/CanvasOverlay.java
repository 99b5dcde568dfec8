/*
 * Lays a full-screen drawing surface in a fixed position over the display so the user can sketch
 * in a chosen colour. createView measures the real display size, which getWidth and getHeight then
 * report, and creates the CanvasView. setupView sets a transparent base, the start colour and a
 * stroke width of 10, and routes touches to the canvas. undo, redo and setColor forward to that
 * canvas, so they rely on createView having run first.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.android.graphics.CanvasView;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.widgets.AbstractOverlayManager;

public class CanvasOverlay extends AbstractOverlayManager {

    private int overlayWidth;

    @NonNull @Override protected String keyPosX() {
        return "";
    }

    @NonNull @Override protected String keyPosY() {
        return "";
    }

    private int overlayHeight;

    private CanvasView canvasView;

    private int color;

    public CanvasOverlay(Service service, @NonNull MiscNotificationFactory miscNotificationFactory, @ColorInt int startColor) {
        super(service, miscNotificationFactory);

        color = startColor;
        setMoveable(false);
    }

    @Override public int getWidth() {
        return overlayWidth;
    }

    @Override public int getHeight() {
        return overlayHeight;
    }

    public void undo() {
        canvasView.undo();
    }

    public void redo() {
        canvasView.redo();
    }

    public void setColor(@ColorInt int c) {
        // Changes only the live canvas; the color field used by setupView keeps the start colour.
        canvasView.setPaintStrokeColor(c);
    }

    /**
     * JELLY_BEAN_MR1 is the level that provides getRealMetrics.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1) @NonNull
    @Override protected View createView(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics include the system bar areas, so the overlay spans the whole physical
        // screen and not just the app area.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        overlayWidth = displayMetrics.widthPixels;
        overlayHeight = displayMetrics.heightPixels;
        canvasView = new CanvasView(context);
        return canvasView;
    }

    @SuppressLint("ClickableViewAccessibility") @Override protected void setupView(View view) {
        super.setupView(view);

        canvasView.setBaseColor(Color.TRANSPARENT);
        canvasView.setPaintStrokeColor(color);
        canvasView.setPaintStrokeWidth(10);
        // Touches go to the canvas's own onTouchEvent, and returning its result tells the system
        // whether the event was consumed.
        canvasView.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return canvasView.onTouchEvent(event);
            }
        });
    }


}
