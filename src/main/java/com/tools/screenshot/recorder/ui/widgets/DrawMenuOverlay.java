/*
 * Shows a small drawing toolbar with close, undo, redo and colour buttons, each of which only
 * reports the click to the listener. createView sizes the bar to half the real screen width and a
 * fixed height, and paints the colour button with the current colour. createParams anchors the bar
 * to the top-left corner in a window that does not take focus. setColor repaints that button, so
 * it needs createView to have run first.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.widgets.AbstractOverlayManager;

public class DrawMenuOverlay extends AbstractOverlayManager {

    public interface Listener {

        void onClose();

        void onUndo();

        void onRedo();

        void onChangeColor();
    }

    private int overlayWidth;

    @NonNull @Override protected String keyPosX() {
        return "";
    }

    @NonNull @Override protected String keyPosY() {
        return "";
    }

    private int overlayHeight;

    /**
     * Kept so that createView can paint the button with the start colour.
     */
    private int color;

    private View colorButton;

    private final Listener listener;

    public DrawMenuOverlay(Service service, @NonNull MiscNotificationFactory miscNotificationFactory, @ColorInt int startColor,
                           @NonNull Listener listener) {
        super(service, miscNotificationFactory);

        color = startColor;
        this.listener = listener;
        setMoveable(false);
    }

    public void setColor(@ColorInt int c) {
        color = c;
        colorButton.setBackgroundColor(color);
    }

    /**
     * getWidth and getHeight return zero until createView has run and set the sizes.
     */
    @Override protected int getWidth() {
        return overlayWidth;
    }

    @Override protected int getHeight() {
        return overlayHeight;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1) @NonNull
    @Override protected View createView(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        // Half of the physical width, for example 540 on a screen 1080 pixels wide; integer
        // division drops an odd pixel.
        overlayWidth = displayMetrics.widthPixels / 2;


        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        // 24dp in pixels: a density of 2.0 gives 48, and the cast drops any fraction.
        overlayHeight = (int) (dm.density * (16f + 8f));
        View root = View.inflate(context, R.layout.view_overlay_menu_draw, null);

        root.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onClose();
            }
        });

        root.findViewById(R.id.undo).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onUndo();
            }
        });

        root.findViewById(R.id.redo).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onRedo();
            }
        });

        colorButton = root.findViewById(R.id.change_color);
        colorButton.setBackgroundColor(color);
        root.findViewById(R.id.change_color).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onChangeColor();
            }
        });
        return root;
    }

    @NonNull @Override protected WindowManager.LayoutParams createParams() {
        // FLAG_NOT_TOUCH_MODAL lets touches outside the bar pass to the windows behind it.
        // FLAG_LAYOUT_IN_SCREEN and FLAG_LAYOUT_NO_LIMITS let the bar be placed over the whole
        // screen, including the decor areas.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(getWidth(), getHeight(), WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR, PixelFormat.TRANSLUCENT);
        // Anchors the bar to the top-left corner, so any x and y offsets are counted from there.
        params.gravity = Gravity.START | Gravity.TOP;
        return params;
    }

}
