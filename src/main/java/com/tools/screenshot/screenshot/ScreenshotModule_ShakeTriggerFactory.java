/*
 * Dagger factory for the optional shake manager. get() reads the root-status flag and the three
 * shake preferences from their providers and lets ScreenshotModule decide whether to build a
 * manager. A false flag yields null, which reaches the service field unchanged.
 */
package com.tools.screenshot.screenshot;

import android.support.annotation.Nullable;

import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * provideShakeManager is @Nullable, so get() hands on a null result without a check.
 */
public final class ScreenshotModule_ShakeTriggerFactory implements Factory<ShakeTriggerManager> {

  private final ScreenshotModule module;

  /**
   * Boxed provider: get() unboxes its value when calling provideShakeManager, so a null Boolean
   * from it would throw NullPointerException.
   */
  private final Provider<Boolean> rootStatusProvider;

  private final Provider<OnShakePreference> onShakePreferenceProvider;

  private final Provider<ShakeForcePreference> shakeForcePrefProvider;

  private final Provider<ShakePreference> shakePrefProvider;

  /**
   * The asserts check only that the providers exist, and only with assertions enabled. The values
   * the providers supply later are never checked here.
   */
  public ScreenshotModule_ShakeTriggerFactory(ScreenshotModule module, Provider<Boolean> rootStatusProvider, Provider<OnShakePreference> onShakePreferenceProvider, Provider<ShakeForcePreference> shakeForcePrefProvider, Provider<ShakePreference> shakePrefProvider) {  
    assert module != null;
    this.module = module;
    assert rootStatusProvider != null;
    this.rootStatusProvider = rootStatusProvider;
    assert onShakePreferenceProvider != null;
    this.onShakePreferenceProvider = onShakePreferenceProvider;
    assert shakeForcePrefProvider != null;
    this.shakeForcePrefProvider = shakeForcePrefProvider;
    assert shakePrefProvider != null;
    this.shakePrefProvider = shakePrefProvider;
  }

  @Override
  @Nullable
  public ShakeTriggerManager get() {  
    // All four providers are read on every call, in parameter order, before the module checks the
    // root flag. The preferences are therefore fetched even when null is returned.
    return module.provideShakeManager(rootStatusProvider.get(), onShakePreferenceProvider.get(), shakeForcePrefProvider.get(), shakePrefProvider.get());
  }

  public static Factory<ShakeTriggerManager> create(ScreenshotModule module, Provider<Boolean> rootStatusProvider, Provider<OnShakePreference> onShakePreferenceProvider, Provider<ShakeForcePreference> shakeForcePrefProvider, Provider<ShakePreference> shakePrefProvider) {  
    return new ScreenshotModule_ShakeTriggerFactory(module, rootStatusProvider, onShakePreferenceProvider, shakeForcePrefProvider, shakePrefProvider);
  }

  /**
   * Makes the same module call as get() but takes plain values, so no unboxing takes place.
   */
  public static ShakeTriggerManager proxyShakeTrigger(ScreenshotModule instance, boolean rootStatus, OnShakePreference onShakePreference, ShakeForcePreference shakeForcePref, ShakePreference shakePref) {  
    return instance.provideShakeManager(rootStatus, onShakePreference, shakeForcePref, shakePref);
  }
}
