/*
 * Builds the object graph that fills DetailsDialog and TaskExecutorDialog. Builder gathers module
 * instances, requiring ApplicationModule and creating defaults for the rest, and the constructor
 * runs initialize once. initialize makes one provider per binding, each wrapping a module factory
 * and the providers it depends on. Most are wrapped in DoubleCheck, so the first get() builds the
 * object and later calls return that same instance for this component; the billing processor,
 * premium-user and is-rooted providers are not, and call their factory on every get(). The inject
 * methods hand these providers to member injectors that set the dialogs' fields.
 */
package com.tools.screenshot.helpers;

import ab.intents.CommonIntentsFactory;
import ab.preferences.ISharedPreferences;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.anjlab.android.iab.v3.BillingProcessor;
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
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog_MembersInjector;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog_MembersInjector;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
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
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.ui.billing.BillingModule_IsPremiumUserFactory;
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

public final class DaggerHelperComponent implements HelperComponent {
  /**
   * Application context, the root dependency that most providers below are built from.
   */
  private Provider<Context> contextProvider;

  private Provider<ClipboardManager> managerProvider;

  private Provider<ClipboardService> clipboardServiceProvider;

  private Provider<Analytics> analyticsProvider;

  /**
   * Fills a DetailsDialog with the clipboard service and analytics.
   */
  private MembersInjector<DetailsDialog> detailsDialogMembersInjector;

  /**
   * Not memoized: each get() asks the billing module for a processor again.
   */
  private Provider<BillingProcessor> billingProcessorProvider;

  /**
   * Derived from the billing processor on each get(), so the premium flag is never cached here.
   */
  private Provider<Boolean> isPremiumUserProvider;

  /**
   * Declared as raw Provider; these flow into typed factories through unchecked conversions, which
   * initialize's SuppressWarnings covers.
   */
  private Provider fileDaoProvider;

  private Provider dbDaoProvider;

  private Provider imagesMediaStoreDaoProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<BoolPreference> rootStatusPreferenceProvider;

  /**
   * Unscoped, so each get() calls the setup module again with the memoized root status preference.
   */
  private Provider<Boolean> isRootedProvider;

  private Provider<ScreenshotManager> screenshotManagerProvider;

  private Provider<MediaScanner> mediaScannerProvider;

  private Provider<ISharedPreferences> preferencesProvider;

  private Provider<ScreenshotSettings> screenshotSettingsProvider;

  private Provider bitmapDaoProvider;

  private Provider<VideoSettings> videoSettingsProvider;

  private Provider<FileGenerator> fileGeneratorProvider;

  private Provider imageDaoProvider;

  private Provider videoMediaStoreDaoProvider;

  /**
   * Factory for metadata retrievers, consumed by the video DAO.
   */
  private Provider<SafeMediaMetadataRetriever.Factory> mediaMetadataRetrieverFactoryProvider;

  private Provider videoDaoProvider;

  private Provider<DomainModel> domainModelProvider;

  /**
   * Two bindings of the same VideoEditor type, kept apart only by field and factory; HelperModule
   * receives them under the MP4_PARSER and MEDIA_MUXER names.
   */
  private Provider<VideoEditor> videoEditorMp4ParserProvider;

  private Provider<VideoEditor> videoEditorMediaMuxerProvider;

  /**
   * Memoized, so every TaskExecutorDialog this component injects shares one handler, and with it
   * one domain model and one pair of editors.
   */
  private Provider<VideoActionHandler> videoActionHandlerProvider;

  private Provider<CommonIntentsFactory> intentProvider;

  private Provider<IntentFactory> intentFactoryProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Fills a TaskExecutorDialog with the premium flag, the video action handler and the navigator.
   */
  private MembersInjector<TaskExecutorDialog> taskExecutorDialogMembersInjector;

  /**
   * Private: instances come only from Builder.build, which has already filled every module field.
   */
  private DaggerHelperComponent(Builder builder) {  
    // Only checked when JVM assertions are enabled; build never passes null.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Usage: set ApplicationModule, optionally override other modules, then call build.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Creates providers in dependency order: each factory receives fields assigned above it, so
   * moving a line below one of its users would hand that user a still-null field. No object is
   * built here; the factories run when a provider is first asked for a value.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
      // Context comes only from ApplicationModule, which is why build insists on that module.
      this.contextProvider =
          DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
      this.managerProvider =
          DoubleCheck.provider(
              ClipboardModule_ManagerFactory.create(builder.clipboardModule, contextProvider));
      this.clipboardServiceProvider =
          DoubleCheck.provider(
              ClipboardModule_ClipboardServiceFactory.create(builder.clipboardModule, managerProvider));
      this.analyticsProvider =
          DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
      this.detailsDialogMembersInjector =
          DetailsDialog_MembersInjector.create(clipboardServiceProvider, analyticsProvider);
      // The billing processor and premium flag are left unscoped, so each request builds them
      // again.
      this.billingProcessorProvider =
          BillingModule_BillingProcessorFactory.create(builder.billingModule, contextProvider);
      this.isPremiumUserProvider =
          BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessorProvider);
      // The DAOs and media scanner are memoized, so one instance of each is shared by the image
      // DAO, the video DAO and the domain model.
      this.fileDaoProvider =
          DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));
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
      this.rootStatusPreferenceProvider =
          DoubleCheck.provider(
              SetupModule_RootStatusPreferenceFactory.create(
                  builder.setupModule, sharedPreferencesProvider));
      this.isRootedProvider =
          SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);
      // Needs context, shared preferences and the unscoped rooted flag, all assigned above.
      this.screenshotManagerProvider =
          DoubleCheck.provider(
              ScreenshotManagerModule_ScreenshotManagerFactory.create(
                  builder.screenshotManagerModule,
                  contextProvider,
                  sharedPreferencesProvider,
                  isRootedProvider));
      // Depends on the screenshot manager, so it must come after it.
      this.mediaScannerProvider =
          DoubleCheck.provider(
              DomainModelModule_MediaScannerFactory.create(
                  builder.domainModelModule, contextProvider, screenshotManagerProvider));
      this.preferencesProvider =
          DoubleCheck.provider(
              ApplicationModule_PreferencesFactory.create(builder.applicationModule));
      // Built from context plus both preference sources; the bitmap DAO, file generator and intent
      // factory all read it.
      this.screenshotSettingsProvider =
          DoubleCheck.provider(
              SettingsModule_ScreenshotSettingsFactory.create(
                  builder.settingsModule,
                  contextProvider,
                  sharedPreferencesProvider,
                  preferencesProvider));
      // Needs the file DAO and screenshot settings, both assigned above.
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
      // Combines video and screenshot settings, so both must exist before this line.
      this.fileGeneratorProvider =
          DoubleCheck.provider(
              SettingsModule_FileGeneratorFactory.create(
                  builder.settingsModule, videoSettingsProvider, screenshotSettingsProvider));
      // The widest node: six dependencies, every one assigned above.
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
      this.mediaMetadataRetrieverFactoryProvider =
          DoubleCheck.provider(ApplicationModule_FactoryFactory.create(builder.applicationModule));
      // Needs the media store DAO, scanner and retriever factory set just above.
      this.videoDaoProvider =
          DoubleCheck.provider(
              DomainModelModule_VideoDaoFactory.create(
                  builder.domainModelModule,
                  fileDaoProvider,
                  videoMediaStoreDaoProvider,
                  mediaScannerProvider,
                  mediaMetadataRetrieverFactoryProvider));
      // Joins the image and video branches into the single domain model.
      this.domainModelProvider =
          DoubleCheck.provider(
              DomainModelModule_DomainModelFactory.create(
                  builder.domainModelModule, imageDaoProvider, videoDaoProvider));
      this.videoEditorMp4ParserProvider =
          DoubleCheck.provider(
              VideoEditingModule_VideoEditorMp4ParserFactory.create(builder.videoEditingModule));
      this.videoEditorMediaMuxerProvider =
          DoubleCheck.provider(
              VideoEditingModule_VideoEditorMediaMuxerFactory.create(builder.videoEditingModule));
      // Argument order follows HelperModule.provideVideoActionHandler: domain model, MP4 parser editor,
      // media muxer editor, file generator. Swapping the two editors would go unnoticed by the
      // type checker.
      this.videoActionHandlerProvider =
          DoubleCheck.provider(
              HelperModule_VideoActionHandlerFactory.create(
                  builder.helperModule,
                  domainModelProvider,
                  videoEditorMp4ParserProvider,
                  videoEditorMediaMuxerProvider,
                  fileGeneratorProvider));
      this.intentProvider =
          DoubleCheck.provider(
              ApplicationModule_IntentProviderFactory.create(builder.applicationModule));
      // Mixes context, the premium flag, screenshot settings and the common intents factory.
      this.intentFactoryProvider =
          DoubleCheck.provider(
              NavigationModule_IntentFactoryFactory.create(
                  builder.navigationModule,
                  contextProvider,
                  isPremiumUserProvider,
                  screenshotSettingsProvider,
                  intentProvider));
      this.navigatorProvider =
          DoubleCheck.provider(
              NavigationModule_NavigatorFactory.create(builder.navigationModule, intentFactoryProvider));
      // Last, because it needs the video handler and navigator, the deepest nodes in the graph.
      this.taskExecutorDialogMembersInjector =
          TaskExecutorDialog_MembersInjector.create(
              isPremiumUserProvider, videoActionHandlerProvider, navigatorProvider);
    }

  /**
   * Sets the dialog's injectable fields from this component's providers.
   */
  @Override
  public void inject(DetailsDialog dialog) {  
    detailsDialogMembersInjector.injectMembers(dialog);
  }

  /**
   * Memoized providers give each dialog the same handler and navigator instances.
   */
  @Override
  public void inject(TaskExecutorDialog dialog) {  
    taskExecutorDialogMembersInjector.injectMembers(dialog);
  }

  /**
   * Collects module instances; setters may be called in any order, and a later call overwrites an
   * earlier one.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ClipboardModule clipboardModule;

    private AnalyticsModule analyticsModule;

    private BillingModule billingModule;

    private DomainModelModule domainModelModule;

    private SetupModule setupModule;

    private ScreenshotManagerModule screenshotManagerModule;

    private SettingsModule settingsModule;

    private VideoEditingModule videoEditingModule;

    private HelperModule helperModule;

    private NavigationModule navigationModule;

    private Builder() {  
    }

    /**
     * Throws IllegalStateException without ApplicationModule, since only it supplies context and
     * preferences; every other unset module becomes a new default instance.
     */
    public HelperComponent build() {  
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (clipboardModule == null) {
        this.clipboardModule = new ClipboardModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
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
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (videoEditingModule == null) {
        this.videoEditingModule = new VideoEditingModule();
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      return new DaggerHelperComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {  
      // checkNotNull throws at once on null, so a missing module is caught here rather than in
      // build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Optional; without it build uses a default ClipboardModule.
     */
    public Builder clipboardModule(ClipboardModule clipboardModule) {  
      this.clipboardModule = Preconditions.checkNotNull(clipboardModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {  
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {  
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder helperModule(HelperModule helperModule) {  
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    public Builder domainModelModule(DomainModelModule domainModelModule) {  
      this.domainModelModule = Preconditions.checkNotNull(domainModelModule);
      return this;
    }

    public Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {  
      this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
      return this;
    }

    public Builder setupModule(SetupModule setupModule) {  
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    /**
     * Checks its argument for null but stores nothing, so an EditingModule never affects this
     * graph.
     */
    @Deprecated
    public Builder editingModule(EditingModule editingModule) {  
      Preconditions.checkNotNull(editingModule);
      return this;
    }

    /**
     * Supplies both VideoEditor bindings used by the video action handler.
     */
    public Builder videoEditingModule(VideoEditingModule videoEditingModule) {  
      this.videoEditingModule = Preconditions.checkNotNull(videoEditingModule);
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
  }
}
