/*
 * Supplies the SafeMediaMetadataRetriever.Factory by calling the module's instance method on each
 * get().
 */
package com.tools.screenshot.application;

import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_FactoryFactory implements Factory<SafeMediaMetadataRetriever.Factory> {
  private final ApplicationModule module;

  public ApplicationModule_FactoryFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SafeMediaMetadataRetriever.Factory get() {
    // The provider method is not @Nullable, so a null result is turned into a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideMediaMetadataRetrieverFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafeMediaMetadataRetriever.Factory> create(ApplicationModule module) {
    return new ApplicationModule_FactoryFactory(module);
  }

  public static SafeMediaMetadataRetriever.Factory proxyFactory(ApplicationModule instance) {
    // Unlike get(), this path returns the module's result without the null check.
    return instance.provideMediaMetadataRetrieverFactory();
  }
}
