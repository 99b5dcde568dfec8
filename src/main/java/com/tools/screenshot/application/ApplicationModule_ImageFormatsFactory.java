/*
 * Supplies an array of image format names. Each get() takes a Context from contextProvider and
 * passes it to the static ApplicationModule.provideImageFormats, and nothing is cached between
 * calls. proxyImageFormats runs the same call on a Context the caller supplies.
 */
package com.tools.screenshot.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ImageFormatsFactory implements Factory<String[]> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ImageFormatsFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public String[] get() {
    // checkNotNull throws a NullPointerException with this message if provideImageFormats returns
    // null.
    return Preconditions.checkNotNull(ApplicationModule.provideImageFormats(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String[]> create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ImageFormatsFactory(module, contextProvider);
  }

  public static String[] proxyImageFormats(ApplicationModule instance, Context context) {
    return ApplicationModule.provideImageFormats(context);
  }
}
