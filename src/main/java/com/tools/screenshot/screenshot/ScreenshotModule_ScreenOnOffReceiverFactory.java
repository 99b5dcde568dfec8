/*
 * Adapts ScreenshotModule.provideScreenReceiver into a Provider of ScreenStateReceiver. Each get()
 * reads AppSettings from its provider, calls the module and throws if the result is null. The
 * component holds this through create() without caching, so each request yields a fresh module
 * call.
 */
package com.tools.screenshot.screenshot;

import com.tools.screenshot.ui.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotModule_ScreenOnOffReceiverFactory implements Factory<ScreenStateReceiver> {
  
  private final ScreenshotModule module;

  private final Provider<AppSettings> appSettingsProvider;

  public ScreenshotModule_ScreenOnOffReceiverFactory(ScreenshotModule module, Provider<AppSettings> appSettingsProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument surfaces later
    // in get().
    assert module != null;
    this.module = module;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public ScreenStateReceiver get() {  
    // The module method runs on every call, and a null result raises NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideScreenReceiver(appSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenStateReceiver> create(ScreenshotModule module, Provider<AppSettings> appSettingsProvider) {  
    return new ScreenshotModule_ScreenOnOffReceiverFactory(module, appSettingsProvider);
  }

  /**
   * Direct route to the module method with a given AppSettings. Unlike get(), it returns a null
   * result unchanged.
   */
  public static ScreenStateReceiver proxyScreenOnOffReceiver(ScreenshotModule instance, AppSettings appSettings) {  
    return instance.provideScreenReceiver(appSettings);
  }
}
