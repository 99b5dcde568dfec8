/*
 * Fills four fields of an ImagesFragment (analytics, premium-user flag, screenshot settings,
 * intent factory), each by calling get() on its own Provider. An injector is built through create
 * or the constructor, which keep the four providers. injectMembers then pulls a fresh value from
 * every provider on each call. The static inject methods set one field from a given provider and
 * need no injector instance.
 */
package com.tools.screenshot.viewer.fragments;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagesFragment_MembersInjector implements MembersInjector<ImagesFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Boolean> isPremiumUserProvider;

  private final Provider<ScreenshotSettings> screenshotSettingsProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  public ImagesFragment_MembersInjector(
      Provider<Analytics> analyticsProvider, Provider<Boolean> isPremiumUserProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only later, when get() is called on it.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
    assert screenshotSettingsProvider != null;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static MembersInjector<ImagesFragment> create(
      Provider<Analytics> analyticsProvider, Provider<Boolean> isPremiumUserProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    return new ImagesFragment_MembersInjector(
        analyticsProvider, isPremiumUserProvider, screenshotSettingsProvider, intentFactoryProvider);
  }

  @Override
  public void injectMembers(ImagesFragment instance) {
    // A null fragment is rejected up front with an explicit message, before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order; if a provider's get() throws, the fields after it stay
    // unset.
    instance.analytics = analyticsProvider.get();
    instance.premiumUser = isPremiumUserProvider.get();
    instance.screenshotSettings = screenshotSettingsProvider.get();
    instance.intentFactory = intentFactoryProvider.get();
  }

  /**
   * Sets only the analytics field, with no null check on the instance, unlike injectMembers.
   */
  public static void injectAnalytics(
      ImagesFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectIsPremiumUser(
      ImagesFragment instance, Provider<Boolean> isPremiumUserProvider) {
    instance.premiumUser = isPremiumUserProvider.get();
  }

  public static void injectScreenshotSettings(
      ImagesFragment instance,
      Provider<ScreenshotSettings> screenshotSettingsProvider) {
    instance.screenshotSettings = screenshotSettingsProvider.get();
  }

  public static void injectIntentFactory(
      ImagesFragment instance, Provider<IntentFactory> intentFactoryProvider) {
    instance.intentFactory = intentFactoryProvider.get();
  }
}
