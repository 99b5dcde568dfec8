/*
 * Produces a SortMenuPresenter<IItem>. get() fetches Analytics from its provider and passes it to
 * HelperModule.sortMenuPresenter, then rejects a null result with a NullPointerException. The
 * presenter is built anew on every get(), because this factory keeps no instance of its own.
 */
package com.tools.screenshot.helpers;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Built from HelperModule.sortMenuPresenter; the same binding serves the images and the videos
 * screens.
 */
public final class HelperModule_SortMenuPresenterVideoFactory implements Factory<SortMenuPresenter<IItem>> {
  private final HelperModule module;
  private final Provider<Analytics> analyticsProvider;

  public HelperModule_SortMenuPresenterVideoFactory(
      HelperModule module, 
      Provider<Analytics> analyticsProvider) {  
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SortMenuPresenter<IItem> get() {
    // Analytics is resolved here, at the moment a presenter is requested, rather than when the
    // factory is constructed.
    return Preconditions.checkNotNull(
        HelperModule.sortMenuPresenter(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SortMenuPresenter<IItem>> create(
      HelperModule module, 
      Provider<Analytics> analyticsProvider) {  
    return new HelperModule_SortMenuPresenterVideoFactory(module, analyticsProvider);
  }

  /**
   * Performs the same construction with an Analytics already in hand, and does no null check.
   */
  public static SortMenuPresenter<IItem> proxySortMenuPresenterVideo(
      HelperModule instance, 
      Analytics analytics) {
    return HelperModule.sortMenuPresenter(analytics);
  }
}
