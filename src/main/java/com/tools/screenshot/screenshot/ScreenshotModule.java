/*
 * Dagger module that builds the trigger components of one ScreenshotTriggersService, giving each
 * that service and its preferences. The shake manager and the overlay manager are built only when
 * the root-status flag is true and are null otherwise, so the service treats both as optional. The
 * observer, screen receiver and service holder are always built.
 */
package com.tools.screenshot.screenshot;

import ab.ads.AdFactory;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.AppSettings;

import dagger.Provides;

import javax.inject.Named;

/**
 * Provides components bound to a single ScreenshotTriggersService. Every provider passes that same
 * service to what it builds.
 */
@dagger.Module
class ScreenshotModule {
    /**
     * Stored at construction and passed to everything this module builds, so one module instance
     * serves exactly one service.
     */
    private final ScreenshotTriggersService service;

    ScreenshotModule(ScreenshotTriggersService service) {
        this.service = service;
    }

    /**
     * Builds a new receiver on each call. The service registers it for screen on/off broadcasts in
     * startTriggers and unregisters it in releaseTriggers.
     */
    @NonNull
    @Provides
    final ScreenStateReceiver provideScreenReceiver(AppSettings appSettings) {
        return new ScreenStateReceiver(service, appSettings);
    }

    /**
     * The holder pairs the service with the notification factory; showServiceNotification reads
     * both to put the service in the foreground.
     */
    @NonNull
    @Provides
    final ScreenshotServiceHolder provideNotificationHolder(ScreenshotNotificationFactory notificationFactory) {
        return new ScreenshotServiceHolder(service, notificationFactory);
    }

    /**
     * The preferences reach the constructor in a different order from this parameter list: shake,
     * then on-shake, then shake force.
     */
    @Nullable
    @Provides
    final ShakeTriggerManager provideShakeManager(@Named("ROOT_STATUS") boolean rootStatus, OnShakePreference onShakePreference, ShakeForcePreference shakeForcePref, ShakePreference shakePref) {
        // Without root status no shake manager is built, and consumers receive null.
        return rootStatus ? new ShakeTriggerManager(service, shakePref, onShakePreference, shakeForcePref) : null;
    }

    @NonNull
    @Provides
    final LatestScreenshotObserver provideLatestScreenshotObserver(ButtonsComboPreference buttonsComboPreference, DomainModel domainModel) {
        return new LatestScreenshotObserver(service, buttonsComboPreference, domainModel);
    }

    /**
     * The size and opacity preferences reach the constructor in swapped order, opacity before
     * size, relative to this method's parameters. adFactory may be null.
     */
    @Nullable
    @Provides
    final TriggerOverlayManager provideOverlayManager(MiscNotificationFactory miscNotificationFactory, @Named("ROOT_STATUS") boolean rootStatus, OverlayButtonPreference pref, OverlayButtonSizePreference overlayButtonSizePreference, OverlayButtonOpacityPreference overlayButtonOpacityPreference, OnOverlayClickPreference onOverlayClickPreference,
                                                         AppSettings settings, @Nullable AdFactory adFactory, @Named("RECORD_STATUS") boolean canRecord) {
        // The overlay has the same root gate as the shake manager. canRecord decides whether taps
        // on the overlay may start recording or open the menu.
        return rootStatus ? new TriggerOverlayManager(service, miscNotificationFactory, pref, overlayButtonOpacityPreference, overlayButtonSizePreference, onOverlayClickPreference, settings, adFactory, canRecord) : null;
    }
}
