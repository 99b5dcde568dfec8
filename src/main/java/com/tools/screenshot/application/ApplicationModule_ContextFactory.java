/*
 * Dagger factory that supplies a Context by asking the held ApplicationModule on every get().
 * create() wraps a module in a new factory, and proxyContext calls the same module method on a
 * given instance.
 */
package com.tools.screenshot.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's application context.
 */
public final class ApplicationModule_ContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ContextFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // Each call asks the module again; a null result throws a NullPointerException with this
    // message instead of being returned.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ApplicationModule_ContextFactory(module);
  }

  public static Context proxyContext(ApplicationModule instance) {
    return instance.provideContext();
  }
}
