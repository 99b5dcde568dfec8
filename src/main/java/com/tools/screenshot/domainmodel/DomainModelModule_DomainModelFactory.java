/*
 * Dagger factory that builds the DomainModel from an ImageRepository and a VideoRepository. Every
 * get() asks both providers, image first, and hands the results to
 * DomainModelModule.provideDomainModel. create() assembles the factory, while proxyDomainModel
 * takes the two repositories as Object and casts them, so an argument of the wrong type fails
 * there with a ClassCastException.
 */
package com.tools.screenshot.domainmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModelModule_DomainModelFactory implements Factory<DomainModel> {

    private final DomainModelModule module;
    /**
     * Supplies the image repository, the first argument to provideDomainModel.
     */
    private final Provider<ImageRepository> daoImplProvider;

    private final Provider<VideoRepository> videoDaoProvider;

    public DomainModelModule_DomainModelFactory(
            DomainModelModule module,
            Provider<ImageRepository> daoImplProvider,
            Provider<VideoRepository> videoDaoProvider) {
        assert module != null;
        this.module = module;
        assert daoImplProvider != null;
        this.daoImplProvider = daoImplProvider;
        assert videoDaoProvider != null;
        this.videoDaoProvider = videoDaoProvider;
    }

    @Override
    public DomainModel get() {
        // Nothing is cached: each call asks both providers afresh, and a null model becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                DomainModelModule.provideDomainModel(daoImplProvider.get(), videoDaoProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DomainModel> create(
            DomainModelModule module,
            Provider<ImageRepository> daoImplProvider,
            Provider<VideoRepository> videoDaoProvider) {
        return new DomainModelModule_DomainModelFactory(module, daoImplProvider, videoDaoProvider);
    }

    public static DomainModel proxyDomainModel(
            DomainModelModule instance, /* ImageRepository */ Object daoImpl, /* VideoRepository */ Object videoDao) {
        return DomainModelModule.provideDomainModel((ImageRepository) daoImpl, (VideoRepository) videoDao);
    }
}
