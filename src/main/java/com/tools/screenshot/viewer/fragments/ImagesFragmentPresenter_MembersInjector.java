/*
 * Fills the seven injected fields of ImagesFragmentPresenter from providers, calling get() on each
 * provider once per field per injection. injectMembers sets all seven in one call, and each static
 * inject method sets a single field from the provider it is given.
 */
package com.tools.screenshot.viewer.fragments;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagesFragmentPresenter_MembersInjector implements MembersInjector<ImagesFragmentPresenter> {
  /**
   * Kept for the injector's lifetime; whether each get() returns a new object or a shared one
   * depends on the provider's scope.
   */
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<ImageActionHandler> imageActionHandlerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ExtrasGetter> extrasGetterProvider;
  private final Provider<IntentFactory> intentFactoryProvider;

  public ImagesFragmentPresenter_MembersInjector(
      Provider<DomainModel> domainModelProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<IntentFactory> intentFactoryProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at the first injection.
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert imageActionHandlerProvider != null;
    this.imageActionHandlerProvider = imageActionHandlerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert sortMenuPresenterProvider != null;
    this.sortMenuPresenterProvider = sortMenuPresenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert extrasGetterProvider != null;
    this.extrasGetterProvider = extrasGetterProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ImagesFragmentPresenter> create(
      Provider<DomainModel> domainModelProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<IntentFactory> intentFactoryProvider) {  
      return new ImagesFragmentPresenter_MembersInjector(
          domainModelProvider, imageActionHandlerProvider, analyticsProvider, sortMenuPresenterProvider, navigatorProvider, extrasGetterProvider, intentFactoryProvider);
  }

  @Override
  public void injectMembers(ImagesFragmentPresenter instance) {
    // A null instance throws before any provider is called, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All fields are set here in one pass, including sortMenuPresenter, which is why the fragment
    // calls setProvider only after injecting the presenter.
    instance.domainModel = domainModelProvider.get();
    instance.imageActionHandler = imageActionHandlerProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.sortMenuPresenter = sortMenuPresenterProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.extrasGetter = extrasGetterProvider.get();
    instance.intentFactory = intentFactoryProvider.get();
  }

  /**
   * Unlike injectMembers, the single-field methods have no null check, so a null instance throws
   * on the field write instead.
   */
  public static void injectDomainModel(ImagesFragmentPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  public static void injectImageActionHandler(ImagesFragmentPresenter instance, Provider<ImageActionHandler> imageActionHandlerProvider) {
    instance.imageActionHandler = imageActionHandlerProvider.get();
  }

  public static void injectAnalytics(ImagesFragmentPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectSortMenuPresenter(ImagesFragmentPresenter instance, Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider) {
    instance.sortMenuPresenter = sortMenuPresenterProvider.get();
  }

  public static void injectNavigator(ImagesFragmentPresenter instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectExtrasGetter(ImagesFragmentPresenter instance, Provider<ExtrasGetter> extrasGetterProvider) {
    instance.extrasGetter = extrasGetterProvider.get();
  }

  /**
   * Replaces only intentFactory and leaves the other fields as they are.
   */
  public static void injectIntentFactory(ImagesFragmentPresenter instance, Provider<IntentFactory> intentFactoryProvider) {
    instance.intentFactory = intentFactoryProvider.get();
  }
}
