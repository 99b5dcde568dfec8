/*
 * Runs the capture test for SetupActivity and reports its outcome exactly once. check picks the
 * path, and either the consent result or the background su capture produces a boolean. onChecked
 * then stores that boolean, stamps the current version code and tells the view to open the home
 * screen. All dependencies arrive by field injection, so the activity must inject before it calls
 * check. Every path ends in onChecked on the main thread.
 */
package com.tools.screenshot.setup.ui.activities;

import ab.utils.VersionUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.screenshoter.MediaProjectionScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.ui.settings.FileGenerator;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import bolts.Continuation;
import bolts.Task;

/**
 * Tests once per app version whether this device can take screenshots: through MediaProjection on
 * Lollipop and above, through su before it. The answer is stored as the root status, which decides
 * the capture triggers every screen offers. The test image is deleted again.
 */
public class SetupActivityPresenter implements Screenshoter.ScreenshotListener {

    /**
     * The request code matched in handleActivityResult. Results with any other code are ignored
     * and reported as unhandled by returning false.
     */
    static final int REQUEST_CAPTURE = 7;

    private final SetupActivity view;
    /**
     * Bound to the main looper so that onChecked, which starts an activity, runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Inject BoolPreference rootStatusPreference;
    @Inject LastCheckedPreference lastCheckedPreference;
    @Inject MediaProjectionScreenshoter mediaProjectionScreenshoter;
    @Inject RootedDevicedScreenshoter rootedDevicedScreenshoter;
    @Inject String[] imageFormats;
    @Inject Analytics analytics;
    @Inject FileGenerator fileGenerator;

    SetupActivityPresenter(@NonNull SetupActivity view) {
        this.view = view;
    }

    final void check() {
        if (VersionUtils.isLollipopOrAbove()) {
            view.requestCaptureConsent(REQUEST_CAPTURE);
        } else {
            checkRoot();
        }
    }

    /**
     * A refused consent counts as a device that cannot capture.
     */
    final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            mediaProjectionScreenshoter.setListener(this);
            mediaProjectionScreenshoter.takeScreenshot("setup", data, resultCode);
        } else {
            onChecked(false);
        }
        // Returns true for the capture request whether consent was given or refused.
        return true;
    }

    @Override
    public void onScreenshotTaken(Screenshoter.Screenshot screenshot) {
        // A null image means the MediaProjection capture produced nothing. A non-null image is
        // deleted at once, because it only serves as proof.
        final boolean captured = screenshot.image != null;
        if (captured) {
            screenshot.image.delete();
        }
        // The screenshot is reported on the capture thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onChecked(captured);
            }
        });
    }

    /**
     * screencap writes a PNG, the first image format.
     */
    private void checkRoot() {
        Task.callInBackground(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Image image = fileGenerator.generateImageFile(imageFormats[0]);
                rootedDevicedScreenshoter.takeScreenshotSynchronously(image.getAbsolutePath());
                // A file of length 0 counts as a failed capture; the file is deleted in either
                // case before the result is returned.
                final boolean captured = image.length() > 0;
                image.delete();
                return captured;
            }
        }).continueWith(new Continuation<Boolean, Void>() {
            @Override
            public Void then(Task<Boolean> task) {
                // Any exception thrown in the background call faults the task and counts as false.
                // The continuation runs on the UI thread either way, so the screen always moves
                // on.
                onChecked(!task.isFaulted() && task.getResult());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void onChecked(boolean canCapture) {
        // Both values are written before onSetupFinished, so the home screen reads the new root
        // status and needsCheck returns false on the next start.
        rootStatusPreference.set(canCapture);
        lastCheckedPreference.set(SetupActivity.getVersionCode(view));
        analytics.logSettingChanged("root_status", String.valueOf(canCapture));
        view.onSetupFinished();
    }
}
