/*
 * Turns notification button presses into share, delete and stop-service actions. The three static
 * builders create intents that name only an action string; share and delete also carry the image
 * path and notification id as extras. onReceive first dismisses the notification when an id is
 * present. It then dispatches on the action, building a UIComponent to reach image sharing, the
 * image action handler or the screenshot manager. The action string is the only thing that selects
 * a branch, so intents must set it.
 */
package com.tools.screenshot.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;

import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.ui.DaggerUIComponent;
import com.tools.screenshot.ui.UIComponent;
import com.tools.screenshot.utils.ImageUtils;
import com.tools.screenshot.utils.StringUtils;
import com.tools.screenshot.utils.TimberUtils;

import java.io.File;

import timber.log.Timber;

/**
 * Receives broadcast intents to share or delete images and to stop the service.
 */
public class NotificationActionReceiver extends BroadcastReceiver {

    /**
     * The intent names no component, only the "ACTION_SHARE" action, so which receiver gets it
     * depends on how receivers are registered for that action.
     */
    public static Intent intentShare(@NonNull String imagePath, int notificationId) {
        final Intent share = new Intent("ACTION_SHARE");
        share.putExtra("EXTRA_IMAGE_PATH", imagePath);
        share.putExtra("EXTRA_NOTIFICATION_ID", notificationId);
        return share;
    }

    /**
     * Carries the same extras as intentShare and differs only in its action, so onReceive reads
     * the path the same way in both branches.
     */
    public static Intent intentDelete(@NonNull String path, int notificationId) {
        final Intent delete = new Intent("ACTION_DELETE");
        delete.putExtra("EXTRA_IMAGE_PATH", path);
        delete.putExtra("EXTRA_NOTIFICATION_ID", notificationId);
        return delete;
    }

    /**
     * Carries no notification id, so onReceive reads -1 and skips the cancel step.
     */
    public static Intent intentStopService() {
        return new Intent("ACTION_STOP_SERVICE");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // cancel the notification
        int notificationId = intent.getIntExtra("EXTRA_NOTIFICATION_ID", -1);
        // -1 doubles as the "absent" marker. An intent from intentShare(path, 7) cancels
        // notification 7, while one from intentStopService cancels nothing.
        if (notificationId != -1) {
            NotificationManagerCompat.from(context).cancel(notificationId);
        }

        // get the action requested by the notification action
        String action = intent.getAction();

        // When the action is empty, only a stacktrace report is sent. No component is built and no
        // action runs.
        if (StringUtils.isEmpty(action)) {
            TimberUtils.sendStacktrace("action not specified in notification action handler receiver");
        } else {
            final UIComponent serviceComponent = DaggerUIComponent.builder()
                    .applicationModule(new ApplicationModule(context))
                    .build();

            String imagePath;

            // Listing default first does not change matching: it still runs only for action
            // strings that no case names.
            switch (action) {
                default:
                    Timber.e("%s.%s: unknown action=%s", "NotificationActionReceiver", "onReceive", action);
                    break;
                case "ACTION_SHARE":
                    imagePath = intent.getStringExtra("EXTRA_IMAGE_PATH");
                    if (StringUtils.isEmpty(imagePath)) {
                        Timber.e("imagePath is empty");
                    } else {
                        // The premium flag is read from the component at share time and passed
                        // along with the file.
                        ImageUtils.share(context, new File(imagePath), serviceComponent.isPremiumUser());
                    }
                    break;
                case "ACTION_DELETE":
                    imagePath = intent.getStringExtra("EXTRA_IMAGE_PATH");
                    if (StringUtils.isEmpty(imagePath)) {
                        Timber.e("imagePath is empty");
                    } else {
                        // The path is wrapped in a new Image, and deletion goes through the
                        // component's image action handler.
                        serviceComponent.imageActionHandler().delete(new Image(imagePath));
                    }
                    break;
                case "ACTION_STOP_SERVICE":
                    // Stopping ignores any path or id extras beyond the cancel step above.
                    serviceComponent.screenshotManager().stop();
                    break;
            }
        }
    }
}
