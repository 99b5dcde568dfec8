/*
 * Dagger bindings that choose the screenshot implementation. Both implementations are singletons,
 * and provideScreenshoter picks one from the root status and the Android version.
 */
package com.tools.screenshot.screenshot.screenshoter;

import ab.utils.VersionUtils;

import android.content.Context;
import android.support.annotation.Nullable;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.FileGenerator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ScreenshoterModule {

    @Provides
    @Nullable
    static Screenshoter provideScreenshoter(@Named("ROOT_STATUS") boolean isDeviceRooted,
                                            RootedDevicedScreenshoter rootedDevicedScreenshoter,
                                            MediaProjectionScreenshoter mediaProjectionScreenshoter) {
        Screenshoter screenshoter;
        // A rooted device on Lollipop or later gets the media-projection screenshoter, and a
        // rooted device on an older version gets the su-based one. An unrooted device gets null,
        // so callers must handle a missing screenshoter.
        if (isDeviceRooted) {
            if (VersionUtils.isLollipopOrAbove()) {
                screenshoter = mediaProjectionScreenshoter;
            } else {
                screenshoter = rootedDevicedScreenshoter;
            }
        } else {
            screenshoter = null;
        }
        return screenshoter;
    }

    /**
     * Singleton, so the single executor is reused across injections.
     */
    @Provides
    @Singleton
    static RootedDevicedScreenshoter provideRootedDevicedScreenshoter(FileGenerator fileGenerator) {
        return new RootedDevicedScreenshoter(fileGenerator);
    }

    /**
     * A single instance holds the running flag, so a second request is refused while the first is
     * still running.
     */
    @Provides
    @Singleton
    static MediaProjectionScreenshoter provideMediaProjectionScreenshoter(Context context, DomainModel domainModel, FileGenerator fileGenerator, ScreenshotNotificationFactory notificationFactory, Analytics analytics) {
        return new MediaProjectionScreenshoter(context, domainModel, fileGenerator, notificationFactory, analytics);
    }

}
