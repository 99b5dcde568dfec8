/*
 * Provides the text returned by the module's provideShareText. get() calls the module each time
 * and throws a NullPointerException with the given message if the text is null; proxyMessageShare
 * returns it unchecked.
 */
package com.tools.screenshot.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_MessageShareFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_MessageShareFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideShareText(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApplicationModule module) {
    return new ApplicationModule_MessageShareFactory(module);
  }

  public static String proxyMessageShare(ApplicationModule instance) {
    return instance.provideShareText();
  }
}
