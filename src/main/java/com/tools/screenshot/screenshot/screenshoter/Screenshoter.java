/*
 * Contract shared by the screenshot implementations. A listener is set first, then a capture is
 * requested by trigger name, with or without a consent result, and the outcome is handed to the
 * listener as a Screenshot.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.content.Intent;

import com.tools.screenshot.domainmodel.Image;

/**
 * Takes a screenshot for a trigger and reports it to the listener, with a null image when the
 * capture failed.
 */
public interface Screenshoter {

    void setListener(ScreenshotListener listener);

    void takeScreenshot(String trigger);

    /**
     * For captures that need the MediaProjection consent result.
     */
    void takeScreenshot(String trigger, Intent data, int resultCode);

    interface ScreenshotListener {
        void onScreenshotTaken(Screenshot screenshot);
    }

    /**
     * Immutable pair of the captured image and the name of the trigger that asked for it.
     */
    class Screenshot {
        public final Image image;
        public final String trigger;

        public Screenshot(Image image, String trigger) {
            this.image = image;
            this.trigger = trigger;
        }
    }
}
