/*
 * Dagger Factory for the su-based screenshoter: get() takes the file generator from its provider,
 * calls the module's static provider method and rejects a null result.
 */
package com.tools.screenshot.screenshot.screenshoter;

import com.tools.screenshot.ui.settings.FileGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshoterModule_RootedDevicedScreenshoterFactory implements Factory<RootedDevicedScreenshoter> {
  private final ScreenshoterModule module;
  
  private final Provider<FileGenerator> fileGeneratorProvider;
  
  public ScreenshoterModule_RootedDevicedScreenshoterFactory(ScreenshoterModule module, Provider<FileGenerator> fileGeneratorProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert fileGeneratorProvider != null;
    this.fileGeneratorProvider = fileGeneratorProvider;
  }
  
  @Override
  public RootedDevicedScreenshoter get() {
    // A null from the provider method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        ScreenshoterModule.provideRootedDevicedScreenshoter(fileGeneratorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<RootedDevicedScreenshoter> create(ScreenshoterModule module, Provider<FileGenerator> fileGeneratorProvider) {  
    return new ScreenshoterModule_RootedDevicedScreenshoterFactory(module, fileGeneratorProvider);
  }
  
  /** Proxies {@link ScreenshoterModule#provideRootedDevicedScreenshoter(FileGenerator)} */
  public static RootedDevicedScreenshoter proxyRootedDevicedScreenshoter(ScreenshoterModule instance, FileGenerator fileGenerator) {  
    // Calls the provider method directly with the given file generator; the instance argument is
    // not passed on.
    return ScreenshoterModule.provideRootedDevicedScreenshoter(fileGenerator);
  }
}
