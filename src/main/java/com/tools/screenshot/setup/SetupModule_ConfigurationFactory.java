/*
 * Supplies a Configuration on demand. Each get asks the ConfigurationChecker provider for a
 * checker and passes it to the static SetupModule.provideConfiguration. Nothing is cached in this
 * class, so every call runs the module method again.
 */
package com.tools.screenshot.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetupModule_ConfigurationFactory implements Factory<Configuration> {
  private final SetupModule module;

  private final Provider<ConfigurationChecker> checkerProvider;

  public SetupModule_ConfigurationFactory(SetupModule module, Provider<ConfigurationChecker> checkerProvider) {
    assert module != null;
    this.module = module;
    assert checkerProvider != null;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public Configuration get() {
    // A null from provideConfiguration stops here as a NullPointerException with this message and
    // never reaches the injected class.
    return Preconditions.checkNotNull(
        SetupModule.provideConfiguration(checkerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Configuration> create(SetupModule module, Provider<ConfigurationChecker> checkerProvider) {
    return new SetupModule_ConfigurationFactory(module, checkerProvider);
  }

  /** Proxies {@link SetupModule#provideConfiguration(ConfigurationChecker)}. */
  public static Configuration proxyConfiguration(SetupModule instance, ConfigurationChecker checker) {
    return SetupModule.provideConfiguration(checker);
  }
}
