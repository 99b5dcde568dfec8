/*
 * Keeps one Provider per injectable MainActivity field. In injectMembers it asks each provider for
 * a value and writes it straight into the activity's fields, so those fields must be at least
 * package-visible in this package. The providers are fixed at construction, so one injector can
 * fill any number of activities. Every fill calls get() again, which leaves sharing or fresh
 * creation up to each provider. The static injectX methods each set a single field from a provider
 * the caller hands in, without the instance null check that injectMembers makes.
 */
package com.tools.screenshot.ui;

import ab.dialogs.RateDialogBuilder;
import ab.dialogs.RateViewPresenter;
import ab.dialogs.ShareDialog;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.plusone.PlusOneManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the eleven injected fields of MainActivity, in the order of DaggerUIComponent's create call.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * This field and isRootedProvider are both Provider<Boolean>, so only their parameter position
   * in the constructor and in create tells them apart; swapping the two arguments compiles and
   * silently exchanges the premium and rooted flags.
   */
  private final Provider<Boolean> isPremiumUserProvider;

  private final Provider<Boolean> isRootedProvider;

  private final Provider<ScreenshotManager> screenshotManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PlusOneManager> plusOneManagerProvider;

  private final Provider<ShareDialog.Builder> shareDialogBuilderProvider;

  private final Provider<RateDialogBuilder> rateDialogBuilderProvider;

  private final Provider<RateViewPresenter> rateViewPresenterProvider;

  private final Provider<ExtrasGetter> extrasGetterProvider;

  private final Provider<String> shareMessageProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * Takes the same eleven providers as create, in the same order; each one is stored once and
   * never replaced.
   */
  public MainActivity_MembersInjector(
      Provider<Boolean> isPremiumUserProvider,
      Provider<Boolean> isRootedProvider,
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PlusOneManager> plusOneManagerProvider,
      Provider<ShareDialog.Builder> shareDialogBuilderProvider,
      Provider<RateDialogBuilder> rateDialogBuilderProvider,
      Provider<RateViewPresenter> rateViewPresenterProvider,
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<String> shareMessageProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    // These asserts run only when the runtime has assertions enabled; otherwise a null provider is
    // stored, and the failure shows up as a NullPointerException on its first get() inside
    // injectMembers.
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
    assert isRootedProvider != null;
    this.isRootedProvider = isRootedProvider;
    assert screenshotManagerProvider != null;
    this.screenshotManagerProvider = screenshotManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert plusOneManagerProvider != null;
    this.plusOneManagerProvider = plusOneManagerProvider;
    assert shareDialogBuilderProvider != null;
    this.shareDialogBuilderProvider = shareDialogBuilderProvider;
    assert rateDialogBuilderProvider != null;
    this.rateDialogBuilderProvider = rateDialogBuilderProvider;
    assert rateViewPresenterProvider != null;
    this.rateViewPresenterProvider = rateViewPresenterProvider;
    assert extrasGetterProvider != null;
    this.extrasGetterProvider = extrasGetterProvider;
    assert shareMessageProvider != null;
    this.shareMessageProvider = shareMessageProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  /**
   * Forwards its eleven providers to the constructor in the same order, so callers can hold the
   * result as the MembersInjector interface type.
   */
  public static MembersInjector<MainActivity> create(
      Provider<Boolean> isPremiumUserProvider,
      Provider<Boolean> isRootedProvider,
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PlusOneManager> plusOneManagerProvider,
      Provider<ShareDialog.Builder> shareDialogBuilderProvider,
      Provider<RateDialogBuilder> rateDialogBuilderProvider,
      Provider<RateViewPresenter> rateViewPresenterProvider,
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<String> shareMessageProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    return new MainActivity_MembersInjector(
        isPremiumUserProvider,
        isRootedProvider,
        screenshotManagerProvider,
        analyticsProvider,
        plusOneManagerProvider,
        shareDialogBuilderProvider,
        rateDialogBuilderProvider,
        rateViewPresenterProvider,
        extrasGetterProvider,
        shareMessageProvider,
        intentFactoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Checked before any provider is asked, so a null activity throws without get() being called
    // on any of them.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two Boolean providers are unboxed, so neither may return null.
    instance.isPremiumUser = isPremiumUserProvider.get();
    instance.isRooted = isRootedProvider.get();
    // Fields are written in this fixed order; if one get() throws, the fields above it are already
    // set and those below keep whatever they held, leaving the activity partly filled.
    instance.screenshotManager = screenshotManagerProvider.get();
    instance.analytics = analyticsProvider.get();
    // plusOneManager is @Nullable: a null from the provider is stored as is.
    instance.plusOneManager = plusOneManagerProvider.get();
    instance.shareDialogBuilder = shareDialogBuilderProvider.get();
    instance.rateDialogBuilder = rateDialogBuilderProvider.get();
    instance.rateViewPresenter = rateViewPresenterProvider.get();
    instance.extrasGetter = extrasGetterProvider.get();
    instance.shareMessage = shareMessageProvider.get();
    instance.intentFactory = intentFactoryProvider.get();
  }

  /**
   * No null check on instance here: by Java's assignment rules get() runs first, and only then
   * does the field write throw a NullPointerException for a null instance.
   */
  public static void injectIsPremiumUser(MainActivity instance, Provider<Boolean> isPremiumUserProvider) {
    instance.isPremiumUser = isPremiumUserProvider.get();
  }

  public static void injectIsRooted(MainActivity instance, Provider<Boolean> isRootedProvider) {
    instance.isRooted = isRootedProvider.get();
  }

  public static void injectScreenshotManager(MainActivity instance, Provider<ScreenshotManager> screenshotManagerProvider) {
    instance.screenshotManager = screenshotManagerProvider.get();
  }

  public static void injectAnalytics(MainActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectPlusOneManager(MainActivity instance, Provider<PlusOneManager> plusOneManagerProvider) {
    instance.plusOneManager = plusOneManagerProvider.get();
  }

  public static void injectShareDialogBuilder(MainActivity instance, Provider<ShareDialog.Builder> shareDialogBuilderProvider) {
    instance.shareDialogBuilder = shareDialogBuilderProvider.get();
  }

  public static void injectRateDialogBuilder(MainActivity instance, Provider<RateDialogBuilder> rateDialogBuilderProvider) {
    instance.rateDialogBuilder = rateDialogBuilderProvider.get();
  }

  public static void injectRateViewPresenter(MainActivity instance, Provider<RateViewPresenter> rateViewPresenterProvider) {
    instance.rateViewPresenter = rateViewPresenterProvider.get();
  }

  public static void injectExtrasGetter(MainActivity instance, Provider<ExtrasGetter> extrasGetterProvider) {
    instance.extrasGetter = extrasGetterProvider.get();
  }

  public static void injectShareMessage(MainActivity instance, Provider<String> shareMessageProvider) {
    instance.shareMessage = shareMessageProvider.get();
  }

  public static void injectIntentFactory(MainActivity instance, Provider<IntentFactory> intentFactoryProvider) {
    instance.intentFactory = intentFactoryProvider.get();
  }
}
