/*
 * Dagger factory for VideoDataSource: get() takes a Context from its provider and passes it to
 * DomainModelModule.provideVideoMediaStoreDao, never returning null. create() builds the factory
 * around a module and a context provider, and proxyVideoMediaStoreDao makes the same call with a
 * context given directly.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModelModule_VideoMediaStoreDaoFactory implements Factory<VideoDataSource> {

    private final DomainModelModule module;
    private final Provider<Context> contextProvider;

    public DomainModelModule_VideoMediaStoreDaoFactory(DomainModelModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        // The assert runs only with assertions enabled; without them a null provider fails at the
        // first get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public VideoDataSource get() {
        // Each call goes through the provider method again; a null source throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                DomainModelModule.provideVideoMediaStoreDao(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoDataSource> create(DomainModelModule module, Provider<Context> contextProvider) {
        return new DomainModelModule_VideoMediaStoreDaoFactory(module, contextProvider);
    }

    public static VideoDataSource proxyVideoMediaStoreDao(DomainModelModule instance, Context context) {
        return DomainModelModule.provideVideoMediaStoreDao(context);
    }
}
