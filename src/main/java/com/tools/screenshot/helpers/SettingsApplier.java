/*
 * Runs the post-capture steps chosen in ScreenshotSettings. apply() either moves a screenshot into
 * the configured save folder through the asynchronous move command or, when the image is already
 * there, goes straight to showResult. After a move, ApplierListener.onEnd calls showResult with
 * the moved image or the original one. showResult vibrates, then either posts a saved notification
 * in silent mode or plays a click, shows a toast and opens the editor. UI work is posted to the
 * main looper because these steps can run on the capture thread.
 */
package com.tools.screenshot.helpers;

import ab.commands.Command;
import ab.commands.CommandListener;
import ab.utils.SafeVibrator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.tools.screenshot.R;
import com.tools.screenshot.commands.MoveImageInput;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.SoundUtils;
import com.tools.screenshot.utils.ToastUtils;

import timber.log.Timber;

/**
 * The purpose of this class is to perform post capture actions according to current screenshot
 * settings.
 */
public class SettingsApplier {

    private final Context appContext;
    private final FileGenerator fileGenerator;
    private final ScreenshotSettings screenshotSettings;
    private final Command<MoveImageInput, Void, Boolean> commandMove;
    private final SafeVibrator vibrator;
    private final ScreenshotNotificationFactory notificationFactory;
    /**
     * One listener is shared by all apply() calls. Its screenshot and moveInput hold whatever the
     * latest move set, and onEnd reads them, so moves are expected one at a time.
     */
    private final ApplierListener listener = new ApplierListener();
    private final Handler mainHandler;
    private final IntentFactory intentFactory;

    SettingsApplier(Context context,
                    FileGenerator fileGenerator,
                    ScreenshotSettings screenshotSettings,
                    ScreenshotNotificationFactory notificationFactory,
                    IntentFactory intentFactory,
                    Command<MoveImageInput, Void, Boolean> commandMove,
                    SafeVibrator safeVibrator) {
        // The application context is kept, not the caller's, so the applier, which the listener
        // and handler reference, does not keep an activity alive.
        appContext = context.getApplicationContext();
        mainHandler = new Handler(context.getMainLooper());
        this.fileGenerator = fileGenerator;
        this.screenshotSettings = screenshotSettings;
        this.notificationFactory = notificationFactory;
        this.intentFactory = intentFactory;
        this.commandMove = commandMove;
        // Registered once here; every later executeAsync on this command reports its end to the
        // same listener.
        this.commandMove.setListener(listener);
        this.vibrator = safeVibrator;
    }

    public void apply(Screenshoter.Screenshot screenshot) {
        // Any exception, including the null-image check below, is logged and swallowed, so apply
        // never throws to the capture code.
        try {
            Image image = screenshot.image;
            if (image == null) {
                throw new IllegalArgumentException("screenshot is null");
            }

            // Images outside the save location are moved. For example, with save location
            // /sdcard/Shots, /sdcard/Shots/a.png is shown in place, while /cache/a.png is moved to
            // a new file from fileGenerator.
            if (!image.getAbsolutePath().startsWith(screenshotSettings.saveLocation().getAbsolutePath())) {
                MoveImageInput moveImageInput = new MoveImageInput(image, fileGenerator.generateImageFile());
                commandMove.setModel(moveImageInput);
                // Set before executeAsync so the listener already has them when onEnd arrives.
                listener.moveInput = moveImageInput;
                listener.screenshot = screenshot;
                commandMove.executeAsync();
            } else {
                showResult(screenshot.trigger, screenshot.image);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void showResult(String trigger, Image image) {
        // A vibration failure is logged and does not stop the notification, sound, toast or editor
        // steps.
        if (screenshotSettings.vibrate()) {
            try {
                vibrator.vibrate(100L);
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        if (screenshotSettings.saveSilently()) {
            // Silent mode ends here: there is no sound, toast or editor, only a notification
            // naming the path.
            notificationFactory.showImageSavedNotification(image.getAbsolutePath());
        } else {

            try {
                // No click is played when the trigger is "buttons_combo", even if sound is on.
                if (screenshotSettings.playSound() && !
                        "buttons_combo".equals(trigger)) {
                    // Played on the main thread: the player reports its end, and so is freed, on
                    // the looper of the thread that made it, and the capture thread quits at once.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            SoundUtils.playSound(appContext, R.raw.click);
                        }
                    });
                }
            } catch (Exception e) {
                Timber.e(e);
            }

            if (screenshotSettings.displayMessage()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(appContext, R.string.screenshot_saved);
                    }
                });
            }

            Intent intent = intentFactory.edit(image);

            // NEW_TASK is needed to start an activity from the application context, and together
            // with CLEAR_TASK it clears the editor's existing task first.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            try {
                appContext.startActivity(intent);
            } catch (Exception e) {
                Timber.e(e);
                // If the editor cannot be started, the user still gets the saved notification.
                notificationFactory.showImageSavedNotification(image.getAbsolutePath());
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private final class ApplierListener extends CommandListener {

        private Screenshoter.Screenshot screenshot;
        private MoveImageInput moveInput;

        @Override
        public void onEnd(@Nullable Object result) {
            // The move command's result is read as a Boolean, and null counts as a failed move.
            Boolean moved = (Boolean) result;
            super.onEnd(moved);
            // A failed move leaves the screenshot where it was taken.
            if (moved != null && moved) {
                // After a successful move, the editor and notification use the destination file,
                // not the captured one.
                showResult(screenshot.trigger, moveInput.getTo());
            } else {
                showResult(screenshot.trigger, screenshot.image);
            }
        }
    }
}
