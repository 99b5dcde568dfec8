/*
 * Deletes a screen recording when the user taps a notification action. intentDeleteVideo builds an
 * explicit intent that carries the video Uri as its data and the notification id as an extra.
 * onReceive reads both back, dismisses the notification, and asks a freshly built UIComponent to
 * delete the recording and log the event.
 */
package com.tools.screenshot.ui.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.ui.DaggerUIComponent;
import com.tools.screenshot.ui.UIComponent;

public final class DeleteVideoActionReceiver extends BroadcastReceiver {

    /**
     * Returns null when either context or uri is null, so callers must check the result before
     * using it; notificationId is stored as given, with no range check.
     */
    @Nullable
    public static Intent intentDeleteVideo(Context context, Uri uri, int notificationId) {
        if (context != null && uri != null) {
            final Intent intent = new Intent(context, DeleteVideoActionReceiver.class);
            intent.setData(uri);
            intent.putExtra("EXTRA_NOTIFICATION_ID", notificationId);
            return intent;
        } else {
            return null;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An intent without the extra cancels id -1, because that is the default handed to
        // getIntExtra.
        notificationManager.cancel(intent.getIntExtra("EXTRA_NOTIFICATION_ID", -1));

        // A new component is built from the receiving context on every broadcast, since a receiver
        // has no longer-lived object to keep one in.
        final UIComponent applicationComponent = DaggerUIComponent.builder().applicationModule(new ApplicationModule(context)).build();

        // This is the Uri placed by setData in intentDeleteVideo; it is null for an intent that
        // carried no data.
        final Uri targetRecordingUri = intent.getData();
        applicationComponent.videoActionHandler().deleteAsync(targetRecordingUri);
        // The event is logged right after the delete is requested, not after it finishes.
        applicationComponent.analytics().logDeleteEvent("video", "notification");
    }
}
