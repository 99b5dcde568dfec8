/*
 * Dagger Factory for RecorderNotificationFactory, holding five providers: context,
 * PendingIntentProvider, the bitmap-loading command, recorder settings and NotificationUtils. Each
 * get() reads all five at call time and passes them in parameter order to NotificationModule's
 * static provide method. It fails with NullPointerException if that returns null, and it caches no
 * instance. The static create method mirrors the constructor, and the proxy method performs the
 * same construction from resolved values.
 */
package com.tools.screenshot.ui.notifications;

import ab.commands.Command;
import ab.utils.NotificationUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tools.screenshot.ui.settings.recorder.RecorderSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_RecordingNotificationManagerFactory implements Factory<RecorderNotificationFactory> {
    private final NotificationModule module;

    private final Provider<Context> contextProvider;

    private final Provider<PendingIntentProvider> pendingIntentProvider;

    /**
     * Yields the command bound under the GET_BITMAP qualifier; the recorder factory uses it to
     * load a video thumbnail asynchronously.
     */
    private final Provider<Command<Uri, Void, Bitmap>> commandGetBitmapProvider;

    private final Provider<RecorderSettings> recorderSettingsProvider;

    private final Provider<NotificationUtils> notificationUtilsProvider;

    public NotificationModule_RecordingNotificationManagerFactory(
            NotificationModule module,
            Provider<Context> contextProvider,
            Provider<PendingIntentProvider> pendingIntentProvider,
            Provider<Command<Uri, Void, Bitmap>> commandGetBitmapProvider,
            Provider<RecorderSettings> recorderSettingsProvider,
            Provider<NotificationUtils> notificationUtilsProvider) {
        // These asserts run only when assertions are enabled, so a null provider may otherwise go
        // unnoticed until get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert pendingIntentProvider != null;
        this.pendingIntentProvider = pendingIntentProvider;
        assert commandGetBitmapProvider != null;
        this.commandGetBitmapProvider = commandGetBitmapProvider;
        assert recorderSettingsProvider != null;
        this.recorderSettingsProvider = recorderSettingsProvider;
        assert notificationUtilsProvider != null;
        this.notificationUtilsProvider = notificationUtilsProvider;
    }

    @Override
    public RecorderNotificationFactory get() {
        // Each provider is read once per call, so every new RecorderNotificationFactory receives
        // whatever command instance the GET_BITMAP binding yields at that moment.
        return Preconditions.checkNotNull(
                NotificationModule.provideRecorderNotificationFactory(contextProvider.get(), pendingIntentProvider.get(), commandGetBitmapProvider.get(), recorderSettingsProvider.get(), notificationUtilsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecorderNotificationFactory> create(
            NotificationModule module,
            Provider<Context> contextProvider,
            Provider<PendingIntentProvider> pendingIntentProvider,
            Provider<Command<Uri, Void, Bitmap>> commandGetBitmapProvider,
            Provider<RecorderSettings> recorderSettingsProvider,
            Provider<NotificationUtils> notificationUtilsProvider) {
        return new NotificationModule_RecordingNotificationManagerFactory(module, contextProvider, pendingIntentProvider, commandGetBitmapProvider, recorderSettingsProvider, notificationUtilsProvider);
    }

    public static RecorderNotificationFactory proxyRecordingNotificationManager(
            NotificationModule instance,
            Context context,
            Object pendingIntentProvider,
            Command<Uri, Void, Bitmap> commandGetBitmap,
            RecorderSettings recorderSettings,
            NotificationUtils notificationUtils) {
        // The pending intent provider is passed as Object and cast here, so any other type throws
        // ClassCastException; the result also skips the null check that get() applies.
        return NotificationModule.provideRecorderNotificationFactory(context,
                (PendingIntentProvider)pendingIntentProvider,
                commandGetBitmap,
                recorderSettings,
                notificationUtils);
    }
}
