/*
 * Watches the external images store and hands each newly added system screenshot to
 * ScreenshotTriggersService as a buttons-combo capture. start() records the start time and
 * registers for changes. On each change, onChange looks up the newest image added after that time,
 * filters it by path and by ignoredPaths, and passes it on. ignore() adds to the same set from
 * outside, and stop() unregisters the observer.
 */
package com.tools.screenshot.screenshot;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The buttons-combo trigger: a screenshot the system saves (power + volume down) after the start
 * is handed to the service like one the app took, while the buttons-combo preference is on.
 */
final class LatestScreenshotObserver extends ContentObserver {

    private final ScreenshotTriggersService service;
    private final ButtonsComboPreference buttonsComboPreference;
    private final DomainModel domainModel;
    // The app's own images and those already handed on.
    private final Set<String> ignoredPaths = new HashSet<>();
    /**
     * Set only in start(). Images added before it never count, so screenshots older than this run
     * of the service are not handed on.
     */
    private long startTime;

    LatestScreenshotObserver(@NonNull ScreenshotTriggersService service, ButtonsComboPreference buttonsComboPreference, DomainModel domainModel) {
        // The main-looper handler makes onChange run on the main thread, the same thread
        // onIgnoreEvent uses when it calls ignore().
        super(new Handler(Looper.getMainLooper()));
        this.service = service;
        this.buttonsComboPreference = buttonsComboPreference;
        this.domainModel = domainModel;
    }

    void start() {
        startTime = System.currentTimeMillis();
        // Passing true also reports changes to URIs below the images URI, such as a single new
        // row.
        service.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this);
    }

    void stop() {
        service.getContentResolver().unregisterContentObserver(this);
    }

    void ignore(String... paths) {
        Collections.addAll(ignoredPaths, paths);
    }

    @Override
    public void onChange(boolean selfChange) {
        // With the preference off, a change is dropped before any lookup, and nothing is added to
        // ignoredPaths.
        if (!buttonsComboPreference.get()) {
            return;
        }
        final Image image = domainModel.findImageAddedAfter(service, startTime);
        // Only system screenshots count, which are saved in a "Screenshots" folder.
        if (image != null && image.getAbsolutePath().toLowerCase(Locale.ENGLISH).contains("screenshot")
                && ignoredPaths.add(image.getAbsolutePath())) {
            // add() runs last in the condition and returns false for a path already in the set. A
            // path that is not a screenshot is therefore never recorded, and each screenshot is
            // handed on at most once, even when one save fires several changes. For example, a
            // path ending /Pictures/Screenshots/a.png passes on the first change and fails on
            // every later one.
            service.onScreenshotTaken(new Screenshoter.Screenshot(image, "buttons_combo"));
        }
    }
}
