/*
 * Dagger factory that produces a LatestScreenshotObserver on demand. get() pulls the current
 * preference and domain model from their providers, calls the module's provider method and rejects
 * a null result. create() and the static proxy give the same construction to callers that hold no
 * factory instance.
 */
package com.tools.screenshot.screenshot;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotModule_LatestScreenshotObserverFactory implements Factory<LatestScreenshotObserver> {

  private final ScreenshotModule module;

  private final Provider<ButtonsComboPreference> buttonsComboPreferenceProvider;

  private final Provider<DomainModel> domainModelProvider;

  public ScreenshotModule_LatestScreenshotObserverFactory(ScreenshotModule module, Provider<ButtonsComboPreference> buttonsComboPreferenceProvider, Provider<DomainModel> domainModelProvider) {  
    // These asserts run only when JVM assertions are enabled. Otherwise a null argument is stored
    // and fails later, at get().
    assert module != null;
    this.module = module;
    assert buttonsComboPreferenceProvider != null;
    this.buttonsComboPreferenceProvider = buttonsComboPreferenceProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public LatestScreenshotObserver get() {  
    // Each get() builds a new observer, because the module method calls new. A service keeps a
    // single observer only if get() is called once for it.
    return Preconditions.checkNotNull(
        module.provideLatestScreenshotObserver(buttonsComboPreferenceProvider.get(), domainModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LatestScreenshotObserver> create(ScreenshotModule module, Provider<ButtonsComboPreference> buttonsComboPreferenceProvider, Provider<DomainModel> domainModelProvider) {  
    return new ScreenshotModule_LatestScreenshotObserverFactory(module, buttonsComboPreferenceProvider, domainModelProvider);
  }

  public static LatestScreenshotObserver proxyLatestScreenshotObserver(ScreenshotModule instance, ButtonsComboPreference buttonsComboPreference, DomainModel domainModel) {  
    return instance.provideLatestScreenshotObserver(buttonsComboPreference, domainModel);
  }
}
