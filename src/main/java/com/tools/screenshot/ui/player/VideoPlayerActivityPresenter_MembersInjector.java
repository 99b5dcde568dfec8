/*
 * Stores seven providers and copies one value from each into the presenter's fields on
 * injectMembers, plus a second get() for the fallback rate dialog builder. Every call asks the
 * providers again, so two injections of one presenter may receive different objects unless a
 * provider returns the same one. The static helpers set one field each on a given instance,
 * without the null check that injectMembers makes.
 */
package com.tools.screenshot.ui.player;

import ab.dialogs.RateDialogBuilder;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter's injected fields. Both RateDialogBuilder fields share one binding, so one
 * provider fills them, with a get() each.
 */
public final class VideoPlayerActivityPresenter_MembersInjector implements MembersInjector<VideoPlayerActivityPresenter> {
  private final Provider<Analytics> analyticsProvider;
  private final Provider<VideoActionHandler> videoActionHandlerProvider;
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<RateDialogBuilder> rateDialogBuilderProvider;
  private final Provider<SafeMediaMetadataRetriever.Factory> metadataRetrieverFactoryProvider;
  private final Provider<IntentFactory> intentFactoryProvider;

  public VideoPlayerActivityPresenter_MembersInjector(Provider<Analytics> analyticsProvider, Provider<VideoActionHandler> videoActionHandlerProvider, Provider<DomainModel> domainModelProvider, Provider<Navigator> navigatorProvider, Provider<RateDialogBuilder> rateDialogBuilderProvider, Provider<SafeMediaMetadataRetriever.Factory> metadataRetrieverFactoryProvider, Provider<IntentFactory> intentFactoryProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider is kept and
    // throws later at get().
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert videoActionHandlerProvider != null;
    this.videoActionHandlerProvider = videoActionHandlerProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert rateDialogBuilderProvider != null;
    this.rateDialogBuilderProvider = rateDialogBuilderProvider;
    assert metadataRetrieverFactoryProvider != null;
    this.metadataRetrieverFactoryProvider = metadataRetrieverFactoryProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  /**
   * Only wraps the arguments, passing them in the constructor's order.
   */
  public static MembersInjector<VideoPlayerActivityPresenter> create(Provider<Analytics> analyticsProvider, Provider<VideoActionHandler> videoActionHandlerProvider, Provider<DomainModel> domainModelProvider, Provider<Navigator> navigatorProvider, Provider<RateDialogBuilder> rateDialogBuilderProvider, Provider<SafeMediaMetadataRetriever.Factory> metadataRetrieverFactoryProvider, Provider<IntentFactory> intentFactoryProvider) {
    return new VideoPlayerActivityPresenter_MembersInjector(analyticsProvider, videoActionHandlerProvider, domainModelProvider, navigatorProvider, rateDialogBuilderProvider, metadataRetrieverFactoryProvider, intentFactoryProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivityPresenter instance) {
    // A null presenter throws here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    instance.videoActionHandler = videoActionHandlerProvider.get();
    instance.domainModel = domainModelProvider.get();
    instance.navigator = navigatorProvider.get();
    // These are two separate get() calls, so whether rateDialogBuilder and
    // fallbackRateDialogBuilder end up as one object depends on the provider's scope, not on this
    // code.
    instance.rateDialogBuilder = rateDialogBuilderProvider.get();
    instance.fallbackRateDialogBuilder = rateDialogBuilderProvider.get();
    // Stores a Factory rather than a single retriever.
    instance.metadataRetrieverFactory = metadataRetrieverFactoryProvider.get();
    instance.intentFactory = intentFactoryProvider.get();
  }

  public static void injectAnalytics(VideoPlayerActivityPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectVideoActionHandler(VideoPlayerActivityPresenter instance, Provider<VideoActionHandler> videoActionHandlerProvider) {
    instance.videoActionHandler = videoActionHandlerProvider.get();
  }

  public static void injectDomainModel(VideoPlayerActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  public static void injectNavigator(VideoPlayerActivityPresenter instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectRateDialogBuilder(VideoPlayerActivityPresenter instance, Provider<RateDialogBuilder> rateDialogBuilderProvider) {
    instance.rateDialogBuilder = rateDialogBuilderProvider.get();
  }

  /**
   * Takes the same provider type as injectRateDialogBuilder, matching the one binding both fields
   * share.
   */
  public static void injectFallbackRateDialogBuilder(VideoPlayerActivityPresenter instance, Provider<RateDialogBuilder> rateDialogBuilderProvider) {
    instance.fallbackRateDialogBuilder = rateDialogBuilderProvider.get();
  }

  public static void injectMetadataRetrieverFactory(VideoPlayerActivityPresenter instance, Provider<SafeMediaMetadataRetriever.Factory> metadataRetrieverFactoryProvider) {
    instance.metadataRetrieverFactory = metadataRetrieverFactoryProvider.get();
  }

  public static void injectIntentFactory(VideoPlayerActivityPresenter instance, Provider<IntentFactory> intentFactoryProvider) {
    instance.intentFactory = intentFactoryProvider.get();
  }
}
