/*
 * Dagger Factory that creates a Navigator from the IntentFactory its provider returns, building a
 * new one on each get() call.
 */
package com.tools.screenshot.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_NavigatorFactory
    implements Factory<Navigator> {
  private final NavigationModule module;
  private final Provider<IntentFactory> intentFactoryProvider;

  public NavigationModule_NavigatorFactory(NavigationModule module,
      Provider<IntentFactory> intentFactoryProvider) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public final Navigator get() {
    // Pulls a fresh IntentFactory from the provider each time, and throws a NullPointerException
    // with the message below if provideNavigator returns null.
    return Preconditions.checkNotNull(
        NavigationModule.provideNavigator(intentFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(NavigationModule module,
      Provider<IntentFactory> intentFactoryProvider) {
    return new NavigationModule_NavigatorFactory(module, intentFactoryProvider);
  }

  /**
   * Proxies {@link NavigationModule#provideNavigator(IntentFactory)}
   */
  public static Navigator proxyNavigator(NavigationModule instance, IntentFactory intentFactory) {
    return NavigationModule.provideNavigator(intentFactory);
  }
}
