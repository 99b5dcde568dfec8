/*
 * Turns frames arriving from an ImageReader into one saved screenshot. Each callback acquires the
 * latest frame and counts it. The first frame is skipped. Later frames have the first plane's
 * pixels copied into a bitmap wide enough for the row padding, which is then cropped to the screen
 * size and handed to the domain model to save. The listener hears with the saved image, or with
 * null after five frames without a save. The count and the saved flag carry over between
 * callbacks, so one instance serves one capture.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import permissions.dispatcher.PermissionUtils;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.KITKAT)
final class ImageSaver implements ImageReader.OnImageAvailableListener {


    private final Context appContext;
    private final DomainModel domainModel;
    private final ImageSavedListener listener;
    private final Point screenSize;

    /**
     * Frames acquired so far, failed acquisitions included; it is raised only in
     * acquireLatestImage.
     */
    private int count = 0;

    private ScreenshotNotificationFactory notificationFactory;
    private Analytics analytics;
    /**
     * Set once a save returns an image; from then on every callback returns at once, though the
     * reader keeps delivering frames.
     */
    private boolean saved = false;

    ImageSaver(@NonNull Context context,
               @NonNull DomainModel domainModel,
               @NonNull Point screenSize,
               @NonNull ImageSavedListener imageSavedListener,
               @NonNull ScreenshotNotificationFactory notificationFactory,
               @NonNull Analytics analytics) {
        appContext = context.getApplicationContext();
        this.domainModel = domainModel;
        this.screenSize = screenSize;
        this.listener = imageSavedListener;
        this.notificationFactory = notificationFactory;
        this.analytics = analytics;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        if (saved) {
            Timber.d("already saved an image");
            return;
        }
        // Once five frames are counted without a save, each further callback reports null again
        // without acquiring.
        if (count == 5) {
            this.listener.onImageSaved(null);
            return;
        }
        Image image = acquireLatestImage(imageReader);
        try {
            // The count was just raised, so the first frame (count 1) is dropped and frames 2
            // through 5 are tried.
            if (count > 1 && image != null) {
                Bitmap bitmap = toBitmapSafely(image);
                if (bitmap != null) {
                    com.tools.screenshot.domainmodel.Image savedImage = domainModel.save(bitmap);
                    // The domain model has already written the pixels, so the bitmap's memory is
                    // freed right away.
                    bitmap.recycle();
                    saved = savedImage != null;
                    if (saved) {
                        listener.onImageSaved(savedImage);
                    }
                }
            }
        } catch (Exception e) {
            // The permission state goes into the log so that storage-permission failures can be
            // told apart from others.
            boolean hasWritePermission = PermissionUtils.hasSelfPermissions(appContext, "android.permission.WRITE_EXTERNAL_STORAGE");
            Timber.e(new RuntimeException("Screenshot not saved. Write storage permission=" + hasWritePermission, e));
        } finally {
            if (image != null) {
                // Closing returns the frame to the reader; without it the reader runs out of
                // images it may hand out.
                image.close();
            }
        }
        // After the fifth frame without a save, an unmounted external storage is reported to the
        // user and to analytics before the null result.
        if (!saved && count == 5) {
            String storageState = Environment.getExternalStorageState();
            if (!Environment.MEDIA_MOUNTED.equals(storageState)) {
                notificationFactory.notifyExternalStorareIsNotWritable();
                analytics.logImageNotSaved("unmounted_external_storage");
            }
            this.listener.onImageSaved(null);
        }
    }

    @Nullable
    private Bitmap toBitmapSafely(Image image) {
        Bitmap bitmap = null;
        try {
            bitmap = imageToBitmap(image);
        } catch (Exception e) {
            Timber.e(e, "failed to get bitmap from captured image");
        }
        return bitmap;
    }

    @Nullable
    private Bitmap imageToBitmap(Image image) {
        Image.Plane[] planes = image.getPlanes();
        if (planes == null) {
            throw new RuntimeException(String.format("image=%s, does not have planes", image.toString()));
        }
        Buffer buffer = planes[0].getBuffer();
        if (buffer == null) {
            throw new RuntimeException(String.format("image=%s, planes[0], buffer is null", image.toString()));
        }
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // Rows may be longer than the visible width. For example, width 1080, pixel stride 4 and
        // row stride 4352 give padding 4352 - 4320 = 32 bytes. The blank bitmap is then 1080 + 32
        // / 4 = 1088 pixels wide, and the copy lines up row by row.
        int rowPadding = rowStride - pixelStride * screenSize.x;
        Bitmap bitmap = createBlankBitmap(rowPadding, pixelStride, Bitmap.Config.ARGB_8888, screenSize);
        if (bitmap == null) {
            // try again with another config
            bitmap = createBlankBitmap(rowPadding, pixelStride, Bitmap.Config.RGB_565, screenSize);
            if (bitmap == null) {
                throw new IllegalStateException("could not create bitmap");
            }
            // That bitmap takes two bytes a pixel, so the four-byte pixels are packed first.
            packToRgb565((ByteBuffer) buffer);
        }
        // The copy reads from the buffer's position; clear then resets the position and the limit,
        // which packing may have lowered.
        bitmap.copyPixelsFromBuffer(buffer);
        buffer.clear();
        return cropImageBitmapIfNeeded(bitmap);
    }

    /**
     * Packs the buffer's RGBA pixels, four bytes each, into RGB 565 pixels, two bytes each, in
     * place from its start, and ends the buffer after them.
     */
    private static void packToRgb565(ByteBuffer buffer) {
        // Writes at bytes 2i and 2i+1 never reach byte 4j of a later pixel j, so packing in place
        // never reads a byte it has already overwritten. For example, red 255, green 128 and blue
        // 0 give (31 << 11) | (32 << 5) = 0xFC00, stored low byte 0x00 first, then 0xFC. Padding
        // bytes are packed too, so each row keeps its width in pixels.
        final int pixels = buffer.limit() / 4;
        for (int i = 0; i < pixels; i++) {
            final int red = buffer.get(i * 4) & 0xff;
            final int green = buffer.get(i * 4 + 1) & 0xff;
            final int blue = buffer.get(i * 4 + 2) & 0xff;
            final int pixel = ((red >> 3) << 11) | ((green >> 2) << 5) | (blue >> 3);
            buffer.put(i * 2, (byte) pixel);
            buffer.put(i * 2 + 1, (byte) (pixel >> 8));
        }
        buffer.limit(pixels * 2);
    }

    /**
     * If a separate bitmap comes back, the padded one is recycled; on out of memory, the padded
     * bitmap is returned uncropped.
     */
    private Bitmap cropImageBitmapIfNeeded(Bitmap bitmap) {
        Bitmap cropedBitmap;
        try {
            cropedBitmap = Bitmap.createBitmap(bitmap, 0, 0, screenSize.x, screenSize.y);
        } catch (OutOfMemoryError e) {
            Timber.d(e, "Out of memory when cropping bitmap of screen size");
            cropedBitmap = bitmap;
        }
        if (cropedBitmap != bitmap) {
            bitmap.recycle();
        }
        return cropedBitmap;
    }

    /**
     * Returns null when acquisition throws or no frame is ready; the count rises in every case, so
     * failures use up the five tries.
     */
    @Nullable
    private Image acquireLatestImage(ImageReader imageReader) {
        Image image = null;
        try {
            image = imageReader.acquireLatestImage();
        } catch (UnsupportedOperationException e) {
            Timber.d(e, "Failed to acquire latest image from image reader");
        } catch (RuntimeException e) {
            Timber.d(e, "Image reader context is not initialized");
        } catch (Exception e) {
            Timber.e(e, "Failed to acquire latest image from image reader");
        } finally {
            count++;
        }
        return image;
    }

    /**
     * paddingPx is divided by the stride to turn padding bytes into extra pixels; the method
     * returns null on out of memory so the caller can fall back to RGB_565.
     */
    private static Bitmap createBlankBitmap(int paddingPx, int pixelStrideBytes, Bitmap.Config config, Point size) {
        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(size.x + paddingPx / pixelStrideBytes, size.y, config);
        } catch (OutOfMemoryError e) {
            Timber.e("got out of memory error for config=%s", config);
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Receives the saved image, or null when no frame could be saved.
     */
    interface ImageSavedListener {
        void onImageSaved(@Nullable File file);
    }
}
