/*
 * Fills the nine injected fields of VideosFragmentPresenter from one Provider per field. The
 * constructor or create stores the providers, and each is asserted non-null when assertions are
 * enabled. injectMembers then calls get on every provider and assigns the results, while the
 * static inject methods each set one field from a provider passed in. The presenter is built
 * through its constructor with a view, so injectMembers must run on it before its fields are used.
 */
package com.tools.screenshot.viewer.fragments;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.clipboard.ClipboardService;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosFragmentPresenter_MembersInjector implements MembersInjector<VideosFragmentPresenter> {
  /**
   * One provider per presenter field, in the same order that injectMembers assigns them.
   */
  private final Provider<VideoSettings> videoSettingsProvider;
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<VideoActionHandler> videoActionHandlerProvider;
  private final Provider<EnterTextDialog> enterTextDialogProvider;
  private final Provider<ClipboardService> clipboardServiceProvider;
  /**
   * Typed with IItem so the injected sort menu works over the same item type the presenter's
   * comparators accept.
   */
  private final Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * Each assert only checks when assertions are enabled at runtime. Otherwise a null provider is
   * stored and fails later with a NullPointerException when injectMembers calls get on it.
   */
  public VideosFragmentPresenter_MembersInjector(Provider<VideoSettings> videoSettingsProvider, Provider<DomainModel> domainModelProvider, Provider<Analytics> analyticsProvider, Provider<VideoActionHandler> videoActionHandlerProvider, Provider<EnterTextDialog> enterTextDialogProvider, Provider<ClipboardService> clipboardServiceProvider, Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider, Provider<Navigator> navigatorProvider, Provider<IntentFactory> intentFactoryProvider) {  
    assert videoSettingsProvider != null;
    this.videoSettingsProvider = videoSettingsProvider;  
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;  
    assert videoActionHandlerProvider != null;
    this.videoActionHandlerProvider = videoActionHandlerProvider;  
    assert enterTextDialogProvider != null;
    this.enterTextDialogProvider = enterTextDialogProvider;  
    assert clipboardServiceProvider != null;
    this.clipboardServiceProvider = clipboardServiceProvider;  
    assert sortMenuPresenterProvider != null;
    this.sortMenuPresenterProvider = sortMenuPresenterProvider;  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;  
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface and simply
   * forwards to the constructor.
   */
  public static MembersInjector<VideosFragmentPresenter> create(Provider<VideoSettings> videoSettingsProvider, Provider<DomainModel> domainModelProvider, Provider<Analytics> analyticsProvider, Provider<VideoActionHandler> videoActionHandlerProvider, Provider<EnterTextDialog> enterTextDialogProvider, Provider<ClipboardService> clipboardServiceProvider, Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider, Provider<Navigator> navigatorProvider, Provider<IntentFactory> intentFactoryProvider) {  
      return new VideosFragmentPresenter_MembersInjector(videoSettingsProvider, domainModelProvider, analyticsProvider, videoActionHandlerProvider, enterTextDialogProvider, clipboardServiceProvider, sortMenuPresenterProvider, navigatorProvider, intentFactoryProvider);
  }

  @Override
  public void injectMembers(VideosFragmentPresenter instance) {
    // Fails fast with an explicit message rather than at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider anew, so whether a field gets a shared or a fresh instance
    // depends on how that provider is scoped. Fields are set in declaration order, and an
    // exception from one get leaves the later fields unset.
    instance.settings = videoSettingsProvider.get();
    instance.domainModel = domainModelProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.videoActionHandler = videoActionHandlerProvider.get();
    instance.enterTextDialog = enterTextDialogProvider.get();
    instance.clipboardService = clipboardServiceProvider.get();
    instance.sortMenuPresenter = sortMenuPresenterProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.intentFactory = intentFactoryProvider.get();
  }

  /**
   * Sets only the settings field, from the given provider rather than the stored one. Unlike
   * injectMembers, a null instance here gives a plain NullPointerException at the assignment,
   * after the provider's get has already run.
   */
  public static void injectVideoSettings(VideosFragmentPresenter instance, Provider<VideoSettings> videoSettingsProvider) {
    instance.settings = videoSettingsProvider.get();
  }

  /**
   * Each of these static setters follows the same pattern for its own field, so a caller can set
   * one dependency without building an injector.
   */
  public static void injectDomainModel(VideosFragmentPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  public static void injectAnalytics(VideosFragmentPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectVideoActionHandler(VideosFragmentPresenter instance, Provider<VideoActionHandler> videoActionHandlerProvider) {
    instance.videoActionHandler = videoActionHandlerProvider.get();
  }

  public static void injectEnterTextDialog(VideosFragmentPresenter instance, Provider<EnterTextDialog> enterTextDialogProvider) {
    instance.enterTextDialog = enterTextDialogProvider.get();
  }

  public static void injectClipboardService(VideosFragmentPresenter instance, Provider<ClipboardService> clipboardServiceProvider) {
    instance.clipboardService = clipboardServiceProvider.get();
  }

  public static void injectSortMenuPresenter(VideosFragmentPresenter instance, Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider) {
    instance.sortMenuPresenter = sortMenuPresenterProvider.get();
  }

  public static void injectNavigator(VideosFragmentPresenter instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectIntentFactory(VideosFragmentPresenter instance, Provider<IntentFactory> intentFactoryProvider) {
    instance.intentFactory = intentFactoryProvider.get();
  }
}
