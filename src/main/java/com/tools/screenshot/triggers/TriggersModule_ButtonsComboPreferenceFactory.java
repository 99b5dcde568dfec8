/*
 * Hands out the ButtonsComboPreference binding. Each get fetches SharedPreferences from its
 * provider at that moment and passes them to the static
 * TriggersModule.provideButtonsComboPreference. Nothing is cached here, so the single shared
 * instance depends on the component's @Singleton handling, not on this class.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_ButtonsComboPreferenceFactory implements Factory<ButtonsComboPreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_ButtonsComboPreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ButtonsComboPreference get() {
    // A null from the module method would stop here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        TriggersModule.provideButtonsComboPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ButtonsComboPreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_ButtonsComboPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#provideButtonsComboPreference(SharedPreferences)}. */
  public static ButtonsComboPreference proxyButtonsComboPreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    // Calls the static module method directly. The instance parameter is ignored, so passing null
    // there is harmless.
    return TriggersModule.provideButtonsComboPreference(sharedPreferences);
  }
}
