/*
 * Builds every notification the screen recorder shows: error notices, status notices for when the
 * recording service runs, stops or adds a video to the gallery, a custom control bar, and a notice
 * that a recording was saved. Most methods return the result of
 * NotificationUtils.buildNullableNotification for the caller to post, and each of these is
 * annotated @Nullable. Click targets come from PendingIntentProvider, which wraps IntentFactory
 * intents. The saved-recording path instead posts through NotificationUtils itself, loads a
 * thumbnail with the injected bitmap command and reports completion through the optional Listener.
 */
package com.tools.screenshot.ui.notifications;

import ab.commands.Command;
import ab.commands.CommandListener;
import ab.utils.NotificationUtils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.tools.screenshot.R;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.ui.receivers.DeleteVideoActionReceiver;
import com.tools.screenshot.ui.settings.recorder.RecorderSettings;
import com.tools.screenshot.utils.BitmapUtils;
import com.tools.screenshot.utils.IntentUtils;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RecorderNotificationFactory {

    /**
     * Application context, used by the control bar; the other builders take their resources and
     * builder context from the context passed to each call.
     */
    private final Context context;
    private final PendingIntentProvider pendingIntentProvider;
    /**
     * Loads a Bitmap for a video Uri; the same instance serves every
     * showRecordingSavedNotification call, so its model and listener are set again on each call.
     */
    private final Command<Uri, Void, Bitmap> commandGetBitmap;
    private final RecorderSettings recorderSettings;
    final NotificationUtils notificationUtils;

    RecorderNotificationFactory(Context context, PendingIntentProvider pendingIntentProvider, Command<Uri, Void, Bitmap> commandGetBitmap, RecorderSettings recorderSettings, NotificationUtils notificationUtils) {
        this.context = context.getApplicationContext();
        this.pendingIntentProvider = pendingIntentProvider;
        this.commandGetBitmap = commandGetBitmap;
        this.recorderSettings = recorderSettings;
        this.notificationUtils = notificationUtils;
    }

    /**
     * Callback for showRecordingSavedNotification, fired once per call after the final version of
     * the notice has been posted.
     */
    public interface Listener {
        void onNotificationPosted();
    }

    /**
     * Null means no callback; the field is read only when posting finishes, so a listener set
     * while a thumbnail is loading receives that load's callback.
     */
    @Nullable
    Listener listener;

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }


    @Nullable
    public Notification createUnstablePauseRecorderNotification(@NonNull final Context context) {
        // The error intent targets the pause-capable recorder error activity and is built from the
        // provider's context, while the texts and icons come from the context passed in.
        final Intent errorIntent = new Intent(pendingIntentProvider.context, PauseableRecoderErrorHandlerActivity.class);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_warning_white_24dp)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.recorder_failed))
                .setContentText(context.getString(R.string.unexpected_error_occurred))
                .setContentIntent(PendingIntentProvider.createPendingIntent(pendingIntentProvider.context, errorIntent));
        return notificationUtils.buildNullableNotification(builder);
    }

    @Nullable
    public Notification createRecorderErrorNotification(@NonNull Context context) {
        // Same look as the pause error notice, but a tap opens the main activity instead of the
        // error handler.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_warning_white_24dp)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.recorder_failed))
                .setContentText(context.getString(R.string.unexpected_error_occurred))
                .setContentIntent(pendingIntentProvider.createMainActivityIntent());
        return notificationUtils.buildNullableNotification(builder);
    }

    @Nullable
    public Notification createRecordServiceRunningNotification(@NonNull final Context context) {
        // The three service status notices differ only in their text, and all of them go through
        // createAppNotification.
        return createAppNotification(context, context.getString(R.string.running));
    }

    @Nullable
    public Notification createRecordServiceStoppingNotification(@NonNull final Context context) {
        return createAppNotification(context, context.getString(R.string.stopping_rec));
    }

    @Nullable
    public Notification createRecordServiceAddingToGalleryNotification(@NonNull final Context context) {
        return createAppNotification(context, context.getString(R.string.adding_to_gallery));
    }

    /**
     * No content intent is set, so these status notices show the app name and a status line but do
     * nothing extra when tapped.
     */
    @Nullable
    private Notification createAppNotification(Context context, String text) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_video_cam_black_24dp)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text);
        return notificationUtils.buildNullableNotification(builder);
    }


    /**
     * Builds the custom-layout control bar. isRecording selects both the status label and what the
     * play button does: true, with pausing enabled, shows the recording label and a pause icon
     * wired to the pause intent; false shows the paused label and a play icon wired to the resume
     * intent.
     */
    public Notification createRecorderActionsNotification(boolean isRecording) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_recoder_actions);

        final int statusId = isRecording ? R.string.recording : R.string.paused;
        remoteViews.setTextViewText(R.id.status, context.getString(statusId));

        boolean showPauseResume = recorderSettings.videoSettings().pauseRecording();
        // INVISIBLE keeps the button's space in the layout when pausing is off, whereas the camera
        // button below uses GONE, which removes its space.
        remoteViews.setViewVisibility(R.id.play_pause, showPauseResume ? View.VISIBLE : View.INVISIBLE);
        if (showPauseResume) {

            remoteViews.setImageViewResource(R.id.play_pause,
                    isRecording ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp);

            // The icon and the intent must change together: while recording the button pauses, and
            // while paused it resumes.
            PendingIntent playPauseIntent = isRecording
                    ? pendingIntentProvider.createActionIntent(pendingIntentProvider.intentFactory.pauseRecorder())
                    : pendingIntentProvider.createActionIntent(pendingIntentProvider.intentFactory.resumeRecorder());
            remoteViews.setOnClickPendingIntent(R.id.play_pause, playPauseIntent);
        }

        boolean showCamera = recorderSettings.showCamera();
        remoteViews.setViewVisibility(R.id.camera, showCamera ? View.VISIBLE : View.GONE);
        if (showCamera) {
            remoteViews.setOnClickPendingIntent(R.id.camera, pendingIntentProvider.createActionIntent(pendingIntentProvider.intentFactory.toggleCamera()));
        }


        // These four buttons are wired on every call, whatever the settings.
        remoteViews.setOnClickPendingIntent(R.id.text, pendingIntentProvider.createActionIntent(pendingIntentProvider.intentFactory.toggleText()));
        remoteViews.setOnClickPendingIntent(R.id.image, pendingIntentProvider.createActionIntent(pendingIntentProvider.intentFactory.toggleImage()));
        remoteViews.setOnClickPendingIntent(R.id.stop, pendingIntentProvider.createActionIntent(pendingIntentProvider.intentFactory.stopRecorder()));
        remoteViews.setOnClickPendingIntent(R.id.paint, pendingIntentProvider.createActionIntent(pendingIntentProvider.intentFactory.toggleDraw()));

        // setCustomContentView replaces the standard title and text with the layout above, so only
        // a small icon is set besides it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_camera_white_24dp)
                .setCustomContentView(remoteViews);
        return notificationUtils.buildNullableNotification(builder);
    }

    /**
     * Posts the saved-recording notice under one fixed id. If a video Uri is given, it posts again
     * under the same id with share and delete actions and, when loading succeeds, a square
     * thumbnail; the second post replaces the first instead of adding another notice.
     */
    public void showRecordingSavedNotification(@NonNull Context context, @Nullable Uri videoUri) {
        final String title = context.getString(R.string.notification_captured_title);
        final String subtitle = context.getString(R.string.notification_captured_subtitle);
        // Tapping the notice opens the home screen at the videos drawer item.
        final Intent videosIntent = pendingIntentProvider.intentFactory.gotoHome(R.id.drawer_item_type_videos, false);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(subtitle)
                .setContentIntent(PendingIntentProvider.createPendingIntent(pendingIntentProvider.context, videosIntent))
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setSmallIcon(R.drawable.ic_video_cam_black_24dp)
                .setColor(ContextCompat.getColor(context, R.color.primary))
                .setPriority(Notification.PRIORITY_HIGH)
                .setVibrate(new long[0])
                .setAutoCancel(true);
        // One id is used for both posts and is also put into the delete intent.
        final int notifyId = 23423;

        // This first post happens before any actions are added, so the first version of the notice
        // has no share or delete buttons.
        notificationUtils.show(notifyId, builder);

        if (videoUri != null) {

            final String caption = context.getString(R.string.share);
            final Intent shareIntent = IntentUtils.getShareVideoIntent(pendingIntentProvider.context, videoUri, null);
            final PendingIntent shareVideo = PendingIntentProvider.createPendingIntent(pendingIntentProvider.context, shareIntent);
            builder.addAction(new NotificationCompat.Action(R.drawable.ic_share_white_24dp, caption, shareVideo));

            final String deleteCaption = context.getString(R.string.delete);
            final Intent delete = DeleteVideoActionReceiver.intentDeleteVideo(pendingIntentProvider.context, videoUri, notifyId);
            // Request code 0 with FLAG_UPDATE_CURRENT keeps a single matching broadcast
            // PendingIntent and updates its extras with this call's video and id.
            final PendingIntent deleteIntent = PendingIntent.getBroadcast(pendingIntentProvider.context, 0, delete, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.addAction(new NotificationCompat.Action(R.drawable.ic_delete_white_24dp, deleteCaption, deleteIntent));

            // Re-post the notification with the video thumbnail once it has been loaded
            commandGetBitmap.setModel(videoUri);
            // The builder is captured by this callback and changed after the first post, so the
            // actions added above appear only in the second post.
            commandGetBitmap.setListener(new CommandListener<Bitmap>() {
                @Override
                public void onEnd(Bitmap result) {
                    super.onEnd(result);
                    // A null bitmap skips the thumbnail, but the second post still happens, so the
                    // share and delete actions still appear.
                    if (result != null) {
                        Bitmap bitmap = BitmapUtils.createSquareBitmap(result);
                        builder.setLargeIcon(bitmap);
                        builder.setStyle(new NotificationCompat.BigPictureStyle()
                                .setBigContentTitle(title)
                                .setSummaryText(subtitle)
                                .bigPicture(bitmap));
                    }
                    // Uses the same id as the first post, so this version replaces it in place.
                    notificationUtils.show(notifyId, builder);
                    if (listener != null) {
                        listener.onNotificationPosted();
                    }
                }
            });
            // The model and listener are set before the load starts because one command object
            // serves every call.
            commandGetBitmap.executeAsync();
        } else {
            // With no Uri there is no second post, so the listener is told right after the first
            // one.
            if (listener != null) {
                listener.onNotificationPosted();
            }
        }
    }
}
