/*
 * Supplies FileHelper to Dagger through the static, argument-free
 * DomainModelModule.provideFileDao, wrapping the result in a null check; proxyFileDao calls the
 * same method without that check.
 */
package com.tools.screenshot.domainmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModelModule_FileDaoFactory implements Factory<FileHelper> {

    private final DomainModelModule module;

    public DomainModelModule_FileDaoFactory(DomainModelModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public FileHelper get() {
        // A null result becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                DomainModelModule.provideFileDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FileHelper> create(DomainModelModule module) {
        return new DomainModelModule_FileDaoFactory(module);
    }

    public static FileHelper proxyFileDao(DomainModelModule instance) {
        return DomainModelModule.provideFileDao();
    }
}
