/*
 * Dagger factory for MediaScanner, which is built from a Context and a ScreenshotManager. Each
 * get() asks the context provider first and the manager provider second, then passes both to
 * DomainModelModule.provideMediaScanner and rejects a null result. create() makes the factory, and
 * proxyMediaScanner calls the provider method with values the caller already holds.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModelModule_MediaScannerFactory implements Factory<MediaScanner> {

    private final DomainModelModule module;
    private final Provider<Context> contextProvider;

    /**
     * Gives the ScreenshotManager, the provider method's second argument; it is read on every
     * get().
     */
    private final Provider<ScreenshotManager> managerProvider;

    public DomainModelModule_MediaScannerFactory(
            DomainModelModule module,
            Provider<Context> contextProvider,
            Provider<ScreenshotManager> managerProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert managerProvider != null;
        this.managerProvider = managerProvider;
    }

    @Override
    public MediaScanner get() {
        // Both providers are read on every call, and a null scanner throws a NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
                DomainModelModule.provideMediaScanner(contextProvider.get(), managerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MediaScanner> create(
            DomainModelModule module,
            Provider<Context> contextProvider,
            Provider<ScreenshotManager> managerProvider) {
        return new DomainModelModule_MediaScannerFactory(module, contextProvider, managerProvider);
    }

    public static MediaScanner proxyMediaScanner(
            DomainModelModule instance, Context context, ScreenshotManager manager) {
        return DomainModelModule.provideMediaScanner(context, manager);
    }
}
