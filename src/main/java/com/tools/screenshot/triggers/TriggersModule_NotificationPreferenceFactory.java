/*
 * Produces the NotificationPreference binding. Each get pulls SharedPreferences from the provider
 * captured at construction and passes them to the static
 * TriggersModule.provideNotificationPreference, keeping no state between calls. Any sharing of one
 * object comes from the @Singleton scope around this factory.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.NotificationPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_NotificationPreferenceFactory implements Factory<NotificationPreference> {
  private final TriggersModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TriggersModule_NotificationPreferenceFactory(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NotificationPreference get() {
    // The module method always returns a new object, so this null check passes with the shown
    // module.
    return Preconditions.checkNotNull(
        TriggersModule.provideNotificationPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut with the same effect as the constructor, including its asserts.
   */
  public static Factory<NotificationPreference> create(TriggersModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TriggersModule_NotificationPreferenceFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link TriggersModule#provideNotificationPreference(SharedPreferences)}. */
  public static NotificationPreference proxyNotificationPreference(TriggersModule instance, SharedPreferences sharedPreferences) {
    // Direct call to the module method, with no provider lookup and no null check.
    return TriggersModule.provideNotificationPreference(sharedPreferences);
  }
}
