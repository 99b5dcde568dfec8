/*
 * Hands out the CommonIntentsFactory made by the module's provideCommonIntentsFactory, which needs
 * no other inputs. get() throws a NullPointerException if the result is null, while
 * proxyIntentProvider calls the module without that check.
 */
package com.tools.screenshot.application;

import ab.intents.CommonIntentsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_IntentProviderFactory implements Factory<CommonIntentsFactory> {
  private final ApplicationModule module;

  public ApplicationModule_IntentProviderFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CommonIntentsFactory get() {
    return Preconditions.checkNotNull(module.provideCommonIntentsFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonIntentsFactory> create(ApplicationModule module) {
    return new ApplicationModule_IntentProviderFactory(module);
  }

  public static CommonIntentsFactory proxyIntentProvider(ApplicationModule instance) {
    return instance.provideCommonIntentsFactory();
  }
}
