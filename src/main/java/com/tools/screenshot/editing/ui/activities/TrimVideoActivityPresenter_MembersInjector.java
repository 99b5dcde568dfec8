/*
 * Dagger member injector for TrimVideoActivityPresenter: it keeps one Provider per injected field.
 * injectMembers sets videoActionHandler, analytics and domainModel from those providers, in that
 * order. The static inject methods each set one field and skip the null-instance check.
 */
package com.tools.screenshot.editing.ui.activities;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.video.VideoActionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three injected fields of TrimVideoActivityPresenter from their providers.
 */
public final class TrimVideoActivityPresenter_MembersInjector
    implements MembersInjector<TrimVideoActivityPresenter> {
  /**
   * Providers are stored rather than values, so each injection gets whatever the provider's scope
   * hands out at that moment.
   */
  private final Provider<VideoActionHandler> videoActionHandlerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<DomainModel> domainModelProvider;

  public TrimVideoActivityPresenter_MembersInjector(
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DomainModel> domainModelProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider surfaces as
    // a NullPointerException at injection.
    assert videoActionHandlerProvider != null;
    this.videoActionHandlerProvider = videoActionHandlerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
  }

  public static MembersInjector<TrimVideoActivityPresenter> create(
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<DomainModel> domainModelProvider) {
    // Static factory with the same effect as the constructor.
    return new TrimVideoActivityPresenter_MembersInjector(
        videoActionHandlerProvider, analyticsProvider, domainModelProvider);
  }

  @Override
  public void injectMembers(TrimVideoActivityPresenter instance) {
    // Fails before any provider is asked, so no dependency is built for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.videoActionHandler = videoActionHandlerProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.domainModel = domainModelProvider.get();
  }

  /**
   * Without a null check, a null instance throws on the field write.
   */
  public static void injectVideoActionHandler(
      TrimVideoActivityPresenter instance,
      Provider<VideoActionHandler> videoActionHandlerProvider) {
    instance.videoActionHandler = videoActionHandlerProvider.get();
  }

  public static void injectAnalytics(
      TrimVideoActivityPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectDomainModel(
      TrimVideoActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }
}
