/*
 * Registers the storage layer with Dagger. Each static @Provides method builds one object from its
 * dependencies, and @Singleton keeps one instance per component, so the FileHelper, MediaScanner
 * and BitmapDao built here are shared by every consumer. Dependencies flow from FileHelper, the
 * database helper and the media-store queries into ImageRepository and VideoRepository, which
 * DomainModelImpl then combines behind the DomainModel interface.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DomainModelModule {

    @Provides @Singleton static BitmapDao provideBitmapDao(FileHelper fileDao, ScreenshotSettings settings) {
        return new BitmapDao(fileDao, settings);
    }

    /**
     * Callers see only the DomainModel interface; the implementation receives both repositories
     * built in this module.
     */
    @Provides @Singleton static DomainModel provideDomainModel(ImageRepository daoImpl, VideoRepository videoDao) {
        return new DomainModelImpl(daoImpl, videoDao);
    }

    @Provides @Singleton static ImageDbHelper provideImageDbDao(Context context) {
        return new ImageDbHelper(context);
    }

    @Provides @Singleton static ImageRepository provideImageDao(FileHelper fileDao, ImageDbHelper dbDao,
            LatestImageQuery imageMediaStoreDao, MediaScanner mediaScanner, BitmapDao bitmapDao,
            FileGenerator fileGenerator) {
        return new ImageRepository(fileDao, dbDao, imageMediaStoreDao, mediaScanner, bitmapDao, fileGenerator);
    }

    @Provides @Singleton static LatestImageQuery provideImageMediaStoreDao(Context context) {
        return new LatestImageQuery(context);
    }

    /**
     * One scanner instance serves both ImageRepository and VideoRepository.
     */
    @Provides @Singleton static MediaScanner provideMediaScanner(Context context, ScreenshotManager manager) {
        return new MediaScanner(context, manager);
    }

    @Provides @Singleton static VideoDataSource provideVideoMediaStoreDao(Context context) {
        return new VideoDataSource(context);
    }

    /**
     * Takes no dependencies, so nothing has to be built before it; BitmapDao and both repositories
     * receive this same instance.
     */
    @Provides @Singleton static FileHelper provideFileDao() {
        return new FileHelper();
    }

    @Provides @Singleton static VideoRepository provideVideoDao(FileHelper fileDao, VideoDataSource videoMediaStoreDao,
            MediaScanner mediaScanner, SafeMediaMetadataRetriever.Factory factory) {
        return new VideoRepository(fileDao, videoMediaStoreDao, mediaScanner, factory);
    }

}
