/*
 * Dagger factory that builds a ClipboardService: each get() pulls a ClipboardManager from the
 * injected provider and passes it to ClipboardModule.provideClipboardService. This class caches
 * nothing, so reuse of the manager or the service depends on how the providers behind it are
 * scoped.
 */
package com.tools.screenshot.clipboard;

import android.content.ClipboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ClipboardService over whatever the ClipboardManager provider returns.
 */
public final class ClipboardModule_ClipboardServiceFactory implements Factory<ClipboardService> {
  private final ClipboardModule module;

  /**
   * Source of the manager; it is asked once per get().
   */
  private final Provider<ClipboardManager> managerProvider;

  public ClipboardModule_ClipboardServiceFactory(ClipboardModule module, Provider<ClipboardManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public ClipboardService get() {
    // A null service fails here with a NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(ClipboardModule.provideClipboardService(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClipboardService> create(ClipboardModule module, Provider<ClipboardManager> managerProvider) {
    return new ClipboardModule_ClipboardServiceFactory(module, managerProvider);
  }

  /**
   * Skips the factory and the provider, building the service from a manager the caller already
   * holds.
   */
  public static ClipboardService proxyClipboardService(ClipboardModule instance, ClipboardManager clipboardManager) {
    return ClipboardModule.provideClipboardService(clipboardManager);
  }
}
