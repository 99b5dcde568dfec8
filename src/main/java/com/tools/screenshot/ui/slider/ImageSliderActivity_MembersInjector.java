/*
 * Dagger members injector for the slider activity: it holds providers for the activity's
 * extrasGetter, intentFactory and analytics fields, and injectMembers reads each provider once and
 * assigns the result directly. create builds it from the three providers in that order, and the
 * static methods set single fields.
 */
package com.tools.screenshot.ui.slider;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageSliderActivity_MembersInjector implements MembersInjector<ImageSliderActivity> {
  private final Provider<ExtrasGetter> extrasGetterProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  private final Provider<Analytics> analyticsProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled.
   */
  public ImageSliderActivity_MembersInjector(
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<Analytics> analyticsProvider) {  
    assert extrasGetterProvider != null;
    this.extrasGetterProvider = extrasGetterProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ImageSliderActivity> create(
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<Analytics> analyticsProvider) {  
      return new ImageSliderActivity_MembersInjector(extrasGetterProvider, intentFactoryProvider, analyticsProvider);
  }

  /**
   * A null activity raises NullPointerException before any provider is queried; each call queries
   * every provider again.
   */
  @Override
  public void injectMembers(ImageSliderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.extrasGetter = extrasGetterProvider.get();
    instance.intentFactory = intentFactoryProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static void injectExtrasGetter(ImageSliderActivity instance, Provider<ExtrasGetter> extrasGetterProvider) {
    instance.extrasGetter = extrasGetterProvider.get();
  }

  public static void injectIntentFactory(ImageSliderActivity instance, Provider<IntentFactory> intentFactoryProvider) {
    instance.intentFactory = intentFactoryProvider.get();
  }

  public static void injectAnalytics(ImageSliderActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
