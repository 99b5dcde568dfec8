/*
 * Supplies BitmapDao to Dagger by taking a FileHelper and ScreenshotSettings from their providers
 * on each get() and passing them to DomainModelModule.provideBitmapDao. create builds the factory,
 * and proxyBitmapDao calls the same provider method directly with values that already exist.
 */
package com.tools.screenshot.domainmodel;

import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModelModule_BitmapDaoFactory implements Factory<BitmapDao> {

    private final DomainModelModule module;
    private final Provider<FileHelper> fileDaoProvider;

    private final Provider<ScreenshotSettings> screenshotSettingsProvider;

    public DomainModelModule_BitmapDaoFactory(
            DomainModelModule module,
            Provider<FileHelper> fileDaoProvider,
            Provider<ScreenshotSettings> screenshotSettingsProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later, in get().
        assert module != null;
        this.module = module;
        assert fileDaoProvider != null;
        this.fileDaoProvider = fileDaoProvider;
        assert screenshotSettingsProvider != null;
        this.screenshotSettingsProvider = screenshotSettingsProvider;
    }

    @Override
    public BitmapDao get() {
        // Throws NullPointerException with this message if the provider method returns null.
        return Preconditions.checkNotNull(
                DomainModelModule.provideBitmapDao(fileDaoProvider.get(), screenshotSettingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BitmapDao> create(
            DomainModelModule module,
            Provider<FileHelper> fileDaoProvider,
            Provider<ScreenshotSettings> screenshotSettingsProvider) {
        return new DomainModelModule_BitmapDaoFactory(module, fileDaoProvider, screenshotSettingsProvider);
    }

    public static BitmapDao proxyBitmapDao(DomainModelModule instance, /* FileHelper */ Object fileDao, ScreenshotSettings screenshotSettings) {
        // The argument is typed Object, so a value that is not a FileHelper fails here with
        // ClassCastException.
        return DomainModelModule.provideBitmapDao((FileHelper) fileDao, screenshotSettings);
    }
}
