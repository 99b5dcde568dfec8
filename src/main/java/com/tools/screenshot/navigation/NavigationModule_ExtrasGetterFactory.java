/*
 * Connects NavigationModule.provideExtrasGetter to the injection graph. get() resolves a
 * DomainModel, passes it to that static method, and throws a NullPointerException with the message
 * below if the result is null.
 */
package com.tools.screenshot.navigation;

import com.tools.screenshot.domainmodel.DomainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an ExtrasGetter over whatever the DomainModel provider returns; the components wrap this
 * factory in DoubleCheck.
 */
public final class NavigationModule_ExtrasGetterFactory
    implements Factory<ExtrasGetter> {
  private final NavigationModule module;
  /**
   * Resolved on every get(); once this factory is wrapped in DoubleCheck, that happens once per
   * component.
   */
  private final Provider<DomainModel> domainModelProvider;

  public NavigationModule_ExtrasGetterFactory(NavigationModule module,
      Provider<DomainModel> domainModelProvider) {
    assert module != null;
    this.module = module;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public final ExtrasGetter get() {
    // The DomainModel is fetched here, when an ExtrasGetter is first needed, not when the factory
    // is built.
    return Preconditions.checkNotNull(
        NavigationModule.provideExtrasGetter(domainModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExtrasGetter> create(NavigationModule module,
      Provider<DomainModel> domainModelProvider) {
    return new NavigationModule_ExtrasGetterFactory(module, domainModelProvider);
  }

  /**
   * Proxies {@link NavigationModule#provideExtrasGetter(DomainModel)}
   */
  public static ExtrasGetter proxyExtrasGetter(NavigationModule instance, DomainModel domainModel) {
    // Bypasses both the provider and the null check, so the caller supplies the DomainModel
    // itself.
    return NavigationModule.provideExtrasGetter(domainModel);
  }
}
