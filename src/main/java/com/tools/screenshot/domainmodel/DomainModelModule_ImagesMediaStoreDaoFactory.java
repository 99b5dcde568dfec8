/*
 * Dagger factory for LatestImageQuery: get() fetches a Context from its provider and calls
 * DomainModelModule.provideImageMediaStoreDao with it, refusing a null result. create() builds the
 * factory from a module and a context provider, and proxyImagesMediaStoreDao makes the same call
 * with a context the caller supplies.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModelModule_ImagesMediaStoreDaoFactory implements Factory<LatestImageQuery> {

    private final DomainModelModule module;
    private final Provider<Context> contextProvider;

    public DomainModelModule_ImagesMediaStoreDaoFactory(DomainModelModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LatestImageQuery get() {
        // A new call every time, so this class shares nothing between calls; a null query throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                DomainModelModule.provideImageMediaStoreDao(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LatestImageQuery> create(DomainModelModule module, Provider<Context> contextProvider) {
        return new DomainModelModule_ImagesMediaStoreDaoFactory(module, contextProvider);
    }

    public static LatestImageQuery proxyImagesMediaStoreDao(DomainModelModule instance, Context context) {
        return DomainModelModule.provideImageMediaStoreDao(context);
    }
}
