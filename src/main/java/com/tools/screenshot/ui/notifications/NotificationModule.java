/*
 * Dagger module that wires the notification factories, each bound as a singleton so one instance
 * of each is shared across the component. The PendingIntentProvider is built from the context and
 * IntentFactory and then injected into all three notification factories, so they share its context
 * and intent factory. Qualifiers select specific bindings from the graph: a bitmap-loading command
 * for the recorder factory and two booleans for the screenshot factory.
 */
package com.tools.screenshot.ui.notifications;

import ab.commands.Command;
import ab.utils.NotificationUtils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.ui.settings.AppSettings;
import com.tools.screenshot.ui.settings.recorder.RecorderSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class NotificationModule {
    @Provides
    @Singleton
    static PendingIntentProvider providePendingIntentProvider(Context context, IntentFactory intentFactory) {
        return new PendingIntentProvider(context, intentFactory);
    }

    /**
     * Targeted at Lollipop to match the API level that RecorderNotificationFactory itself
     * requires.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Provides
    @Singleton
    static RecorderNotificationFactory provideRecorderNotificationFactory(Context context, PendingIntentProvider pendingIntentProvider,
                                                                          @Named("GET_BITMAP") Command<Uri, Void, Bitmap> commandGetBitmap,
                                                                          RecorderSettings recorderSettings, NotificationUtils notificationUtils) {
        return new RecorderNotificationFactory(context, pendingIntentProvider, commandGetBitmap, recorderSettings, notificationUtils);
    }


    @Provides
    @Singleton
    static MiscNotificationFactory provideMiscNotificationFactory(Context context, PendingIntentProvider pendingIntentProvider) {
        return new MiscNotificationFactory(context, pendingIntentProvider);
    }

    @Provides
    @Singleton
    static ScreenshotNotificationFactory provideScreenshotNotificationFactory(Context context,
                                                                              HideNotificationIconPreference hideNotificationIconPreference,
                                                                              NotificationPreference notificationPreferenceProvider,
                                                                              PendingIntentProvider pendingIntentProvider,
                                                                              ScreenshotSettings screenshotSettings,
                                                                              AppSettings appSettings,
                                                                              @Named("ROOT_STATUS") boolean isRootOn,
                                                                              @Named("RECORD_STATUS") boolean recordableStatus,
                                                                              NotificationUtils notificationUtils) {
        // Argument order differs from this method's parameter list: notificationUtils moves to
        // second place to match the constructor.
        return new ScreenshotNotificationFactory(context, notificationUtils, hideNotificationIconPreference, notificationPreferenceProvider, pendingIntentProvider, screenshotSettings, appSettings, isRootOn, recordableStatus);
    }

}
