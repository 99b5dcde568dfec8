/*
 * Base for floating overlay views run from a service: attach() builds the subclass's view,
 * installs the touch listener and adds it as a window, and detach() or destroy() removes it. The
 * listener turns a press into either a drag, which moves the window and on release saves its
 * position in default shared preferences under the subclass's keys, or a click passed to
 * onViewClicked. createParams reads those keys back, so a moveable overlay reappears where it was
 * left.
 */
package com.tools.screenshot.widgets;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.utils.WindowManagerUtils;

/**
 * Shows one view in its own overlay window on top of other apps. A movable overlay can be dragged,
 * and its position is kept under keyPosX/keyPosY; a tap that does not drag is reported to
 * onViewClicked.
 */
public abstract class AbstractOverlayManager {

    protected final Service service;
    private final MiscNotificationFactory miscNotificationFactory;
    private final SharedPreferences preferences;
    /**
     * When false, the window opens at the top-left corner without reading saved coordinates and no
     * touch drags, so every release counts as a click. Dragging reads it on each touch, but the
     * position only on the next attach().
     */
    private boolean moveable = true;
    /**
     * Non-null only between attach() and detach(); used to remove the old window before a new one
     * is added.
     */
    @Nullable private View view;
    /**
     * Replaced on every attach(); the touch listener reads and changes this same object, so its x
     * and y are what updateViewLayout applies.
     */
    private WindowManager.LayoutParams params;

    /**
     * Builds nothing yet: the view is created on attach, after subclasses have been set up.
     */
    public AbstractOverlayManager(@NonNull Service service, @NonNull MiscNotificationFactory miscNotificationFactory) {
        this.service = service;
        this.miscNotificationFactory = miscNotificationFactory;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(service);
    }

    public void setMoveable(boolean moveable) {
        this.moveable = moveable;
    }

    /**
     * Creates the view, sets it up and adds it as an overlay window, replacing one shown before.
     */
    public void attach() {
        // Removing the previous view first keeps repeated attach() calls from stacking windows.
        if (view != null) {
            WindowManagerUtils.remove(service, view);
        }
        view = createView(service);
        setupView(view);
        params = createParams();
        WindowManagerUtils.addView(service, view, params, miscNotificationFactory);
    }

    public void detach() {
        if (view != null) {
            WindowManagerUtils.remove(service, view);
            view = null;
        }
    }

    public void destroy() {
        detach();
    }

    @NonNull
    protected abstract View createView(Context context);

    @NonNull
    protected abstract String keyPosX();

    @NonNull
    protected abstract String keyPosY();

    @SuppressLint("ClickableViewAccessibility")
    protected void setupView(View view) {
        view.setOnTouchListener(touchListener);
    }

    protected void onViewClicked() {
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * A window of getWidth x getHeight at the saved position, counted from the top-left corner. It
     * never takes focus, so key input stays with the app beneath.
     */
    @NonNull
    protected WindowManager.LayoutParams createParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(getWidth(), getHeight(), WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.START | Gravity.TOP;
        if (moveable) {
            // With nothing saved both default to 0, the top-left corner.
            params.x = preferences.getInt(keyPosX(), 0);
            params.y = preferences.getInt(keyPosY(), 0);
        }
        return params;
    }

    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        // Per-gesture state, reset on every ACTION_DOWN: the window position and raw finger
        // position at the press, and whether this press has turned into a drag.
        private int startX;
        private int startY;
        private float downX;
        private float downY;
        private boolean dragged;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startX = params.x;
                    startY = params.y;
                    // Raw screen coordinates are used because the view moves with its window, so
                    // coordinates relative to the view would shift under the finger while
                    // dragging.
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragged = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) (event.getRawX() - downX);
                    int dy = (int) (event.getRawY() - downY);
                    int slop = ViewConfiguration.get(service).getScaledTouchSlop();
                    // With a slop of 16: pressed at raw x 100 with the window at x 10, a move to
                    // 130 gives dx 30 > 16, so the drag starts and params.x becomes 40. Once
                    // dragged, small moves also follow the finger.
                    if (moveable && (dragged || Math.abs(dx) > slop || Math.abs(dy) > slop)) {
                        dragged = true;
                        params.x = startX + dx;
                        params.y = startY + dy;
                        ((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(v, params);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragged) {
                        // The position is saved only at the end of a drag, not on each move;
                        // apply() writes in the background.
                        preferences.edit().putInt(keyPosX(), params.x).putInt(keyPosY(), params.y).apply();
                    } else {
                        onViewClicked();
                    }
                    return true;
                default:
                    // Other actions, including ACTION_CANCEL, are not consumed and reach neither
                    // branch above, so a cancelled drag saves nothing.
                    return false;
            }
        }
    };
}
