/*
 * Captures the screen through a media projection. A request stores the permission result, and the
 * base class then calls takeScreenshot(File). That method mirrors the real display size into a
 * virtual display that draws on an ImageReader. An ImageSaver on a private handler thread turns
 * the frames into a saved image and calls onImageSaved. onScreenshotTaken then reports the result
 * and tears down the display, reader, thread and projection. A running flag under a lock is set
 * before a capture starts and cleared after teardown, and requests that arrive while it is set are
 * dropped.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.utils.ObjectUtils;

import java.io.File;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaProjectionScreenshoter extends ScreenshoterBase implements ImageSaver.ImageSavedListener {

    private final Context context;
    private final DomainModel domainModel;
    private final Point screenSize = new Point();
    /**
     * Guards running, which is written from the caller's thread and from the handler thread.
     */
    private final Object lock = new Object();
    private ScreenshotNotificationFactory notificationFactory;
    private Analytics analytics;
    private HandlerThread handlerThread;
    private Handler handler;
    private ImageReader imageReader;
    private Intent captureIntent;
    private MediaProjection mediaProjection;
    private int resultCode;
    private VirtualDisplay virtualDisplay;
    private boolean running = false;

    MediaProjectionScreenshoter(@NonNull Context context,
                                @NonNull DomainModel domainModel,
                                FileGenerator fileGenerator,
                                @NonNull ScreenshotNotificationFactory notificationFactory,
                                @NonNull Analytics analytics) {
        super(fileGenerator);
        this.context = context;
        this.domainModel = domainModel;
        this.notificationFactory = notificationFactory;
        this.analytics = analytics;
    }

    @Override
    public void takeScreenshot(@Nullable String trigger, @NonNull Intent data, int result) {
        // A request arriving while a capture runs is dropped, not queued.
        if (isRunning()) {
            Timber.d("skipping taking screenshot, already running...");
            return;
        }
        setRunning(true);
        captureIntent = data;
        resultCode = result;
        // takeScreenshot(File) reads the two fields just set, so they must be stored before this
        // call.
        super.takeScreenshot(trigger);
    }

    @Override
    public void onImageSaved(@Nullable File file) {
        // ImageSaver passes the domain model's saved image, so the cast holds; null means no frame
        // was saved.
        onScreenshotTaken(file == null ? null : (Image) file);
    }

    @Override
    protected void onScreenshotTaken(Image screenshot) {
        // Reports first, then releases. This also runs with null when starting the capture threw,
        // so each resource is null-checked.
        super.onScreenshotTaken(screenshot);
        try {
            // The virtual display is released before the reader closes, so nothing draws into a
            // closed surface.
            if (virtualDisplay != null) {
                virtualDisplay.release();
                virtualDisplay = null;
            }
            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }
            if (handlerThread != null) {
                handlerThread.quit();
                handlerThread = null;
            }
            handler = null;
            if (mediaProjection != null) {
                mediaProjection.stop();
                mediaProjection = null;
            }
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            // Cleared even when teardown throws, so the next request is not refused forever.
            setRunning(false);
        }
    }

    /**
     * getRealSize gives the full display size, including system decorations, so the frames cover
     * the whole screen.
     */
    @Override
    protected void takeScreenshot(File location) {
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(screenSize);
        MediaProjectionManager mgr = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mediaProjection = mgr.getMediaProjection(resultCode, captureIntent);
        // Throwing lets the base class log the failure and report a null screenshot, which also
        // runs the teardown.
        if (mediaProjection == null) {
            throw new IllegalStateException(String.format("media projection is null for result=%d data=%s", resultCode, ObjectUtils.getString(captureIntent)));
        }
        handlerThread = new HandlerThread(MediaProjectionScreenshoter.class.getSimpleName());
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // Frames match the screen in RGBA_8888, the four-byte pixels ImageSaver expects; up to
        // four images may be held at once.
        imageReader = ImageReader.newInstance(screenSize.x, screenSize.y, PixelFormat.RGBA_8888, 4);
        ImageSaver imageSaver = new ImageSaver(context, domainModel, screenSize, this, notificationFactory, analytics);
        // The listener runs on the handler thread, which keeps conversion and saving off the
        // caller's thread.
        imageReader.setOnImageAvailableListener(imageSaver, handler);
        try {
            virtualDisplay = mediaProjection.createVirtualDisplay(
                    MediaProjectionScreenshoter.class.getSimpleName(),
                    screenSize.x, screenSize.y, context.getResources().getDisplayMetrics().densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION,
                    imageReader.getSurface(), null, null
            );
        } catch (SecurityException e) {
            // The user is told to restart, and the exception then goes up to the base class, which
            // reports null.
            notificationFactory.notifyToRestartOnScreenshotSaveError();
            throw e;
        }
    }

    private boolean isRunning() {
        synchronized (lock) {
            return running;
        }
    }

    private void setRunning(boolean running) {
        synchronized (lock) {
            this.running = running;
        }
    }
}
