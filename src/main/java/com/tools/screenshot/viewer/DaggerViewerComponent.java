/*
 * Builds and holds the object graph that fills the injected members of the image and video viewer
 * fragments and presenters. Builder collects module instances, creates defaults for any left unset
 * except ApplicationModule, and passes itself to the private constructor. initialize then assigns
 * one Provider per binding, in dependency order, because each factory's create call receives the
 * providers it needs. Providers wrapped in DoubleCheck.provider keep their first result for the
 * life of this component, while the others call their module method on every get. The three inject
 * methods hand their argument to a MembersInjector that reads from these shared providers.
 */
package com.tools.screenshot.viewer;

import ab.intents.CommonIntentsFactory;
import ab.preferences.ISharedPreferences;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_FactoryFactory;
import com.tools.screenshot.application.ApplicationModule_IntentProviderFactory;
import com.tools.screenshot.application.ApplicationModule_PreferencesFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.clipboard.ClipboardModule;
import com.tools.screenshot.clipboard.ClipboardModule_ClipboardServiceFactory;
import com.tools.screenshot.clipboard.ClipboardModule_ManagerFactory;
import com.tools.screenshot.clipboard.ClipboardService;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.domainmodel.DomainModelModule_BitmapDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_DbDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_DomainModelFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_FileDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_ImageDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_ImagesMediaStoreDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_MediaScannerFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_VideoDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_VideoMediaStoreDaoFactory;
import com.tools.screenshot.domainmodel.MediaScanner;
import com.tools.screenshot.editing.EditingModule;
import com.tools.screenshot.editing.video.VideoEditingModule;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMediaMuxerFactory;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMp4ParserFactory;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.HelperModule_EnterTextDialogFactory;
import com.tools.screenshot.helpers.HelperModule_ImageActionHandlerFactory;
import com.tools.screenshot.helpers.HelperModule_SortMenuPresenterVideoFactory;
import com.tools.screenshot.helpers.HelperModule_VideoActionHandlerFactory;
import com.tools.screenshot.helpers.SortMenuPresenter;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_ExtrasGetterFactory;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
import com.tools.screenshot.navigation.NavigationModule_NavigatorFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.ui.billing.BillingModule_IsPremiumUserFactory;
import com.tools.screenshot.ui.notifications.NotificationModule;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.SettingsModule;
import com.tools.screenshot.ui.settings.SettingsModule_FileGeneratorFactory;
import com.tools.screenshot.ui.settings.SettingsModule_ScreenshotSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_VideoSettingsFactory;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;
import com.tools.screenshot.viewer.fragments.ImagesFragment;
import com.tools.screenshot.viewer.fragments.ImagesFragmentPresenter;
import com.tools.screenshot.viewer.fragments.ImagesFragmentPresenter_MembersInjector;
import com.tools.screenshot.viewer.fragments.ImagesFragment_MembersInjector;
import com.tools.screenshot.viewer.fragments.VideosFragmentPresenter;
import com.tools.screenshot.viewer.fragments.VideosFragmentPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The only way to get an instance is builder().build(), because the constructor is private; every
 * field below is assigned once in initialize and never reassigned.
 */
public final class DaggerViewerComponent implements ViewerComponent {
  private Provider<Analytics> analyticsProvider;

  private Provider<Context> contextProvider;

  private Provider<BillingProcessor> billingProcessorProvider;

  private Provider<Boolean> isPremiumUserProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ISharedPreferences> preferencesProvider;

  private Provider<ScreenshotSettings> screenshotSettingsProvider;

  private Provider<CommonIntentsFactory> intentProvider;

  private Provider<IntentFactory> intentFactoryProvider;

  private MembersInjector<ImagesFragment> imagesFragmentMembersInjector;

  private Provider fileDaoProvider;

  private Provider dbDaoProvider;

  private Provider imagesMediaStoreDaoProvider;

  private Provider<BoolPreference> rootStatusPreferenceProvider;

  private Provider<Boolean> isRootedProvider;

  private Provider<ScreenshotManager> screenshotManagerProvider;

  private Provider<MediaScanner> mediaScannerProvider;

  private Provider bitmapDaoProvider;

  private Provider<VideoSettings> videoSettingsProvider;

  private Provider<FileGenerator> fileGeneratorProvider;

  private Provider imageDaoProvider;

  private Provider videoMediaStoreDaoProvider;

  private Provider<SafeMediaMetadataRetriever.Factory> factoryProvider;

  private Provider videoDaoProvider;

  private Provider<DomainModel> domainModelProvider;

  private Provider<ImageActionHandler> imageActionHandlerProvider;

  private Provider<SortMenuPresenter<IItem>> sortMenuPresenterProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ExtrasGetter> extrasGetterProvider;

  private MembersInjector<ImagesFragmentPresenter> imagesFragmentPresenterMembersInjector;

  private Provider<VideoEditor> videoEditorMp4ParserProvider;

  private Provider<VideoEditor> videoEditorMediaMuxerProvider;

  private Provider<VideoActionHandler> videoActionHandlerProvider;

  private Provider<EnterTextDialog> enterTextDialogProvider;

  private Provider<ClipboardManager> managerProvider;

  private Provider<ClipboardService> clipboardServiceProvider;

  private MembersInjector<VideosFragmentPresenter> videosFragmentPresenterMembersInjector;

  /**
   * The assert only runs when assertions are enabled. Because initialize runs here, every provider
   * and injector exists before any inject call.
   */
  private DaggerViewerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts a fresh Builder with every module unset; call build() on it after setting at least
   * applicationModule.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters: each create call receives provider fields by value, so a field must
   * be assigned before any later statement passes it. For example, billingProcessorProvider needs
   * contextProvider, which is assigned just above it. Moving a statement above one of its inputs
   * would hand the factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider makes the first get call the wrapped factory and return that same
    // instance on every later get, so there is one Analytics per component.
    this.analyticsProvider =
        DoubleCheck.<Analytics>provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));

    this.contextProvider =
        DoubleCheck.<Context>provider(
            ApplicationModule_ContextFactory.create(builder.applicationModule));

    // This provider is not wrapped in DoubleCheck, so nothing is cached here and each get calls
    // the billing module's method again.
    this.billingProcessorProvider =
        BillingModule_BillingProcessorFactory.create(
            builder.billingModule, contextProvider);

    // This is also not cached, so every get re-evaluates the Boolean through
    // billingProcessorProvider rather than fixing it at first use.
    this.isPremiumUserProvider =
        BillingModule_IsPremiumUserFactory.create(
            builder.billingModule, billingProcessorProvider);

    this.sharedPreferencesProvider =
        DoubleCheck.<SharedPreferences>provider(
            ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));

    this.preferencesProvider =
        DoubleCheck.<ISharedPreferences>provider(
            ApplicationModule_PreferencesFactory.create(builder.applicationModule));

    // ScreenshotSettings reads three providers that must already be set: context, the raw
    // SharedPreferences and the ISharedPreferences wrapper. VideoSettings below uses the same
    // three.
    this.screenshotSettingsProvider =
        DoubleCheck.<ScreenshotSettings>provider(
            SettingsModule_ScreenshotSettingsFactory.create(
                builder.settingsModule, contextProvider, sharedPreferencesProvider, preferencesProvider));

    this.intentProvider =
        DoubleCheck.<CommonIntentsFactory>provider(
            ApplicationModule_IntentProviderFactory.create(builder.applicationModule));

    // IntentFactory combines four providers, including the uncached premium flag. The single
    // cached instance is shared by the ImagesFragment injector, the navigator and both presenter
    // injectors.
    this.intentFactoryProvider =
        DoubleCheck.<IntentFactory>provider(
            NavigationModule_IntentFactoryFactory.create(
                builder.navigationModule,
                contextProvider,
                isPremiumUserProvider,
                screenshotSettingsProvider,
                intentProvider));

    // The injector keeps the four providers, and each injectMembers call on an ImagesFragment
    // pulls its values from them.
    this.imagesFragmentMembersInjector =
        ImagesFragment_MembersInjector.create(
            analyticsProvider,
            isPremiumUserProvider,
            screenshotSettingsProvider,
            intentFactoryProvider);

    this.fileDaoProvider =
        DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));

    this.dbDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_DbDaoFactory.create(builder.domainModelModule, contextProvider));

    this.imagesMediaStoreDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_ImagesMediaStoreDaoFactory.create(
                builder.domainModelModule, contextProvider));

    // The root-status preference is cached, but isRootedProvider below is not, so each get of the
    // rooted flag calls the setup module again with this same preference.
    this.rootStatusPreferenceProvider =
        DoubleCheck.<BoolPreference>provider(
            SetupModule_RootStatusPreferenceFactory.create(
                builder.setupModule, sharedPreferencesProvider));

    this.isRootedProvider =
        SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);

    // ScreenshotManager depends on isRootedProvider, so the rooted check chain must be built
    // first. mediaScannerProvider, in turn, needs this provider.
    this.screenshotManagerProvider =
        DoubleCheck.<ScreenshotManager>provider(
            ScreenshotManagerModule_ScreenshotManagerFactory.create(
                builder.screenshotManagerModule, contextProvider, sharedPreferencesProvider, isRootedProvider));

    this.mediaScannerProvider =
        DoubleCheck.<MediaScanner>provider(
            DomainModelModule_MediaScannerFactory.create(
                builder.domainModelModule, contextProvider, screenshotManagerProvider));

    this.bitmapDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_BitmapDaoFactory.create(
                builder.domainModelModule, fileDaoProvider, screenshotSettingsProvider));

    this.videoSettingsProvider =
        DoubleCheck.<VideoSettings>provider(
            SettingsModule_VideoSettingsFactory.create(
                builder.settingsModule, contextProvider, sharedPreferencesProvider, preferencesProvider));

    // FileGenerator needs both settings providers. It is shared by imageDaoProvider and
    // videoActionHandlerProvider, so it must be assigned before either of them.
    this.fileGeneratorProvider =
        DoubleCheck.<FileGenerator>provider(
            SettingsModule_FileGeneratorFactory.create(
                builder.settingsModule, videoSettingsProvider, screenshotSettingsProvider));

    // ImageDao takes the most inputs in the graph: six providers, of which fileGeneratorProvider
    // is the last one assigned. The file, media-store, scanner, bitmap and generator providers are
    // all cached, so ImageDao shares those instances with VideoDao and the other consumers.
    this.imageDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_ImageDaoFactory.create(
                builder.domainModelModule,
                fileDaoProvider,
                dbDaoProvider,
                imagesMediaStoreDaoProvider,
                mediaScannerProvider,
                bitmapDaoProvider,
                fileGeneratorProvider));

    this.videoMediaStoreDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_VideoMediaStoreDaoFactory.create(
                builder.domainModelModule, contextProvider));

    // factoryProvider holds the SafeMediaMetadataRetriever.Factory and is used only by
    // videoDaoProvider.
    this.factoryProvider =
        DoubleCheck.<SafeMediaMetadataRetriever.Factory>provider(
            ApplicationModule_FactoryFactory.create(builder.applicationModule));

    // VideoDao shares the cached fileDao and mediaScanner instances with ImageDao and adds the
    // video media-store DAO and the retriever factory.
    this.videoDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_VideoDaoFactory.create(
                builder.domainModelModule,
                fileDaoProvider,
                videoMediaStoreDaoProvider,
                mediaScannerProvider,
                factoryProvider));

    // DomainModel joins the image and video DAOs. Its single cached instance reaches both action
    // handlers, the extras getter and both presenter injectors.
    this.domainModelProvider =
        DoubleCheck.<DomainModel>provider(
            DomainModelModule_DomainModelFactory.create(
                builder.domainModelModule, imageDaoProvider, videoDaoProvider));

    this.imageActionHandlerProvider =
        DoubleCheck.<ImageActionHandler>provider(
            HelperModule_ImageActionHandlerFactory.create(builder.helperModule, domainModelProvider));

    // This one cached SortMenuPresenter is passed to both the ImagesFragmentPresenter and
    // VideosFragmentPresenter injectors, so both presenters within one component share it.
    this.sortMenuPresenterProvider =
        DoubleCheck.<SortMenuPresenter<IItem>>provider(
            HelperModule_SortMenuPresenterVideoFactory.create(builder.helperModule, analyticsProvider));

    this.navigatorProvider =
        DoubleCheck.<Navigator>provider(
            NavigationModule_NavigatorFactory.create(builder.navigationModule, intentFactoryProvider));

    this.extrasGetterProvider =
        DoubleCheck.<ExtrasGetter>provider(
            NavigationModule_ExtrasGetterFactory.create(builder.navigationModule, domainModelProvider));

    // The order of the arguments follows the create method's parameter list. Within one component,
    // every injected ImagesFragmentPresenter receives the same cached collaborators.
    this.imagesFragmentPresenterMembersInjector =
        ImagesFragmentPresenter_MembersInjector.create(
            domainModelProvider,
            imageActionHandlerProvider,
            analyticsProvider,
            sortMenuPresenterProvider,
            navigatorProvider,
            extrasGetterProvider,
            intentFactoryProvider);

    // The two VideoEditor providers have the same type and differ only in their factory.
    // VideoActionHandler receives the Mp4Parser one first and the MediaMuxer one second, so
    // swapping them swaps their roles.
    this.videoEditorMp4ParserProvider =
        DoubleCheck.<VideoEditor>provider(
            VideoEditingModule_VideoEditorMp4ParserFactory.create(builder.videoEditingModule));

    this.videoEditorMediaMuxerProvider =
        DoubleCheck.<VideoEditor>provider(
            VideoEditingModule_VideoEditorMediaMuxerFactory.create(builder.videoEditingModule));

    this.videoActionHandlerProvider =
        DoubleCheck.<VideoActionHandler>provider(
            HelperModule_VideoActionHandlerFactory.create(
                builder.helperModule,
                domainModelProvider,
                videoEditorMp4ParserProvider,
                videoEditorMediaMuxerProvider,
                fileGeneratorProvider));

    // This provider is not cached, so each get asks the helper module again, unlike the clipboard
    // and sort providers around it.
    this.enterTextDialogProvider =
        HelperModule_EnterTextDialogFactory.create(builder.helperModule);

    // The ClipboardManager is obtained once through contextProvider and reused by the single
    // ClipboardService built on it.
    this.managerProvider =
        DoubleCheck.<ClipboardManager>provider(
            ClipboardModule_ManagerFactory.create(builder.clipboardModule, contextProvider));

    this.clipboardServiceProvider =
        DoubleCheck.<ClipboardService>provider(
            ClipboardModule_ClipboardServiceFactory.create(builder.clipboardModule, managerProvider));

    // This injector uses the largest set of providers. It mixes cached ones with the uncached
    // enterTextDialogProvider, so each injected presenter shares settings and services but gets
    // its dialog from a fresh module call.
    this.videosFragmentPresenterMembersInjector =
        VideosFragmentPresenter_MembersInjector.create(
            videoSettingsProvider,
            domainModelProvider,
            analyticsProvider,
            videoActionHandlerProvider,
            enterTextDialogProvider,
            clipboardServiceProvider,
            sortMenuPresenterProvider,
            navigatorProvider,
            intentFactoryProvider);
  }

  /**
   * Fills the injected members of the given fragment. Repeated calls, even on different fragments,
   * reuse the cached instances held by this component.
   */
  @Override
  public void inject(ImagesFragment imagesFragment) {
    imagesFragmentMembersInjector.injectMembers(imagesFragment);
  }

  /**
   * Delegates to the presenter injector. Calling it again on the same object overwrites its fields
   * with values from the same providers.
   */
  @Override
  public void inject(ImagesFragmentPresenter imagesFragmentPresenter) {
    imagesFragmentPresenterMembersInjector.injectMembers(imagesFragmentPresenter);
  }

  @Override
  public void inject(VideosFragmentPresenter videosFragmentPresenter) {
    videosFragmentPresenterMembersInjector.injectMembers(videosFragmentPresenter);
  }

  /**
   * Module fields stay null until a setter or build assigns them, and initialize reads them only
   * through this builder.
   */
  public static final class Builder {
    private AnalyticsModule analyticsModule;

    private ApplicationModule applicationModule;

    private BillingModule billingModule;

    private SettingsModule settingsModule;

    private NavigationModule navigationModule;

    private DomainModelModule domainModelModule;

    private SetupModule setupModule;

    private ScreenshotManagerModule screenshotManagerModule;

    private HelperModule helperModule;

    private VideoEditingModule videoEditingModule;

    private ClipboardModule clipboardModule;

    private Builder() {}

    /**
     * Each null module is replaced with a new default instance, except ApplicationModule, which
     * must be set first or an IllegalStateException naming its class is thrown. The defaults are
     * written into the builder, so a second build() call reuses those module instances in a new
     * component.
     */
    public ViewerComponent build() {
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (domainModelModule == null) {
        this.domainModelModule = new DomainModelModule();
      }
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (screenshotManagerModule == null) {
        this.screenshotManagerModule = new ScreenshotManagerModule();
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (videoEditingModule == null) {
        this.videoEditingModule = new VideoEditingModule();
      }
      if (clipboardModule == null) {
        this.clipboardModule = new ClipboardModule();
      }
      return new DaggerViewerComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException on null, so a setter can never
     * clear a module. A second call replaces the first value.
     */
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder notificationModule(NotificationModule notificationModule) {
      // Only the null check runs; the argument is not stored anywhere, so it has no effect on
      // build.
      Preconditions.checkNotNull(notificationModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder triggersModule(TriggersModule triggersModule) {
      // As with notificationModule, a null argument still throws, while a non-null one is dropped.
      Preconditions.checkNotNull(triggersModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder domainModelModule(DomainModelModule domainModelModule) {
      this.domainModelModule = Preconditions.checkNotNull(domainModelModule);
      return this;
    }

    public Builder setupModule(SetupModule setupModule) {
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    public Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {
      this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
      return this;
    }

    public Builder helperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder editingModule(EditingModule editingModule) {
      // Again only null-checked and dropped. VideoEditingModule, set through its own method below,
      // is the module the editors come from.
      Preconditions.checkNotNull(editingModule);
      return this;
    }

    public Builder videoEditingModule(VideoEditingModule videoEditingModule) {
      this.videoEditingModule = Preconditions.checkNotNull(videoEditingModule);
      return this;
    }

    public Builder clipboardModule(ClipboardModule clipboardModule) {
      this.clipboardModule = Preconditions.checkNotNull(clipboardModule);
      return this;
    }
  }
}
