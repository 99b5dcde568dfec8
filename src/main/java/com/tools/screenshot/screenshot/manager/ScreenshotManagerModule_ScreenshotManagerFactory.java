/*
 * Dagger factory that builds a ScreenshotManager by calling the module's screenshotManager method
 * with a context, shared preferences and the root status, each fetched from its provider. create()
 * wraps the four inputs. proxyScreenshotManager calls the module directly with plain values, so it
 * uses neither the providers nor the null check.
 */
package com.tools.screenshot.screenshot.manager;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotManagerModule_ScreenshotManagerFactory implements Factory<ScreenshotManager> {
  private final ScreenshotManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Boolean> rootStatusProvider;

  public ScreenshotManagerModule_ScreenshotManagerFactory(ScreenshotManagerModule module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider, Provider<Boolean> rootStatusProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert rootStatusProvider != null;
    this.rootStatusProvider = rootStatusProvider;
  }

  @Override
  public ScreenshotManager get() {
    // Nothing is cached: each call asks the providers and the module again, and a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.screenshotManager(contextProvider.get(), preferencesProvider.get(), rootStatusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenshotManager> create(ScreenshotManagerModule module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider, Provider<Boolean> rootStatusProvider) {
    return new ScreenshotManagerModule_ScreenshotManagerFactory(module, contextProvider, preferencesProvider, rootStatusProvider);
  }

  public static ScreenshotManager proxyScreenshotManager(ScreenshotManagerModule instance, Context context, SharedPreferences preferences, boolean rootStatus) {
    return instance.screenshotManager(context, preferences, rootStatus);
  }
}
