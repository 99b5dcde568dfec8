/*
 * Dagger Factory that produces a ScreenshotNotificationFactory from nine providers by calling
 * NotificationModule's static provide method. Construction only stores the providers; each get()
 * pulls a value from every provider at that moment and passes them in, and nothing here caches the
 * result, so every call constructs a new instance. A null result is rejected with a
 * NullPointerException carrying a fixed message. The static create method mirrors the constructor,
 * and the static proxy method invokes the same provide method with resolved values instead of
 * providers.
 */
package com.tools.screenshot.ui.notifications;

import ab.utils.NotificationUtils;

import android.content.Context;

import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.ui.settings.AppSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_NotificationManagerFactory implements Factory<ScreenshotNotificationFactory> {
    private final NotificationModule module;

    private final Provider<Context> contextProvider;

    private final Provider<HideNotificationIconPreference> hideNotificationIconPreferenceProvider;

    private final Provider<NotificationPreference> notificationPreferenceProvider;

    private final Provider<PendingIntentProvider> pendingIntentProvider;

    private final Provider<ScreenshotSettings> screenshotSettingsProvider;

    private final Provider<AppSettings> appSettingsProvider;

    /**
     * Supplies the boolean bound under the root-status qualifier; get() unboxes it, so a null
     * Boolean would throw NullPointerException there.
     */
    private final Provider<Boolean> isRootedProvider;

    /**
     * Supplies the record-status boolean, unboxed in get() in the same way.
     */
    private final Provider<Boolean> canRecordProvider;

    private final Provider<NotificationUtils> notificationUtilsProvider;

    public NotificationModule_NotificationManagerFactory(
            NotificationModule module, Provider<Context> contextProvider,
            Provider<HideNotificationIconPreference> hideNotificationIconPreferenceProvider, Provider<NotificationPreference> notificationPreferenceProvider,
            Provider<PendingIntentProvider> pendingIntentProvider, Provider<ScreenshotSettings> screenshotSettingsProvider,
            Provider<AppSettings> appSettingsProvider, Provider<Boolean> isRootedProvider,
            Provider<Boolean> canRecordProvider, Provider<NotificationUtils> notificationUtilsProvider) {
        // Java asserts run only when assertions are enabled for the runtime; otherwise these
        // checks are skipped and a null provider shows up only on get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert hideNotificationIconPreferenceProvider != null;
        this.hideNotificationIconPreferenceProvider = hideNotificationIconPreferenceProvider;
        assert notificationPreferenceProvider != null;
        this.notificationPreferenceProvider = notificationPreferenceProvider;
        assert pendingIntentProvider != null;
        this.pendingIntentProvider = pendingIntentProvider;
        assert screenshotSettingsProvider != null;
        this.screenshotSettingsProvider = screenshotSettingsProvider;
        assert appSettingsProvider != null;
        this.appSettingsProvider = appSettingsProvider;
        assert isRootedProvider != null;
        this.isRootedProvider = isRootedProvider;
        assert canRecordProvider != null;
        this.canRecordProvider = canRecordProvider;
        assert notificationUtilsProvider != null;
        this.notificationUtilsProvider = notificationUtilsProvider;
    }

    @Override
    public ScreenshotNotificationFactory get() {
        // Providers are read in the exact order of the provide method's parameters; swapping two
        // of the same type, such as the two Boolean providers, would still compile but would pass
        // root status as record status.
        return Preconditions.checkNotNull(
                NotificationModule.provideScreenshotNotificationFactory(contextProvider.get(), hideNotificationIconPreferenceProvider.get(),
                        notificationPreferenceProvider.get(),
                        pendingIntentProvider.get(), screenshotSettingsProvider.get(), appSettingsProvider.get(), isRootedProvider.get(), canRecordProvider.get(), notificationUtilsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry equivalent to the constructor, returning the result typed as the Factory
     * interface.
     */
    public static Factory<ScreenshotNotificationFactory> create(
            NotificationModule module, Provider<Context> contextProvider,
            Provider<HideNotificationIconPreference> hideNotificationIconPreferenceProvider, Provider<NotificationPreference> notificationPreferenceProvider,
            Provider<PendingIntentProvider> pendingIntentProvider, Provider<ScreenshotSettings> screenshotSettingsProvider,
            Provider<AppSettings> appSettingsProvider, Provider<Boolean> isRootedProvider,
            Provider<Boolean> canRecordProvider, Provider<NotificationUtils> notificationUtilsProvider) {
        return new NotificationModule_NotificationManagerFactory(module, contextProvider, hideNotificationIconPreferenceProvider, notificationPreferenceProvider, pendingIntentProvider, screenshotSettingsProvider, appSettingsProvider, isRootedProvider, canRecordProvider, notificationUtilsProvider);
    }

    /**
     * Calls the provide method directly with resolved values. The pending intent provider arrives
     * typed as Object and is cast, so any other type throws ClassCastException; unlike get(), no
     * null check is applied to the result.
     */
    public static ScreenshotNotificationFactory proxyNotificationManager(
            NotificationModule instance,
            Context context,
            HideNotificationIconPreference hideNotificationIconPreference,
            NotificationPreference notificationPreference,
            Object pendingIntentProvider,
            ScreenshotSettings screenshotSettings,
            AppSettings appSettings,
            boolean isRooted,
            boolean canRecord,
            NotificationUtils notificationUtils) {
        return NotificationModule.provideScreenshotNotificationFactory(
                context,
                hideNotificationIconPreference,
                notificationPreference,
                (PendingIntentProvider)pendingIntentProvider,
                screenshotSettings,
                appSettings,
                isRooted,
                canRecord,
                notificationUtils);
    }
}
