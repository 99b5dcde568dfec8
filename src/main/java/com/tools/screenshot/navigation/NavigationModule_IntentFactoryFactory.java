/*
 * Dagger Factory that builds an IntentFactory by pulling each dependency from its Provider and
 * passing them to NavigationModule.provideIntentFactory. Each get() call makes a new instance, and
 * this class does no caching itself. The static create method builds the factory, while
 * proxyIntentFactory calls the provider method directly with ready-made values.
 */
package com.tools.screenshot.navigation;

import ab.intents.CommonIntentsFactory;

import android.content.Context;

import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_IntentFactoryFactory
    implements Factory<IntentFactory> {
  private final NavigationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Boolean> isPremiumUserProvider;
  private final Provider<ScreenshotSettings> screenshotSettingsProvider;
  private final Provider<CommonIntentsFactory> intentProvider;

  public NavigationModule_IntentFactoryFactory(NavigationModule module,
      Provider<Context> contextProvider,
      Provider<Boolean> isPremiumUserProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider,
      Provider<CommonIntentsFactory> intentProvider) {
    // These asserts run only when Java assertions are enabled, so otherwise null providers are not
    // rejected here.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
    assert screenshotSettingsProvider != null;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
    assert intentProvider != null;
    this.intentProvider = intentProvider;
  }

  @Override
  public final IntentFactory get() {
    // The Boolean from isPremiumUserProvider is unboxed, so a null there throws
    // NullPointerException. A null result from the provider method is also turned into a
    // NullPointerException, carrying the message below.
    return Preconditions.checkNotNull(
        NavigationModule.provideIntentFactory(contextProvider.get(), isPremiumUserProvider.get().booleanValue(),
            screenshotSettingsProvider.get(), intentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntentFactory> create(NavigationModule module,
      Provider<Context> contextProvider,
      Provider<Boolean> isPremiumUserProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider,
      Provider<CommonIntentsFactory> intentProvider) {
    return new NavigationModule_IntentFactoryFactory(module, contextProvider, isPremiumUserProvider,
        screenshotSettingsProvider, intentProvider);
  }

  /**
   * Proxies {@link NavigationModule#provideIntentFactory(Context, boolean, ScreenshotSettings, CommonIntentsFactory)}
   */
  public static IntentFactory proxyIntentFactory(NavigationModule instance, Context context,
      boolean isPremiumUser, ScreenshotSettings screenshotSettings,
      CommonIntentsFactory intentFactory) {
    // Goes straight to the static provider method without using any Provider.
    return NavigationModule.provideIntentFactory(context, isPremiumUser, screenshotSettings, intentFactory);
  }
}
