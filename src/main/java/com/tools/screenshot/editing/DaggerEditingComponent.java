/*
 * Wires up the objects behind the editing screens. A Builder collects module instances, supplying
 * defaults for all of them except ApplicationModule, and build() passes the Builder to the private
 * constructor, which runs initialize() once. initialize() turns each module factory into a
 * Provider and feeds earlier providers into later ones: context, preferences and settings feed the
 * DAOs, the DAOs feed the domain model, and the domain model feeds the video action handler, the
 * extras getter and the presenters. Most providers are wrapped in DoubleCheck, so each of those
 * objects is created on its first get() and then reused for the life of this component. The inject
 * methods fill presenter fields from these shared providers, and analytics() returns the cached
 * Analytics.
 */
package com.tools.screenshot.editing;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_FactoryFactory;
import com.tools.screenshot.application.ApplicationModule_PreferencesFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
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
import com.tools.screenshot.editing.ui.activities.MergeImagesActivityPresenter;
import com.tools.screenshot.editing.ui.activities.MergeImagesActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.ui.activities.MergeVideosActivityPresenter;
import com.tools.screenshot.editing.ui.activities.MergeVideosActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.ui.activities.MergedImagesPreviewActivityPresenter;
import com.tools.screenshot.editing.ui.activities.MergedImagesPreviewActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.ui.activities.TrimVideoActivityPresenter;
import com.tools.screenshot.editing.ui.activities.TrimVideoActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.video.VideoEditingModule;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMediaMuxerFactory;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMp4ParserFactory;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.HelperModule_VideoActionHandlerFactory;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_ExtrasGetterFactory;
import com.tools.screenshot.picker.MediaPicker;
import com.tools.screenshot.picker.PickerModule;
import com.tools.screenshot.picker.PickerModule_ImagePickerFactory;
import com.tools.screenshot.picker.PickerModule_VideoPickerFactory;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.SettingsModule;
import com.tools.screenshot.ui.settings.SettingsModule_FileGeneratorFactory;
import com.tools.screenshot.ui.settings.SettingsModule_ScreenshotSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_VideoSettingsFactory;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements EditingComponent. Each instance keeps its own set of cached objects, so two
 * components built separately share no cached instances between them.
 */
@SuppressWarnings("unused") public final class DaggerEditingComponent
    implements EditingComponent {
  private Provider<Context> contextProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<VideoEditor> videoEditorMp4ParserProvider;

  private Provider<VideoEditor> videoEditorMediaMuxerProvider;

  private Provider<ScreenshotManager> screenshotManagerProvider;

  private Provider<SafeMediaMetadataRetriever.Factory> factoryProvider;

  private Provider<ISharedPreferences> preferencesProvider;

  private Provider<BoolPreference> rootStatusPreferenceProvider;

  /**
   * This is the only provider not wrapped in DoubleCheck in initialize(). Each get() therefore
   * calls into SetupModule again instead of reusing the first result.
   */
  private Provider<Boolean> isRootedProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ScreenshotSettings> screenshotSettingsProvider;

  /**
   * This field and the other DAO provider fields use the raw Provider type, so values read from
   * them come back as Object. Assigning them is why initialize() suppresses unchecked warnings.
   */
  private Provider bitmapDaoProvider;

  private Provider<VideoSettings> videoSettingsProvider;

  private Provider<FileGenerator> fileGeneratorProvider;

  private Provider fileDaoProvider;

  private Provider dbDaoProvider;

  private Provider imagesMediaStoreDaoProvider;

  private Provider imageDaoProvider;

  private Provider videoMediaStoreDaoProvider;

  private Provider videoDaoProvider;

  private Provider<DomainModel> domainModelProvider;

  private Provider<VideoActionHandler> videoActionHandlerProvider;

  /**
   * Each MembersInjector holds the field-filling step for one presenter type. It is built once in
   * initialize() and reused by every matching inject call.
   */
  private MembersInjector<TrimVideoActivityPresenter>
      trimVideoActivityPresenterMembersInjector;

  private Provider<MediaPicker> videoPickerProvider;

  private MembersInjector<MergeVideosActivityPresenter>
      mergeVideosActivityPresenterMembersInjector;

  private Provider<MediaScanner> mediaScannerProvider;

  private Provider<MediaPicker> imagePickerProvider;

  private Provider<ExtrasGetter> extrasGetterProvider;

  private MembersInjector<MergeImagesActivityPresenter>
      mergeImagesActivityPresenterMembersInjector;

  private MembersInjector<MergedImagesPreviewActivityPresenter>
      mergedImagesPreviewActivityPresenterMembersInjector;

  /**
   * Reachable only through Builder.build(), which ensures every module field that initialize()
   * reads is non-null before this runs.
   */
  private DaggerEditingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers must set applicationModule on the returned Builder before calling build(), or build()
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of the provider fields it
   * depends on, so a provider must be assigned before any later statement passes it along. For
   * example, moving the contextProvider assignment below dbDaoProvider would hand the DAO factory
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes: the first get() runs the wrapped factory, and later calls
    // return that same instance, even across threads.
    this.analyticsProvider =
        DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));

    this.fileDaoProvider =
        DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));

    this.contextProvider =
        DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));

    // The first consumer of contextProvider, so it relies on the assignment just above.
    this.dbDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_DbDaoFactory.create(builder.domainModelModule, contextProvider));

    this.imagesMediaStoreDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_ImagesMediaStoreDaoFactory.create(
                builder.domainModelModule, contextProvider));

    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));

    // Builds the root-status preference on top of the cached SharedPreferences, so every reader
    // shares one BoolPreference object.
    this.rootStatusPreferenceProvider =
        DoubleCheck.provider(
            SetupModule_RootStatusPreferenceFactory.create(
                builder.setupModule, sharedPreferencesProvider));

    // Left unmemoized: SetupModule is asked for a fresh Boolean from the shared BoolPreference on
    // every get().
    this.isRootedProvider =
        SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);

    // Receives isRootedProvider itself rather than a Boolean. No get() is called on it here, so
    // root status is computed only when the manager's factory asks for it, on the first get() of
    // this provider.
    this.screenshotManagerProvider =
        DoubleCheck.provider(
            ScreenshotManagerModule_ScreenshotManagerFactory.create(
                builder.screenshotManagerModule,
                contextProvider,
                sharedPreferencesProvider,
                isRootedProvider));

    // The media scanner depends on the screenshot manager, so screenshotManagerProvider has to be
    // assigned first.
    this.mediaScannerProvider =
        DoubleCheck.provider(
            DomainModelModule_MediaScannerFactory.create(
                builder.domainModelModule, contextProvider, screenshotManagerProvider));

    this.preferencesProvider =
        DoubleCheck.provider(ApplicationModule_PreferencesFactory.create(builder.applicationModule));

    // The screenshot and video settings take the same three inputs: context, raw SharedPreferences
    // and the ISharedPreferences wrapper. Both are cached, so FileGenerator and the DAOs see one
    // settings object of each kind.
    this.screenshotSettingsProvider =
        DoubleCheck.provider(
            SettingsModule_ScreenshotSettingsFactory.create(
                builder.settingsModule,
                contextProvider,
                sharedPreferencesProvider,
                preferencesProvider));

    // The bitmap DAO combines the file DAO with screenshot settings. Both were assigned earlier in
    // this method.
    this.bitmapDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_BitmapDaoFactory.create(
                builder.domainModelModule, fileDaoProvider, screenshotSettingsProvider));

    this.videoSettingsProvider =
        DoubleCheck.provider(
            SettingsModule_VideoSettingsFactory.create(
                builder.settingsModule,
                contextProvider,
                sharedPreferencesProvider,
                preferencesProvider));

    // FileGenerator needs both settings providers. It is shared between imageDaoProvider and
    // videoActionHandlerProvider, so both use one generator.
    this.fileGeneratorProvider =
        DoubleCheck.provider(
            SettingsModule_FileGeneratorFactory.create(
                builder.settingsModule, videoSettingsProvider, screenshotSettingsProvider));

    // The widest dependency in the graph. All six providers passed here must already be assigned,
    // which is why this comes after the scanner, bitmap DAO and file generator.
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

    // Supplies the SafeMediaMetadataRetriever.Factory taken from ApplicationModule. Only the video
    // DAO below consumes it.
    this.factoryProvider =
        DoubleCheck.provider(ApplicationModule_FactoryFactory.create(builder.applicationModule));

    // Mirrors the image DAO for video. It shares fileDaoProvider and mediaScannerProvider with it,
    // so both DAOs reuse the same cached file DAO and scanner.
    this.videoDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_VideoDaoFactory.create(
                builder.domainModelModule,
                fileDaoProvider,
                videoMediaStoreDaoProvider,
                mediaScannerProvider,
                factoryProvider));

    // Joins the image and video DAOs into the single DomainModel. Every presenter injector, the
    // extras getter and the video action handler read this same cached instance.
    this.domainModelProvider =
        DoubleCheck.provider(
            DomainModelModule_DomainModelFactory.create(
                builder.domainModelModule, imageDaoProvider, videoDaoProvider));

    // Two VideoEditor bindings of the same type are kept apart only by their factories. Both are
    // passed to the handler below in this order: Mp4Parser first, then MediaMuxer.
    this.videoEditorMp4ParserProvider =
        DoubleCheck.provider(
            VideoEditingModule_VideoEditorMp4ParserFactory.create(builder.videoEditingModule));

    this.videoEditorMediaMuxerProvider =
        DoubleCheck.provider(
            VideoEditingModule_VideoEditorMediaMuxerFactory.create(builder.videoEditingModule));

    // The handler depends on the domain model, both video editors and the file generator, so it is
    // assigned after all four.
    this.videoActionHandlerProvider =
        DoubleCheck.provider(
            HelperModule_VideoActionHandlerFactory.create(
                builder.helperModule,
                domainModelProvider,
                videoEditorMp4ParserProvider,
                videoEditorMediaMuxerProvider,
                fileGeneratorProvider));

    // The trim presenter receives the handler, Analytics and the domain model. Analytics here is
    // the same object that analytics() returns.
    this.trimVideoActivityPresenterMembersInjector =
        TrimVideoActivityPresenter_MembersInjector.create(
            videoActionHandlerProvider, analyticsProvider, domainModelProvider);

    this.videoPickerProvider =
        DoubleCheck.provider(PickerModule_VideoPickerFactory.create(builder.pickerModule));

    // The merge-videos presenter shares the handler with the trim presenter, because both read the
    // memoized videoActionHandlerProvider.
    this.mergeVideosActivityPresenterMembersInjector =
        MergeVideosActivityPresenter_MembersInjector.create(
            domainModelProvider, videoPickerProvider, videoActionHandlerProvider);

    // The image and video pickers are separate cached MediaPicker instances from the same
    // PickerModule.
    this.imagePickerProvider =
        DoubleCheck.provider(PickerModule_ImagePickerFactory.create(builder.pickerModule));

    this.extrasGetterProvider =
        DoubleCheck.provider(
            NavigationModule_ExtrasGetterFactory.create(builder.navigationModule, domainModelProvider));

    // Requires extrasGetterProvider, so it must follow the extras getter assignment above.
    this.mergeImagesActivityPresenterMembersInjector =
        MergeImagesActivityPresenter_MembersInjector.create(
            domainModelProvider, imagePickerProvider, extrasGetterProvider);

    // The preview presenter needs only the domain model.
    this.mergedImagesPreviewActivityPresenterMembersInjector =
        MergedImagesPreviewActivityPresenter_MembersInjector.create(domainModelProvider);
  }

  /**
   * Returns the instance memoized in analyticsProvider; repeated calls give the same object.
   */
  @Override
  public Analytics analytics() {
    return analyticsProvider.get();
  }

  /**
   * Fills the existing presenter's injected members from the shared providers and does not create
   * a presenter. Calling it twice on one object reassigns the same cached instances.
   */
  @Override
  public void inject(TrimVideoActivityPresenter trimVideoActivityPresenter) {
    trimVideoActivityPresenterMembersInjector.injectMembers(trimVideoActivityPresenter);
  }

  @Override
  public void inject(MergeVideosActivityPresenter mergeVideosActivityPresenter) {
    mergeVideosActivityPresenterMembersInjector.injectMembers(mergeVideosActivityPresenter);
  }

  @Override
  public void inject(MergeImagesActivityPresenter mergeImagesActivityPresenter) {
    mergeImagesActivityPresenterMembersInjector.injectMembers(mergeImagesActivityPresenter);
  }

  @Override
  public void inject(
      MergedImagesPreviewActivityPresenter mergedImagesPreviewActivityPresenter) {
    mergedImagesPreviewActivityPresenterMembersInjector.injectMembers(
        mergedImagesPreviewActivityPresenter);
  }

  /**
   * Collects module instances before build(). Each setter rejects null through
   * Preconditions.checkNotNull and returns this for chaining. Setting a module twice keeps the
   * last value.
   */
  public static final class Builder {
    private AnalyticsModule analyticsModule;

    private DomainModelModule domainModelModule;

    private ApplicationModule applicationModule;

    private SetupModule setupModule;

    private ScreenshotManagerModule screenshotManagerModule;

    private SettingsModule settingsModule;

    private VideoEditingModule videoEditingModule;

    private HelperModule helperModule;

    private PickerModule pickerModule;

    private NavigationModule navigationModule;

    private Builder() {}

    /**
     * Every module except ApplicationModule falls back to a no-argument instance. A missing
     * ApplicationModule throws IllegalStateException naming the class. Each call creates a
     * separate component with its own caches, but defaults filled in here stay on the Builder and
     * are reused by later calls.
     */
    public EditingComponent build() {
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (domainModelModule == null) {
        this.domainModelModule = new DomainModelModule();
      }
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (screenshotManagerModule == null) {
        this.screenshotManagerModule = new ScreenshotManagerModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (videoEditingModule == null) {
        this.videoEditingModule = new VideoEditingModule();
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (pickerModule == null) {
        this.pickerModule = new PickerModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      return new DaggerEditingComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // The only module with no default. build() fails unless this has been called with a non-null
      // value.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. */
    @Deprecated
    public Builder editingModule(EditingModule editingModule) {
      // The argument is dropped, but a null value still throws here. Callers passing null fail
      // even though the module has no effect.
      Preconditions.checkNotNull(editingModule);
      return this;
    }

    public Builder videoEditingModule(VideoEditingModule videoEditingModule) {
      this.videoEditingModule = Preconditions.checkNotNull(videoEditingModule);
      return this;
    }

    public Builder helperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder domainModelModule(DomainModelModule domainModelModule) {
      this.domainModelModule = Preconditions.checkNotNull(domainModelModule);
      return this;
    }

    public Builder screenshotManagerModule(
        ScreenshotManagerModule screenshotManagerModule) {
      this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
      return this;
    }

    public Builder setupModule(SetupModule setupModule) {
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. */
    @Deprecated
    public Builder triggersModule(TriggersModule triggersModule) {
      Preconditions.checkNotNull(triggersModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. */
    @Deprecated
    public Builder billingModule(BillingModule billingModule) {
      Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder pickerModule(PickerModule pickerModule) {
      this.pickerModule = Preconditions.checkNotNull(pickerModule);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }
  }
}
