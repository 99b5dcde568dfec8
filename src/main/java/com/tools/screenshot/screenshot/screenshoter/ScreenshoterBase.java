/*
 * Shared request flow for the screenshoters. takeScreenshot(String) remembers the trigger, asks
 * the file generator for a target and hands it to the subclass. The subclass later calls
 * onScreenshotTaken, which pairs the result with the stored trigger. The listener must be set
 * before any result is reported.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.ui.settings.FileGenerator;

import java.io.File;

import timber.log.Timber;

abstract class ScreenshoterBase implements Screenshoter {

    private final FileGenerator fileGenerator;
    private String trigger;
    private ScreenshotListener listener;

    ScreenshoterBase(@NonNull FileGenerator fileGenerator) {
        this.fileGenerator = fileGenerator;
    }

    @Override
    public void setListener(@NonNull ScreenshotListener listener) {
        this.listener = listener;
    }

    @Override
    public void takeScreenshot(String trigger) {
        this.trigger = trigger;
        Image expectantImage = fileGenerator.generateImageFile();
        try {
            takeScreenshot(expectantImage);
        } catch (Exception e) {
            Timber.e(e, "Failed to take screenshot for save location=%s", expectantImage);
            // The failure is reported at once, with the trigger just stored.
            onScreenshotTaken(null);
        }
    }

    protected void onScreenshotTaken(Image screenshot) {
        // Reads the most recently stored trigger at the moment the result arrives.
        listener.onScreenshotTaken(new Screenshot(screenshot, trigger));
    }

    protected abstract void takeScreenshot(File location);

}
