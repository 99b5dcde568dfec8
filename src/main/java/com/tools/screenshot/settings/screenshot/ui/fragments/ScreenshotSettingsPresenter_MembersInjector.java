/*
 * Dagger members injector for ScreenshotSettingsPresenter. It holds one provider per injected
 * field, and on injectMembers it asks each provider for a value and writes it straight into the
 * package-visible field. create() is a plain factory for the same object.
 */
package com.tools.screenshot.settings.screenshot.ui.fragments;

import android.content.SharedPreferences;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the five injectable fields of a ScreenshotSettingsPresenter, in declaration order.
 */
public final class ScreenshotSettingsPresenter_MembersInjector
    implements MembersInjector<ScreenshotSettingsPresenter> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Boolean> isRootedProvider;

  private final Provider<ScreenshotManager> screenshotManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ScreenshotSettings> screenshotSettingsProvider;

  public ScreenshotSettingsPresenter_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<Boolean> isRootedProvider,
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is kept and
    // fails during the first injectMembers call.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert isRootedProvider != null;
    this.isRootedProvider = isRootedProvider;
    assert screenshotManagerProvider != null;
    this.screenshotManagerProvider = screenshotManagerProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert screenshotSettingsProvider != null;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
  }

  public static MembersInjector<ScreenshotSettingsPresenter> create(
      Provider<Analytics> analyticsProvider,
      Provider<Boolean> isRootedProvider,
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider) {
    return new ScreenshotSettingsPresenter_MembersInjector(
        analyticsProvider,
        isRootedProvider,
        screenshotManagerProvider,
        sharedPreferencesProvider,
        screenshotSettingsProvider);
  }

  @Override
  public void injectMembers(ScreenshotSettingsPresenter instance) {
    // Rejects null early with a message, instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so whether instances are shared depends on how the
    // providers are scoped.
    instance.analytics = analyticsProvider.get();
    // The Boolean is unboxed here, so a null root status throws NullPointerException.
    instance.isRooted = isRootedProvider.get();
    instance.screenshotManager = screenshotManagerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.screenshotSettings = screenshotSettingsProvider.get();
  }
}
