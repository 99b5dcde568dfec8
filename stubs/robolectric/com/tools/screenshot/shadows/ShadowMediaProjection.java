// Stands in for the OS side of MediaProjection (the system consent and the screen mirroring of a
// projection's virtual display), which Robolectric does not provide. A virtual display created
// through a projection draws the app's current windows into the Surface it is handed, frame after
// frame, until it is released, so an ImageReader behind that Surface gets real frames.
package com.tools.screenshot.shadows;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.hardware.display.DisplayManagerGlobal;
import android.hardware.display.IVirtualDisplayCallback;
import android.hardware.display.VirtualDisplay;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

@Implements(MediaProjection.class)
public class ShadowMediaProjection {

    private static final long FRAME_MILLIS = 16;

    /**
     * The result data that the system consent screen returns when the person allows the capture.
     */
    public static Intent consentResult() {
        final Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        return new Intent().putExtras(extras);
    }

    @Implementation
    protected void __constructor__(Context context, IMediaProjection impl, DisplayManager displayManager) {
    }

    /**
     * The name, size, dpi, flags, callback and handler are ignored. The display is the default
     * one, and windows are drawn at their screen positions whatever size was asked for. No
     * VirtualDisplay.Callback is ever called.
     */
    @Implementation
    protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                                                  Surface surface, VirtualDisplay.Callback callback, Handler handler) {
        final Display display = ((DisplayManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.DISPLAY_SERVICE)).getDisplay(Display.DEFAULT_DISPLAY);
        final VirtualDisplay virtualDisplay = ReflectionHelpers.callConstructor(VirtualDisplay.class,
                ClassParameter.from(DisplayManagerGlobal.class, null),
                ClassParameter.from(Display.class, display),
                ClassParameter.from(IVirtualDisplayCallback.class, null),
                ClassParameter.from(Surface.class, surface));
        final Handler main = new Handler(Looper.getMainLooper());
        final Runnable frame = new Runnable() {
            @Override
            public void run() {
                if (ShadowMirrorVirtualDisplay.released(virtualDisplay) || !surface.isValid()) {
                    return;
                }
                try {
                    drawWindows(surface);
                } catch (IllegalStateException released) {
                    // The reader behind the surface was closed on another thread while this frame
                    // was drawn: like a real display, mirroring into a released surface ends.
                    return;
                }
                main.postDelayed(this, FRAME_MILLIS);
            }
        };
        main.post(frame);
        return virtualDisplay;
    }

    /**
     * This does nothing, whereas the real projection ends capture and calls its Callback.onStop.
     * Here mirroring goes on until the VirtualDisplay is released.
     */
    @Implementation
    protected void stop() {
    }

    /**
     * Draws every window of the app, back to front, at its place on the screen.
     */
    private static void drawWindows(Surface surface) {
        final Object global = WindowManagerGlobal.getInstance();
        final List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
        final Canvas canvas = surface.lockHardwareCanvas();
        try {
            canvas.drawColor(Color.BLACK);
            for (View view : views) {
                if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0) {
                    continue;
                }
                canvas.save();
                if (view.getLayoutParams() instanceof WindowManager.LayoutParams) {
                    final WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
                    canvas.translate(params.x, params.y);
                }
                view.draw(canvas);
                canvas.restore();
            }
        } finally {
            surface.unlockCanvasAndPost(canvas);
        }
    }
}
