/*
 * Dagger members injector for the slider presenter. It keeps one Provider for each of the
 * presenter's twelve @Inject fields, and injectMembers reads every provider once and writes each
 * value straight into the matching package-visible field. The constructor, reached through create,
 * takes the providers in a fixed order that must line up with the field mapping, because several
 * parameter names differ from the fields they fill. The static inject methods each set one field
 * from a given provider, for callers that inject fields one at a time.
 */
package com.tools.screenshot.ui.slider;

import ab.commands.Command;
import ab.intents.CommonIntentsFactory;

import android.net.Uri;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.clipboard.ClipboardService;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;

import dagger.MembersInjector;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

public final class ImageSliderActivityPresenter_MembersInjector implements MembersInjector<ImageSliderActivityPresenter> {
  /**
   * One provider per injected field; each get() may yield a new or a shared object, depending on
   * how the component binds that type.
   */
  private final Provider<DomainModel> domainModelProvider;
  /**
   * Boxed provider for the primitive boolean field; a null from get() would throw
   * NullPointerException on unboxing during injection.
   */
  private final Provider<Boolean> isPremiumUserProvider;
  private final Provider<ImageActionHandler> imageActionHandlerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<SettingsApplier> settingsApplierProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ClipboardService> clipboardServiceProvider;
  /**
   * Filled from the commandLoadUriProvider argument; the next two fields come likewise from
   * commandLoadImagesProvider and commandGetImageUriProvider.
   */
  private final Provider<Command<Uri, Void, Image>> loadUriCommandProvider;
  private final Provider<Command<String, Void, List<Image>>> loadDirectoryCommandProvider;
  private final Provider<Command<File, Void, Uri>> getImageUriCommandProvider;
  /**
   * Filled from the intentProvider argument and written to the presenter's intentsFactory field.
   */
  private final Provider<CommonIntentsFactory> intentsFactoryProvider;

  /**
   * Each assert rejects a null provider only when Java assertions are enabled; otherwise a null is
   * stored and fails later, when injectMembers calls get() on it.
   */
  public ImageSliderActivityPresenter_MembersInjector(
      Provider<DomainModel> domainModelProvider,
      Provider<Boolean> isPremiumUserProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SettingsApplier> settingsApplierProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ClipboardService> clipboardServiceProvider,
      Provider<Command<Uri, Void, Image>> commandLoadUriProvider,
      Provider<Command<String, Void, List<Image>>> commandLoadImagesProvider,
      Provider<Command<File, Void, Uri>> commandGetImageUriProvider,
      Provider<CommonIntentsFactory> intentProvider) {  
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert isPremiumUserProvider != null;
    this.isPremiumUserProvider = isPremiumUserProvider;
    assert imageActionHandlerProvider != null;
    this.imageActionHandlerProvider = imageActionHandlerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert settingsApplierProvider != null;
    this.settingsApplierProvider = settingsApplierProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert clipboardServiceProvider != null;
    this.clipboardServiceProvider = clipboardServiceProvider;
    assert commandLoadUriProvider != null;
    this.loadUriCommandProvider = commandLoadUriProvider;
    assert commandLoadImagesProvider != null;
    this.loadDirectoryCommandProvider = commandLoadImagesProvider;
    assert commandGetImageUriProvider != null;
    this.getImageUriCommandProvider = commandGetImageUriProvider;
    assert intentProvider != null;
    this.intentsFactoryProvider = intentProvider;
  }

  /**
   * Factory entry point that forwards all twelve providers, in the same order, to the constructor.
   */
  public static MembersInjector<ImageSliderActivityPresenter> create(
      Provider<DomainModel> domainModelProvider,
      Provider<Boolean> isPremiumUserProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SettingsApplier> settingsApplierProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ClipboardService> clipboardServiceProvider,
      Provider<Command<Uri, Void, Image>> commandLoadUriProvider,
      Provider<Command<String, Void, List<Image>>> commandLoadImagesProvider,
      Provider<Command<File, Void, Uri>> commandGetImageUriProvider,
      Provider<CommonIntentsFactory> intentProvider) {  
      return new ImageSliderActivityPresenter_MembersInjector(domainModelProvider, isPremiumUserProvider, imageActionHandlerProvider, analyticsProvider, settingsApplierProvider, intentFactoryProvider, navigatorProvider, clipboardServiceProvider, commandLoadUriProvider, commandLoadImagesProvider, commandGetImageUriProvider, intentProvider);
  }

  /**
   * Rejects a null target, then assigns the fields in declaration order. The providers are queried
   * on every call, so injecting the same presenter twice can hand it new instances.
   */
  @Override
  public void injectMembers(ImageSliderActivityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.domainModel = domainModelProvider.get();
    instance.isPremiumUser = isPremiumUserProvider.get();
    instance.imageActionHandler = imageActionHandlerProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.settingsApplier = settingsApplierProvider.get();
    instance.intentFactory = intentFactoryProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.clipboardService = clipboardServiceProvider.get();
    instance.loadUriCommand = loadUriCommandProvider.get();
    instance.loadDirectoryCommand = loadDirectoryCommandProvider.get();
    instance.getImageUriCommand = getImageUriCommandProvider.get();
    instance.intentsFactory = intentsFactoryProvider.get();
  }

  /**
   * Each static injector below reads its provider once and overwrites a single field, without the
   * null check that injectMembers performs on the target.
   */
  public static void injectDomainModel(ImageSliderActivityPresenter instance, Provider<DomainModel> domainModelProvider) {
    instance.domainModel = domainModelProvider.get();
  }

  public static void injectIsPremiumUser(ImageSliderActivityPresenter instance, Provider<Boolean> isPremiumUserProvider) {
    instance.isPremiumUser = isPremiumUserProvider.get();
  }

  public static void injectImageActionHandler(ImageSliderActivityPresenter instance, Provider<ImageActionHandler> imageActionHandlerProvider) {
    instance.imageActionHandler = imageActionHandlerProvider.get();
  }

  public static void injectAnalytics(ImageSliderActivityPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectSettingsApplier(ImageSliderActivityPresenter instance, Provider<SettingsApplier> settingsApplierProvider) {
    instance.settingsApplier = settingsApplierProvider.get();
  }

  public static void injectIntentFactory(ImageSliderActivityPresenter instance, Provider<IntentFactory> intentFactoryProvider) {
    instance.intentFactory = intentFactoryProvider.get();
  }

  public static void injectNavigator(ImageSliderActivityPresenter instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectClipboardService(ImageSliderActivityPresenter instance, Provider<ClipboardService> clipboardServiceProvider) {
    instance.clipboardService = clipboardServiceProvider.get();
  }

  /**
   * Fills loadUriCommand despite the command-first method name; the next two methods follow the
   * same naming and fill loadDirectoryCommand and getImageUriCommand.
   */
  public static void injectCommandLoadUri(ImageSliderActivityPresenter instance, Provider<Command<Uri, Void, Image>> commandLoadUriProvider) {
    instance.loadUriCommand = commandLoadUriProvider.get();
  }

  public static void injectCommandLoadImages(ImageSliderActivityPresenter instance, Provider<Command<String, Void, List<Image>>> commandLoadImagesProvider) {
    instance.loadDirectoryCommand = commandLoadImagesProvider.get();
  }

  public static void injectCommandGetImageUri(ImageSliderActivityPresenter instance, Provider<Command<File, Void, Uri>> commandGetImageUriProvider) {
    instance.getImageUriCommand = commandGetImageUriProvider.get();
  }

  /**
   * Writes intentsFactory, the CommonIntentsFactory field, and not the IntentFactory field with
   * the similar name.
   */
  public static void injectIntentProvider(ImageSliderActivityPresenter instance, Provider<CommonIntentsFactory> intentProvider) {
    instance.intentsFactory = intentProvider.get();
  }
}
