/*
 * Fills the analytics, intents factory and intent parser fields of an
 * ImageOverlaySettingsFragmentPresenter from three providers passed to create(). injectMembers
 * calls each provider once and writes the fields in that order. There are no static per-field
 * inject methods here.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import ab.intents.CommonIntentsFactory;
import ab.intents.IntentParser;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the analytics, the intents factory and the intent parser on an
 * ImageOverlaySettingsFragmentPresenter.
 */
public final class ImageOverlaySettingsFragmentPresenter_MembersInjector
    implements MembersInjector<ImageOverlaySettingsFragmentPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CommonIntentsFactory> intentsFactoryProvider;

  private final Provider<IntentParser> intentParserProvider;

  public ImageOverlaySettingsFragmentPresenter_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<CommonIntentsFactory> intentsFactoryProvider,
      Provider<IntentParser> intentParserProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // fails at the first injection.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert intentsFactoryProvider != null;
    this.intentsFactoryProvider = intentsFactoryProvider;
    assert intentParserProvider != null;
    this.intentParserProvider = intentParserProvider;
  }

  public static MembersInjector<ImageOverlaySettingsFragmentPresenter> create(
      Provider<Analytics> analyticsProvider,
      Provider<CommonIntentsFactory> intentsFactoryProvider,
      Provider<IntentParser> intentParserProvider) {
    return new ImageOverlaySettingsFragmentPresenter_MembersInjector(
        analyticsProvider, intentsFactoryProvider, intentParserProvider);
  }

  @Override
  public void injectMembers(ImageOverlaySettingsFragmentPresenter instance) {
    // The null check comes first, so no provider is called for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All three fields must be set before the fragment registers the presenter as a listener,
    // because its callbacks use them.
    instance.analytics = analyticsProvider.get();
    instance.intentsFactory = intentsFactoryProvider.get();
    instance.intentParser = intentParserProvider.get();
  }
}
