/*
 * Dagger factory for ImageDbHelper: each get() takes a Context from its provider and passes it to
 * DomainModelModule.provideImageDbDao, throwing if the result is null. create() makes a factory
 * from a module and a context provider; proxyDbDao runs the same provider method with a given
 * context.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModelModule_DbDaoFactory implements Factory<ImageDbHelper> {

    private final DomainModelModule module;
    private final Provider<Context> contextProvider;

    public DomainModelModule_DbDaoFactory(DomainModelModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        // Checked only when assertions are enabled; otherwise a null provider fails at the first
        // get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ImageDbHelper get() {
        // Each get() calls the provider method again; this class caches nothing.
        return Preconditions.checkNotNull(
                DomainModelModule.provideImageDbDao(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageDbHelper> create(DomainModelModule module, Provider<Context> contextProvider) {
        return new DomainModelModule_DbDaoFactory(module, contextProvider);
    }

    public static ImageDbHelper proxyDbDao(DomainModelModule instance, Context context) {
        return DomainModelModule.provideImageDbDao(context);
    }
}
