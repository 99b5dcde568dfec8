// Stands in for the acquireLatestImage of a native ImageReader under Robolectric: Robolectric's
// native reader never runs out of queued buffers, so the framework's "acquire until none is left"
// loop would never end. Here the latest image is the next one, which is the last frame posted.
package com.tools.screenshot.shadows;

import android.media.Image;
import android.media.ImageReader;
import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowNativeImageReader;

@Implements(value = ImageReader.class, minSdk = Build.VERSION_CODES.P, isInAndroidSdk = false,
        shadowPicker = ShadowMirrorImageReader.Picker.class, callNativeMethodsByDefault = true)
public class ShadowMirrorImageReader extends ShadowNativeImageReader {

    @RealObject private ImageReader reader;

    /**
     * Older queued frames are not dropped as the platform's acquireLatestImage drops them. Each
     * call returns the oldest frame still queued.
     */
    @Implementation
    protected Image acquireLatestImage() {
        return reader.acquireNextImage();
    }

    /**
     * Native graphics mode gets this shadow, legacy mode keeps Robolectric's.
     */
    public static final class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(ShadowImageReader.class, ShadowMirrorImageReader.class);
        }

        @Override
        protected int getMinApiLevel() {
            return Build.VERSION_CODES.P;
        }
    }
}
