/*
 * Builds the app's notifications: the ongoing service notification, which is returned rather than
 * shown, a screenshot-saved notification, and two error notices. All of them start from
 * createBuilder, which reads the hide-icon preference and the priority setting on each call, so
 * changed settings apply to the next notification built. Pending intents come from
 * PendingIntentProvider, whose context and intentFactory fields are also used directly to build
 * the underlying intents. Shown notifications use fixed ids 102, 103 and 104, so each kind
 * replaces its own earlier instance.
 */
package com.tools.screenshot.ui.notifications;

import ab.utils.NotificationUtils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.ScreenshotTriggersService;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.ui.receivers.NotificationActionReceiver;
import com.tools.screenshot.ui.settings.AppSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import org.apache.commons.io.FilenameUtils;

public class ScreenshotNotificationFactory {
    private final NotificationUtils notificationUtils;
    private final Context context;
    private final PendingIntentProvider pendingIntentProvider;
    private final ScreenshotSettings screenshotSettings;
    private final AppSettings appSettings;
    private final boolean isRooted;
    private final BoolPreference hideIconPreference;
    private final boolean canRecord;
    private final BoolPreference notificationPreference;

    /**
     * Stores the application context; the root and recording flags are fixed for the factory's
     * lifetime, while both preferences are read each time a notification is built.
     */
    ScreenshotNotificationFactory(Context context, NotificationUtils notificationUtils, HideNotificationIconPreference prefHideIcon, NotificationPreference prefNotification, PendingIntentProvider pendingIntentProvider, ScreenshotSettings screenshotSettings, AppSettings appSettings, boolean isRooted, boolean canRecord) {
        this.context = context.getApplicationContext();
        this.notificationUtils = notificationUtils;
        this.pendingIntentProvider = pendingIntentProvider;
        this.screenshotSettings = screenshotSettings;
        this.appSettings = appSettings;
        this.isRooted = isRooted;
        hideIconPreference = prefHideIcon;
        this.canRecord = canRecord;
        notificationPreference = prefNotification;
    }

    /**
     * Actions are added in a fixed order. First comes Record or Settings, then Open when rooted
     * capture is on, then Overlay button or Stop. For example, rooted with the preference on,
     * recording supported and overlay toggling enabled gives Record, Open and Overlay button, with
     * taps triggering a capture. The result may be null, as it comes from
     * buildNullableNotification.
     */
    @Nullable
    public Notification notificationScreenshotService() {
        NotificationCompat.Builder builder = createBuilder();
        builder.setContentTitle(context.getString(R.string.app_name));

        int textId;
        PendingIntent intent;
        NotificationCompat.Action action = null;
        // One preference gates both tap-to-capture (also needing root) and the Record action (also
        // needing canRecord).
        boolean showRecord = notificationPreference.get();
        if (isRooted && showRecord) {
            textId = R.string.click_to_capture;
            // Capture is started as a service intent, and the Open action is built only on this
            // branch, so its null check below skips it otherwise.
            intent = pendingIntentProvider.createActionIntent(ScreenshotTriggersService.intentCapture(pendingIntentProvider.context));
            action = new NotificationCompat.Action(R.mipmap.ic_stat_action_open_in_new, context.getString(R.string.open), pendingIntentProvider.createMainActivityIntent());
        } else {
            textId = R.string.is_running;
            intent = pendingIntentProvider.createMainActivityIntent();
        }

        builder.setContentText(context.getString(textId))
                .setContentIntent(intent);

        if (showRecord && canRecord) {
            builder.addAction(R.drawable.ic_video_cam_black_24dp, context.getString(R.string.record), pendingIntentProvider.createActionIntent(ScreenshotTriggersService.intentRecord(pendingIntentProvider.context)));
        } else {
            // Opens the home screen on the settings drawer item.
            builder.addAction(R.mipmap.ic_stat_action_settings, context.getString(R.string.settings), pendingIntentProvider.createActivityIntentWithFlags(pendingIntentProvider.intentFactory.gotoHome(R.id.drawer_item_type_settings, false)));
        }

        if (action != null) {
            builder.addAction(action);
        }

        if (appSettings.toggleOverlayButtonFromNotification()) {
            builder.addAction(R.mipmap.ic_stat_visibility, context.getString(R.string.overlay_button), pendingIntentProvider.createActionIntent(ScreenshotTriggersService.intentToggleOverlayTrigger(pendingIntentProvider.context)));
        } else {
            builder.addAction(R.mipmap.ic_stat_navigation_close, context.getString(R.string.stop), pendingIntentProvider.createBroadcastIntent(NotificationActionReceiver.intentStopService()));
        }

        // Tapping must not dismiss the service notification.
        builder.setAutoCancel(false);
        return notificationUtils.buildNullableNotification(builder);
    }

    /**
     * Tapping opens the folder view for the image. Share and Delete are broadcasts that carry the
     * image path and id 102, the same id this notification is shown with.
     */
    public void showImageSavedNotification(String imagePath) {
        final NotificationCompat.Builder builder = createBuilder()
                .setContentTitle(context.getString(R.string.screenshot_saved))
                .setContentText(FilenameUtils.getBaseName(imagePath))
                .setContentIntent(pendingIntentProvider.createActivityIntentWithFlags(pendingIntentProvider.intentFactory.viewFolder(imagePath)))
                .addAction(R.mipmap.ic_stat_social_share, context.getString(R.string.share), pendingIntentProvider.createBroadcastIntent(NotificationActionReceiver.intentShare(imagePath, 102)))
                .addAction(R.mipmap.ic_stat_action_delete, context.getString(R.string.delete), pendingIntentProvider.createBroadcastIntent(NotificationActionReceiver.intentDelete(imagePath, 102)))
                .setAutoCancel(true);

        // Heads-up display is requested through high priority, overriding the builder's default,
        // plus a vibrate pattern that is empty, so no pulses play.
        if (screenshotSettings.showHeadsUpNotification()) {
            builder.setPriority(Notification.PRIORITY_HIGH);
            builder.setVibrate(new long[0]);
        }

        notificationUtils.show(102, builder);
    }

    public void notifyToRestartOnScreenshotSaveError() {
        final String errorText = context.getString(R.string.restart_on_screenshot_save_error);
        final NotificationCompat.Builder builder = createBuilder()
                .setContentTitle(context.getString(R.string.restart_service))
                .setContentText(errorText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(errorText))
                .setContentIntent(pendingIntentProvider.createMainActivityIntent())
                .setAutoCancel(true);
        notificationUtils.show(103, builder);
    }

    /**
     * The tap target is a broadcast of an empty Intent with request code 0. A tap only dismisses
     * the notice through auto-cancel.
     */
    public void notifyExternalStorareIsNotWritable() {
        final String errorText = context.getString(R.string.external_storage_not_available);
        final PendingIntent doNothingIntent = PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        final NotificationCompat.Builder builder = createBuilder()
                .setContentTitle(context.getString(R.string.failed_to_save_image))
                .setContentText(errorText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(errorText))
                .setContentIntent(doNothingIntent)
                .setAutoCancel(true);
        notificationUtils.show(104, builder);
    }

    /**
     * Chooses the transparent small icon when the hide-icon preference is on. Callers may override
     * the priority afterwards.
     */
    private NotificationCompat.Builder createBuilder() {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(hideIconPreference.get() ? R.mipmap.ic_stat_image_camera_transparent : R.mipmap.ic_stat_image_camera)
                .setPriority(appSettings.notificationPriority());
    }
}
