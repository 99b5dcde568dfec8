/*
 * Builds an IntentParser by calling provideIntentParser on the held ApplicationModule instance,
 * using a MediaStoreDao fetched from mediaStoreDaoProvider. Each get() asks the provider again and
 * makes a new call. Preconditions.checkNotNull turns a null result into a NullPointerException.
 */
package com.tools.screenshot.application;

import ab.intents.IntentParser;
import ab.utils.mediastore.MediaStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_IntentParserFactory implements Factory<IntentParser> {
  private final ApplicationModule module;

  private final Provider<MediaStoreDao> mediaStoreDaoProvider;

  public ApplicationModule_IntentParserFactory(ApplicationModule module,
      Provider<MediaStoreDao> mediaStoreDaoProvider) {
    assert module != null;
    this.module = module;
    assert mediaStoreDaoProvider != null;
    this.mediaStoreDaoProvider = mediaStoreDaoProvider;
  }

  @Override
  public IntentParser get() {
    return Preconditions.checkNotNull(module.provideIntentParser(mediaStoreDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntentParser> create(ApplicationModule module,
      Provider<MediaStoreDao> mediaStoreDaoProvider) {
    return new ApplicationModule_IntentParserFactory(module, mediaStoreDaoProvider);
  }

  /**
   * Unlike get(), this takes the MediaStoreDao directly and returns whatever provideIntentParser
   * gives, null included.
   */
  public static IntentParser proxyIntentParser(ApplicationModule instance,
      MediaStoreDao mediaStoreDao) {
    return instance.provideIntentParser(mediaStoreDao);
  }
}
