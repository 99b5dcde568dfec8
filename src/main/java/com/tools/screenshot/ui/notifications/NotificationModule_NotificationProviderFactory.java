/*
 * Dagger Factory for MiscNotificationFactory that keeps providers for the context and the
 * PendingIntentProvider. Each get() reads both and hands them to NotificationModule's static
 * provide method, rejecting a null result with NullPointerException. The create method mirrors the
 * constructor, and the proxy method takes resolved values.
 */
package com.tools.screenshot.ui.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_NotificationProviderFactory implements Factory<MiscNotificationFactory> {
    private final NotificationModule module;

    private final Provider<Context> contextProvider;

    private final Provider<PendingIntentProvider> pendingIntentProvider;

    /**
     * These asserts check arguments only when assertions are enabled.
     */
    public NotificationModule_NotificationProviderFactory(NotificationModule module, Provider<Context> contextProvider, Provider<PendingIntentProvider> pendingIntentProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert pendingIntentProvider != null;
        this.pendingIntentProvider = pendingIntentProvider;
    }

    @Override
    public MiscNotificationFactory get() {
        return Preconditions.checkNotNull(NotificationModule.provideMiscNotificationFactory(contextProvider.get(), pendingIntentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MiscNotificationFactory> create(
            NotificationModule module, Provider<Context> contextProvider, Provider<PendingIntentProvider> pendingIntentProvider) {
        return new NotificationModule_NotificationProviderFactory(module, contextProvider, pendingIntentProvider);
    }

    public static MiscNotificationFactory proxyNotificationProvider(
            NotificationModule instance, Context context, Object pendingIntentProvider) {
        // The Object argument is cast, so a value of another type throws ClassCastException; the
        // result is returned without the null check that get() applies.
        return NotificationModule.provideMiscNotificationFactory(context, (PendingIntentProvider)pendingIntentProvider);
    }
}
