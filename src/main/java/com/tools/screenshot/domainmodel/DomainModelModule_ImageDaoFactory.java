/*
 * Builds ImageRepository for Dagger: get() asks each of six providers for a value, in the order
 * file helper, database helper, latest-image query, media scanner, bitmap store, file generator,
 * and passes them to DomainModelModule.provideImageDao. The providers themselves are kept rather
 * than their values, so each get() asks them again and any scoping is left to the providers.
 * create is a static shortcut for the constructor, and proxyImageDao calls the provider method
 * directly.
 */
package com.tools.screenshot.domainmodel;

import com.tools.screenshot.ui.settings.FileGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModelModule_ImageDaoFactory implements Factory<ImageRepository> {

    private final DomainModelModule module;
    private final Provider<FileHelper> fileDaoProvider;

    private final Provider<ImageDbHelper> dbDaoProvider;

    private final Provider<LatestImageQuery> imageMediaStoreDaoProvider;

    private final Provider<MediaScanner> mediaScannerProvider;

    private final Provider<BitmapDao> bitmapDaoProvider;
    private final Provider<FileGenerator> fileGeneratorProvider;

    public DomainModelModule_ImageDaoFactory(
            DomainModelModule module,
            Provider<FileHelper> fileDaoProvider,
            Provider<ImageDbHelper> dbDaoProvider,
            Provider<LatestImageQuery> imageMediaStoreDaoProvider,
            Provider<MediaScanner> mediaScannerProvider,
            Provider<BitmapDao> bitmapDaoProvider, Provider<FileGenerator> fileGeneratorProvider) {
        // Each assertion guards one constructor argument but is skipped unless assertions are
        // enabled; without it a null provider only shows up as a NullPointerException on the first
        // get().
        assert module != null;
        this.module = module;
        assert fileDaoProvider != null;
        this.fileDaoProvider = fileDaoProvider;
        assert dbDaoProvider != null;
        this.dbDaoProvider = dbDaoProvider;
        assert imageMediaStoreDaoProvider != null;
        this.imageMediaStoreDaoProvider = imageMediaStoreDaoProvider;
        assert mediaScannerProvider != null;
        this.mediaScannerProvider = mediaScannerProvider;
        assert bitmapDaoProvider != null;
        this.bitmapDaoProvider = bitmapDaoProvider;
        assert fileGeneratorProvider != null;
        this.fileGeneratorProvider = fileGeneratorProvider;
    }

    @Override
    public ImageRepository get() {
        // A null repository from the provider method is turned into a NullPointerException with
        // this message instead of being handed to callers.
        return Preconditions.checkNotNull(
                DomainModelModule.provideImageDao(fileDaoProvider.get(), dbDaoProvider.get(),
                        imageMediaStoreDaoProvider.get(), mediaScannerProvider.get(), bitmapDaoProvider.get(),
                        fileGeneratorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageRepository> create(
            DomainModelModule module,
            Provider<FileHelper> fileDaoProvider,
            Provider<ImageDbHelper> dbDaoProvider,
            Provider<LatestImageQuery> imageMediaStoreDaoProvider,
            Provider<MediaScanner> mediaScannerProvider,
            Provider<BitmapDao> bitmapDaoProvider, Provider<FileGenerator> fileGeneratorProvider) {
        // Arguments are forwarded in the same order the constructor declares them.
        return new DomainModelModule_ImageDaoFactory(
                module,
                fileDaoProvider,
                dbDaoProvider,
                imageMediaStoreDaoProvider,
                mediaScannerProvider,
                bitmapDaoProvider, fileGeneratorProvider);
    }

    public static ImageRepository proxyImageDao(
            DomainModelModule instance,
            /* FileHelper */ Object fileDao,
            /* ImageDbHelper */ Object dbDao,
            /* LatestImageQuery */ Object imageMediaStoreDao,
            /* MediaScanner */ MediaScanner mediaScanner,
            /* BitmapDao */ Object bitmapDao, FileGenerator fileGenerator) {
        // Four arguments arrive as Object and are cast here, so a value of the wrong type throws
        // ClassCastException; the order must match provideImageDao.
        return DomainModelModule.provideImageDao(
                (FileHelper) fileDao,
                (ImageDbHelper) dbDao,
                (LatestImageQuery) imageMediaStoreDao,
                mediaScanner,
                (BitmapDao) bitmapDao, fileGenerator);
    }
}
