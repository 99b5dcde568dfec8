/*
 * Builds VideoRepository for Dagger from four providers, namely the file helper, the video
 * media-store source, the media scanner and the metadata-retriever factory, whose values are
 * requested on each get() and passed to DomainModelModule.provideVideoDao. create wraps the
 * constructor, and proxyVideoDao lets a caller pass values that already exist, two of them typed
 * as Object.
 */
package com.tools.screenshot.domainmodel;

import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModelModule_VideoDaoFactory implements Factory<VideoRepository> {

    private final DomainModelModule module;
    private final Provider<FileHelper> fileDaoProvider;

    private final Provider<VideoDataSource> videoMediaStoreDaoProvider;

    private final Provider<MediaScanner> mediaScannerProvider;

    /**
     * Asked for a value on every get(), like the other three providers.
     */
    private final Provider<SafeMediaMetadataRetriever.Factory> factoryProvider;

    public DomainModelModule_VideoDaoFactory(
            DomainModelModule module,
            Provider<FileHelper> fileDaoProvider,
            Provider<VideoDataSource> videoMediaStoreDaoProvider,
            Provider<MediaScanner> mediaScannerProvider,
            Provider<SafeMediaMetadataRetriever.Factory> factoryProvider) {
        // Skipped unless assertions are enabled, so otherwise a null provider goes unnoticed until
        // get() dereferences it.
        assert module != null;
        this.module = module;
        assert fileDaoProvider != null;
        this.fileDaoProvider = fileDaoProvider;
        assert videoMediaStoreDaoProvider != null;
        this.videoMediaStoreDaoProvider = videoMediaStoreDaoProvider;
        assert mediaScannerProvider != null;
        this.mediaScannerProvider = mediaScannerProvider;
        assert factoryProvider != null;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public VideoRepository get() {
        // The providers are called left to right, file helper first; a null result from
        // provideVideoDao throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                DomainModelModule.provideVideoDao(
                        fileDaoProvider.get(),
                        videoMediaStoreDaoProvider.get(), mediaScannerProvider.get(), factoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoRepository> create(
            DomainModelModule module,
            Provider<FileHelper> fileDaoProvider,
            Provider<VideoDataSource> videoMediaStoreDaoProvider,
            Provider<MediaScanner> mediaScannerProvider,
            Provider<SafeMediaMetadataRetriever.Factory> factoryProvider) {
        return new DomainModelModule_VideoDaoFactory(
                module,
                fileDaoProvider,
                videoMediaStoreDaoProvider,
                mediaScannerProvider,
                factoryProvider);
    }

    public static VideoRepository proxyVideoDao(
            DomainModelModule instance, /* FileHelper */
            Object fileDao,
            /* VideoDataSource */ Object videoMediaStoreDao,
            /* MediaScanner */ MediaScanner mediaScanner, SafeMediaMetadataRetriever.Factory factory) {
        // fileDao and videoMediaStoreDao are cast from Object, so a wrong type throws
        // ClassCastException before the repository is built.
        return DomainModelModule.provideVideoDao(
                (FileHelper) fileDao, (VideoDataSource) videoMediaStoreDao, mediaScanner, factory);
    }
}
