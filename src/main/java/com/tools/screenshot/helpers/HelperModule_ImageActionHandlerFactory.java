/*
 * Builds an ImageActionHandler for the injection graph by taking a DomainModel from its provider
 * and passing it to the static HelperModule.imageActionHandler. Every get() asks the provider
 * again. Whether handlers share one DomainModel therefore depends on how that provider is scoped.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.image.ImageActionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ImageActionHandlerFactory implements Factory<ImageActionHandler> {
  private final HelperModule module;
  /**
   * Read inside get(), not in the constructor, so the DomainModel is resolved only when a handler
   * is actually requested.
   */
  private final Provider<DomainModel> domainModelProvider;

  public HelperModule_ImageActionHandlerFactory(
      HelperModule module, 
      Provider<DomainModel> domainModelProvider) {  
    assert module != null;
    this.module = module;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public ImageActionHandler get() {
    return Preconditions.checkNotNull(
        HelperModule.imageActionHandler(domainModelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageActionHandler> create(
      HelperModule module, 
      Provider<DomainModel> domainModelProvider) {  
    return new HelperModule_ImageActionHandlerFactory(module, domainModelProvider);
  }

  /**
   * Takes a DomainModel that is already resolved instead of a provider, and skips the null check.
   */
  public static ImageActionHandler proxyImageActionHandler(
      HelperModule instance, 
      DomainModel domainModel) {
    return HelperModule.imageActionHandler(domainModel);
  }
}
