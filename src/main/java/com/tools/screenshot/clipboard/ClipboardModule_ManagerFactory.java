/*
 * Dagger factory for the ClipboardManager: get() takes a Context from its provider and hands it to
 * ClipboardModule.provideManager, which reads the system clipboard service. create() builds the
 * factory, and proxyManager runs the same lookup with a context already at hand.
 */
package com.tools.screenshot.clipboard;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Looks up the system ClipboardManager with the context from the provider on every get().
 */
public final class ClipboardModule_ManagerFactory implements Factory<ClipboardManager> {
  private final ClipboardModule module;

  /**
   * Read on every get(); the context it yields is the one whose system service is looked up.
   */
  private final Provider<Context> contextProvider;

  public ClipboardModule_ManagerFactory(ClipboardModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardManager get() {
    // If the lookup yields no clipboard service, checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(ClipboardModule.provideManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClipboardManager> create(ClipboardModule module, Provider<Context> contextProvider) {
    return new ClipboardModule_ManagerFactory(module, contextProvider);
  }

  public static ClipboardManager proxyManager(ClipboardModule instance, Context context) {
    return ClipboardModule.provideManager(context);
  }
}
