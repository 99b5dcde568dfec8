/*
 * Dagger Factory for PendingIntentProvider, which the other notification factories take as a
 * dependency. Each get() reads the context and IntentFactory providers and passes them to
 * NotificationModule's static provide method, failing with NullPointerException if that returns
 * null. The create and proxy methods offer the same construction, from providers and from resolved
 * values respectively.
 */
package com.tools.screenshot.ui.notifications;

import android.content.Context;

import com.tools.screenshot.navigation.IntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_PendingIntentProviderFactory implements Factory<PendingIntentProvider> {
    private final NotificationModule module;

    private final Provider<Context> contextProvider;

    private final Provider<IntentFactory> intentFactoryProvider;

    public NotificationModule_PendingIntentProviderFactory(NotificationModule module, Provider<Context> contextProvider, Provider<IntentFactory> intentFactoryProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert intentFactoryProvider != null;
        this.intentFactoryProvider = intentFactoryProvider;
    }

    @Override
    public PendingIntentProvider get() {
        // Nothing here caches the result, so every call constructs a fresh PendingIntentProvider.
        return Preconditions.checkNotNull(NotificationModule.providePendingIntentProvider(contextProvider.get(), intentFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PendingIntentProvider> create(
            NotificationModule module,
            Provider<Context> contextProvider,
            Provider<IntentFactory> intentFactoryProvider) {
        return new NotificationModule_PendingIntentProviderFactory(module, contextProvider, intentFactoryProvider);
    }

    public static PendingIntentProvider proxyPendingIntentProvider(
            NotificationModule instance, Context context, IntentFactory intentFactory) {
        // Unlike the proxies for the other factories, this one takes its arguments with their real
        // types, so no cast is needed.
        return NotificationModule.providePendingIntentProvider(context, intentFactory);
    }
}
