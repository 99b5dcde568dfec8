/*
 * Assembles the object graph for the recorder feature. initialize turns the supplied modules into
 * a chain of providers, each built from providers assigned before it, and the inject methods pass
 * those providers' values to a service, an activity and three overlay widgets. Providers wrapped
 * in DoubleCheck create their object on the first get and return that same object for the life of
 * this component. As a result, the service, the overlays and miscNotificationFactory() share one
 * instance of each cached settings and notification object. The Builder must receive an
 * ApplicationModule; every other module falls back to a default instance when build runs.
 */
package com.tools.screenshot.recorder;

import ab.commands.Command;
import ab.intents.CommonIntentsFactory;
import ab.preferences.ISharedPreferences;
import ab.utils.NotificationUtils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_FactoryFactory;
import com.tools.screenshot.application.ApplicationModule_IntentProviderFactory;
import com.tools.screenshot.application.ApplicationModule_NotificationManagerFactory;
import com.tools.screenshot.application.ApplicationModule_NotificationUtilsFactory;
import com.tools.screenshot.application.ApplicationModule_PreferencesFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.camera.CameraModule;
import com.tools.screenshot.camera.CameraModule_CameraViewWrapperFactory;
import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.commands.CommandsModule;
import com.tools.screenshot.commands.CommandsModule_GetBitmapFactory;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity_MembersInjector;
import com.tools.screenshot.recorder.ui.widgets.ImageOverlay;
import com.tools.screenshot.recorder.ui.widgets.ImageOverlay_MembersInjector;
import com.tools.screenshot.recorder.ui.widgets.TextOverlay;
import com.tools.screenshot.recorder.ui.widgets.TextOverlay_MembersInjector;
import com.tools.screenshot.setup.Configuration;
import com.tools.screenshot.setup.ConfigurationChecker;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_ConfigurationCheckerFactory;
import com.tools.screenshot.setup.SetupModule_ConfigurationFactory;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.ui.billing.BillingModule_IsPremiumUserFactory;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.notifications.NotificationModule;
import com.tools.screenshot.ui.notifications.NotificationModule_NotificationProviderFactory;
import com.tools.screenshot.ui.notifications.NotificationModule_PendingIntentProviderFactory;
import com.tools.screenshot.ui.notifications.NotificationModule_RecordingNotificationManagerFactory;
import com.tools.screenshot.ui.notifications.RecorderNotificationFactory;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.SettingsModule;
import com.tools.screenshot.ui.settings.SettingsModule_CameraSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_FileGeneratorFactory;
import com.tools.screenshot.ui.settings.SettingsModule_ImageSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_RecorderSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_ScreenshotSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_StopRecorderSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_TextSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_VideoSettingsFactory;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;
import com.tools.screenshot.ui.settings.recorder.ImageSettings;
import com.tools.screenshot.ui.settings.recorder.RecorderSettings;
import com.tools.screenshot.ui.settings.recorder.StopRecorderSettings;
import com.tools.screenshot.ui.settings.recorder.TextSettings;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One instance holds one set of cached objects. Two components built separately cache separately,
 * even if their builders were given the same module instances.
 */
public final class DaggerRecorderComponent implements RecorderComponent {
  private Provider<Context> context;
  private Provider<BillingProcessor> billingProcessor;
  private Provider<Boolean> isPremiumUser;
  private Provider<SharedPreferences> sharedPreferences;
  private Provider<ISharedPreferences> preferences;
  private Provider<ScreenshotSettings> screenshotSettings;
  private Provider<CommonIntentsFactory> intentProvider;
  private Provider<IntentFactory> intentFactory;
  private Provider pendingIntentProvider;
  private Provider<MiscNotificationFactory> miscNotificationFactory;
  private Provider<VideoSettings> videoSettings;
  private Provider<FileGenerator> fileGenerator;
  private Provider<ConfigurationChecker> configurationChecker;
  private Provider<Configuration> configuration;
  private Provider<ScreenRecorder> recorder;
  private Provider<SafeMediaMetadataRetriever.Factory> mediaMetadataRetrieverFactory;
  private Provider<Command<Uri, Void, Bitmap>> bitmapCommand;
  private Provider<StopRecorderSettings> stopRecorderSettings;
  private Provider<RecorderSettings> recorderSettings;
  private Provider<NotificationManager> notificationManager;
  private Provider<NotificationUtils> notificationUtils;
  private Provider<RecorderNotificationFactory> recordingNotificationManager;
  private Provider<Analytics> analytics;
  /**
   * Member injectors are not cached objects themselves; they keep providers and read them each
   * time an inject method runs.
   */
  private MembersInjector<TelecineService> telecineServiceInjector;
  private MembersInjector<PauseableRecoderErrorHandlerActivity> errorHandlerActivityInjector;
  private Provider<CameraSettings> cameraSettings;
  private Provider<CameraViewWrapper> cameraViewWrapper;
  private MembersInjector<CameraViewOverlay> cameraViewOverlayInjector;
  private Provider<ImageSettings> imageSettings;
  private MembersInjector<ImageOverlay> imageOverlayInjector;
  private Provider<TextSettings> textSettings;
  private MembersInjector<TextOverlay> textOverlayInjector;

  /**
   * Reached only through Builder.build, which has already filled all ten module fields, so
   * initialize reads them without null checks.
   */
  private DaggerRecorderComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the provider fields as they stand when its line
   * runs, so a binding must be assigned above every line that passes it on. For example, moving
   * the videoSettings line below fileGenerator would hand a null provider to the file generator
   * factory. Nothing is constructed during initialize itself; DoubleCheck providers create their
   * objects on the first get.
   */
  private void initialize(final Builder builder) {  
    // Context is cached because most settings, notification and recorder factories below take it,
    // and all of them then receive the same instance.
    this.context = DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
    // billingProcessor and isPremiumUser are not wrapped in DoubleCheck, so this component caches
    // neither, and each get goes back through its factory.
    this.billingProcessor = BillingModule_BillingProcessorFactory.create(builder.billingModule, context);
    this.isPremiumUser = BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessor);
    this.sharedPreferences = DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
    this.preferences = DoubleCheck.provider(ApplicationModule_PreferencesFactory.create(builder.applicationModule));
    // The settings bindings share the cached sharedPreferences and preferences instances, so every
    // settings object reads the same preference stores.
    this.screenshotSettings = DoubleCheck.provider(SettingsModule_ScreenshotSettingsFactory.create(builder.settingsModule, context, sharedPreferences, preferences));
    this.intentProvider = DoubleCheck.provider(ApplicationModule_IntentProviderFactory.create(builder.applicationModule));
    // intentFactory needs context, isPremiumUser, screenshotSettings and intentProvider, so all
    // four lines must stay above it.
    this.intentFactory = DoubleCheck.provider(NavigationModule_IntentFactoryFactory.create(builder.navigationModule, context, isPremiumUser, screenshotSettings, intentProvider));
    // This cached pending-intent provider is shared by miscNotificationFactory and
    // recordingNotificationManager.
    this.pendingIntentProvider = DoubleCheck.provider(NotificationModule_PendingIntentProviderFactory.create(builder.notificationModule, context, intentFactory));
    this.miscNotificationFactory = DoubleCheck.provider(NotificationModule_NotificationProviderFactory.create(builder.notificationModule, context, pendingIntentProvider));
    this.videoSettings = DoubleCheck.provider(SettingsModule_VideoSettingsFactory.create(builder.settingsModule, context, sharedPreferences, preferences));
    this.fileGenerator = DoubleCheck.provider(SettingsModule_FileGeneratorFactory.create(builder.settingsModule, videoSettings, screenshotSettings));
    this.configurationChecker = DoubleCheck.provider(SetupModule_ConfigurationCheckerFactory.create(builder.setupModule, context, sharedPreferences, fileGenerator, videoSettings));
    // configuration is not cached, but its only consumer here is the cached recorder, whose
    // factory reads it once per get. In practice it is therefore produced once per component.
    this.configuration = SetupModule_ConfigurationFactory.create(builder.setupModule, configurationChecker);
    // The recorder module here is a RecorderModule instance. Its cached result is shared by every
    // TelecineService injected from this component.
    this.recorder = DoubleCheck.provider(RecorderModule_RecorderFactory.create(builder.recorderModule, context, configuration, videoSettings));
    // The metadata retriever factory feeds only bitmapCommand, which in turn feeds only
    // recordingNotificationManager.
    this.mediaMetadataRetrieverFactory = DoubleCheck.provider(ApplicationModule_FactoryFactory.create(builder.applicationModule));
    this.bitmapCommand = DoubleCheck.provider(CommandsModule_GetBitmapFactory.create(builder.commandsModule, mediaMetadataRetrieverFactory));
    this.stopRecorderSettings = DoubleCheck.provider(SettingsModule_StopRecorderSettingsFactory.create(builder.settingsModule, context, sharedPreferences, preferences));
    // recorderSettings takes stopRecorderSettings and videoSettings, so both lines must come
    // first. The recorder and the error activity receive the same cached videoSettings instance.
    this.recorderSettings = DoubleCheck.provider(SettingsModule_RecorderSettingsFactory.create(builder.settingsModule, context, preferences, sharedPreferences, stopRecorderSettings, videoSettings));
    this.notificationManager = DoubleCheck.provider(ApplicationModule_NotificationManagerFactory.create(builder.applicationModule));
    this.notificationUtils = DoubleCheck.provider(ApplicationModule_NotificationUtilsFactory.create(builder.applicationModule, notificationManager));
    // Takes five earlier bindings, which makes it one of the last bindings that can be assigned
    // before the service injector.
    this.recordingNotificationManager = DoubleCheck.provider(NotificationModule_RecordingNotificationManagerFactory.create(builder.notificationModule, context, pendingIntentProvider, bitmapCommand, recorderSettings, notificationUtils));
    this.analytics = DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
    // The service injector takes five providers. Among them, the recorder and
    // recordingNotificationManager reach most of the graph assigned above.
    this.telecineServiceInjector = TelecineService_MembersInjector.create(recorder, recordingNotificationManager, analytics, miscNotificationFactory, recorderSettings);
    // The error activity needs only videoSettings.
    this.errorHandlerActivityInjector = PauseableRecoderErrorHandlerActivity_MembersInjector.create(videoSettings);
    this.cameraSettings = DoubleCheck.provider(SettingsModule_CameraSettingsFactory.create(builder.settingsModule, context, sharedPreferences));
    // The camera overlay receives the same cached cameraSettings instance that this wrapper was
    // built with.
    this.cameraViewWrapper = DoubleCheck.provider(CameraModule_CameraViewWrapperFactory.create(builder.cameraModule, miscNotificationFactory, cameraSettings));
    this.cameraViewOverlayInjector = CameraViewOverlay_MembersInjector.create(cameraViewWrapper, cameraSettings);
    this.imageSettings = DoubleCheck.provider(SettingsModule_ImageSettingsFactory.create(builder.settingsModule, context, sharedPreferences));
    // Each widget injector takes a single settings binding; the image and text settings are cached
    // like the others.
    this.imageOverlayInjector = ImageOverlay_MembersInjector.create(imageSettings);
    this.textSettings = DoubleCheck.provider(SettingsModule_TextSettingsFactory.create(builder.settingsModule, context, sharedPreferences));
    this.textOverlayInjector = TextOverlay_MembersInjector.create(textSettings);
  }

  @Override
  public final MiscNotificationFactory miscNotificationFactory() {
    // Returns the cached factory, which is the same instance that the service injector and the
    // camera wrapper receive.
    return miscNotificationFactory.get();
  }

  @Override
  public final void inject(TelecineService telecineService) {
    // Delegates to the prepared injector; nothing new is created here beyond what the injector's
    // providers create on first get.
    telecineServiceInjector.injectMembers(telecineService);
  }

  @Override
  public final void inject(PauseableRecoderErrorHandlerActivity pauseableRecoderErrorHandlerActivity) {
    errorHandlerActivityInjector.injectMembers(pauseableRecoderErrorHandlerActivity);
  }

  @Override
  public final void inject(CameraViewOverlay cameraOverlay) {
    // A null overlay makes this injector throw a NullPointerException before any provider is read.
    cameraViewOverlayInjector.injectMembers(cameraOverlay);
  }

  @Override
  public final void inject(ImageOverlay imageOverlay) {
    imageOverlayInjector.injectMembers(imageOverlay);
  }

  @Override
  public final void inject(TextOverlay textOverlay) {
    textOverlayInjector.injectMembers(textOverlay);
  }

  /**
   * Collects module instances. Each setter rejects null through Preconditions.checkNotNull and
   * overwrites any earlier value, so the last call wins. Every setter returns the builder for
   * chaining.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private BillingModule billingModule;
    private SettingsModule settingsModule;
    private CameraModule cameraModule;
    private NotificationModule notificationModule;
    private NavigationModule navigationModule;
    private AnalyticsModule analyticsModule;
    private CommandsModule commandsModule;
    private SetupModule setupModule;
    private RecorderModule recorderModule;

    private Builder() {  
    }

    /**
     * Missing optional modules are written back into this builder, so a second build call reuses
     * those module instances but still creates a separate component with its own cache.
     */
    public final RecorderComponent build() {  
      // ApplicationModule is the only module without a default, and the error message names its
      // canonical class name.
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
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (recorderModule == null) {
        this.recorderModule = new RecorderModule();
      }
      if (commandsModule == null) {
        this.commandsModule = new CommandsModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (cameraModule == null) {
        this.cameraModule = new CameraModule();
      }
      return new DaggerRecorderComponent(this);
    }

    public final Builder applicationModule(ApplicationModule applicationModule) {  
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public final Builder setupModule(SetupModule setupModule) {  
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    public final Builder recorderModule(RecorderModule recorderModule) {  
      this.recorderModule = Preconditions.checkNotNull(recorderModule);
      return this;
    }

    public final Builder settingsModule(SettingsModule settingsModule) {  
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public final Builder cameraModule(CameraModule cameraModule) {  
      this.cameraModule = Preconditions.checkNotNull(cameraModule);
      return this;
    }

    public final Builder notificationModule(NotificationModule notificationModule) {  
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    /**
     * The module is checked for null and then discarded; no binding in initialize reads it.
     */
    @Deprecated
    public final Builder domainModelModule(DomainModelModule domainModelModule) {  
      Preconditions.checkNotNull(domainModelModule);
      return this;
    }

    public final Builder analyticsModule(AnalyticsModule analyticsModule) {  
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public final Builder navigationModule(NavigationModule navigationModule) {  
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public final Builder billingModule(BillingModule billingModule) {  
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public final Builder commandsModule(CommandsModule commandsModule) {  
      this.commandsModule = Preconditions.checkNotNull(commandsModule);
      return this;
    }
  }
}
