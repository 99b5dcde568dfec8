/*
 * Supplies the root flag as a Boolean. Every get fetches a BoolPreference from its provider and
 * passes it to the static SetupModule.provideIsRooted, and nothing is cached between calls.
 */
package com.tools.screenshot.setup;

import com.tools.screenshot.preferences.BoolPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupModule_IsRootedFactory implements Factory<Boolean> {
  private final SetupModule module;

  private final Provider<BoolPreference> rootStatusPreferenceProvider;

  public SetupModule_IsRootedFactory(SetupModule module, Provider<BoolPreference> rootStatusPreferenceProvider) {
    assert module != null;
    this.module = module;
    assert rootStatusPreferenceProvider != null;
    this.rootStatusPreferenceProvider = rootStatusPreferenceProvider;
  }

  @Override
  public Boolean get() {
    // This result is passed on without a null check, unlike the other provider results in this
    // package.
    return SetupModule.provideIsRooted(rootStatusPreferenceProvider.get());
  }

  public static Factory<Boolean> create(SetupModule module, Provider<BoolPreference> rootStatusPreferenceProvider) {
    return new SetupModule_IsRootedFactory(module, rootStatusPreferenceProvider);
  }

  /** Proxies {@link SetupModule#provideIsRooted(BoolPreference)}. */
  public static boolean proxyIsRooted(SetupModule instance, BoolPreference rootStatusPreference) {
    // The instance argument is not used, because the module method is static.
    return SetupModule.provideIsRooted(rootStatusPreference);
  }
}
