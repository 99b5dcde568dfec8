/*
 * Dagger bindings that pick the single screenshot manager. Without root status the default manager
 * is used; with root status, the media-projection manager is chosen on Lollipop or above and the
 * root manager below it. The media-projection manager is also bound as a singleton under its own
 * type.
 */
package com.tools.screenshot.screenshot.manager;

import ab.utils.VersionUtils;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ScreenshotManagerModule {
    @Provides
    @Singleton
    public ScreenshotManager screenshotManager(Context context, SharedPreferences preferences, @Named("ROOT_STATUS") boolean rootStatus) {
        return rootStatus ? (VersionUtils.isLollipopOrAbove() ? provideMediaProjectionScreenshotManager(context, preferences) : new RootScreenshotManager(context, preferences)) : new DefaultScreenshotManager(context, preferences);
    }

    @Provides
    @Singleton
    static MediaProjectionScreenshotManager provideMediaProjectionScreenshotManager(Context context, SharedPreferences preferences) {
        return new MediaProjectionScreenshotManager(context, preferences);
    }
}
