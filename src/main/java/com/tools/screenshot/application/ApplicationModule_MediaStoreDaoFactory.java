/*
 * Supplies a MediaStoreDao by calling provideMediaStoreDao on the ApplicationModule it was built
 * with, and needs no other inputs. get() throws a NullPointerException on a null result;
 * proxyMediaStoreDao makes the bare call.
 */
package com.tools.screenshot.application;

import ab.utils.mediastore.MediaStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_MediaStoreDaoFactory implements Factory<MediaStoreDao> {
  private final ApplicationModule module;

  public ApplicationModule_MediaStoreDaoFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MediaStoreDao get() {
    return Preconditions.checkNotNull(module.provideMediaStoreDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaStoreDao> create(ApplicationModule module) {
    return new ApplicationModule_MediaStoreDaoFactory(module);
  }

  public static MediaStoreDao proxyMediaStoreDao(ApplicationModule instance) {
    return instance.provideMediaStoreDao();
  }
}
