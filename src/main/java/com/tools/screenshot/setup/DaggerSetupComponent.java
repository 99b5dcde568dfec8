/*
 * Dagger component that assembles the object graph needed to inject a SetupActivityPresenter.
 * Builder collects the modules: ApplicationModule is required, and every other module defaults to
 * a new instance. The private constructor then runs initialize, which connects each module factory
 * to the providers of its dependencies in dependency order. Most providers are wrapped in
 * DoubleCheck, so their object is created once per component and reused. inject passes the
 * presenter to a members injector fed by seven of these providers.
 */
package com.tools.screenshot.setup;

import ab.intents.CommonIntentsFactory;
import ab.preferences.ISharedPreferences;
import ab.utils.NotificationUtils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_FactoryFactory;
import com.tools.screenshot.application.ApplicationModule_ImageFormatsFactory;
import com.tools.screenshot.application.ApplicationModule_IntentProviderFactory;
import com.tools.screenshot.application.ApplicationModule_NotificationManagerFactory;
import com.tools.screenshot.application.ApplicationModule_NotificationUtilsFactory;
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
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.screenshot.screenshoter.MediaProjectionScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule_MediaProjectionScreenshoterFactory;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule_RootedDevicedScreenshoterFactory;
import com.tools.screenshot.setup.ui.activities.LastCheckedPreference;
import com.tools.screenshot.setup.ui.activities.SetupActivityPresenter;
import com.tools.screenshot.setup.ui.activities.SetupActivityPresenter_MembersInjector;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.triggers.TriggersModule_HideNotificationIconPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_NotificationPreferenceFactory;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.ui.billing.BillingModule_IsPremiumUserFactory;
import com.tools.screenshot.ui.notifications.NotificationModule;
import com.tools.screenshot.ui.notifications.NotificationModule_NotificationManagerFactory;
import com.tools.screenshot.ui.notifications.NotificationModule_PendingIntentProviderFactory;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.AppSettings;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.SettingsModule;
import com.tools.screenshot.ui.settings.SettingsModule_AppSettingsFactory;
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

public final class DaggerSetupComponent implements SetupComponent {
  /**
   * Each field holds the provider for one binding. initialize assigns every field once, and later
   * factories or the members injector read them. None is reassigned after construction.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<BoolPreference> rootStatusPreferenceProvider;
  private Provider<LastCheckedPreference> lastCheckedPreferenceProvider;
  private Provider<Context> contextProvider;
  private Provider fileDaoProvider;
  private Provider dbDaoProvider;
  private Provider imagesMediaStoreDaoProvider;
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
  private Provider<SafeMediaMetadataRetriever.Factory> factoryProvider;
  private Provider videoDaoProvider;
  private Provider<DomainModel> domainModelProvider;
  private Provider<HideNotificationIconPreference> hideNotificationIconPreferenceProvider;
  private Provider<NotificationPreference> notificationPreferenceProvider;
  private Provider<BillingProcessor> billingProcessorProvider;
  private Provider<Boolean> isPremiumUserProvider;
  private Provider<CommonIntentsFactory> intentProviderProvider;
  private Provider<IntentFactory> intentFactoryProvider;
  private Provider pendingIntentProvider;
  private Provider<AppSettings> appSettingsProvider;
  private Provider<Boolean> canRecordProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<NotificationUtils> notificationUtilsProvider;
  private Provider<ScreenshotNotificationFactory> screenshotNotificationFactoryProvider;
  private Provider<Analytics> analyticsProvider;
  private Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider;
  private Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider;
  private Provider<String[]> imageFormatsProvider;
  private MembersInjector<SetupActivityPresenter> setupActivityPresenterMembersInjector;

  /**
   * The assert only runs when assertions are enabled. Builder.build is the only caller and passes
   * itself.
   */
  private DaggerSetupComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: set at least applicationModule on the returned builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The statement order follows the dependencies. Each factory receives the provider objects held
   * in these fields at the moment it is created, so a provider must be assigned before any factory
   * that takes it. Moving a line above one of its dependencies would pass that factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider keeps the first value the factory returns and hands back that same
    // value on every later get, so there is one SharedPreferences per component. Every
    // DoubleCheck-wrapped line below caches its value in the same way.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));

    // The root-status and last-checked preferences both read from the cached SharedPreferences, so
    // it has to be assigned first.
    this.rootStatusPreferenceProvider =
        DoubleCheck.provider(
            SetupModule_RootStatusPreferenceFactory.create(
                builder.setupModule, sharedPreferencesProvider));

    this.lastCheckedPreferenceProvider =
        DoubleCheck.provider(
            SetupModule_LastCheckedPreferenceFactory.create(
                builder.setupModule, sharedPreferencesProvider));

    // Most factories below depend on the cached Context, so it is assigned before any of them.
    this.contextProvider =
        DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));

    this.fileDaoProvider =
        DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));

    // The database DAO and the image media-store DAO need only the Context.
    this.dbDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_DbDaoFactory.create(builder.domainModelModule, contextProvider));

    this.imagesMediaStoreDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_ImagesMediaStoreDaoFactory.create(
                builder.domainModelModule, contextProvider));

    // This provider is not wrapped in DoubleCheck, so each get runs the module factory again
    // instead of returning a cached value. The screenshot manager, canRecordProvider and the
    // notification factory all receive it.
    this.isRootedProvider =
        SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);

    this.screenshotManagerProvider =
        DoubleCheck.provider(
            ScreenshotManagerModule_ScreenshotManagerFactory.create(
                builder.screenshotManagerModule,
                contextProvider,
                sharedPreferencesProvider,
                isRootedProvider));

    // The media scanner depends on screenshotManagerProvider, so it must come after it.
    this.mediaScannerProvider =
        DoubleCheck.provider(
            DomainModelModule_MediaScannerFactory.create(
                builder.domainModelModule, contextProvider, screenshotManagerProvider));

    // This ISharedPreferences provider is separate from the SharedPreferences provider above. The
    // three settings factories take both.
    this.preferencesProvider =
        DoubleCheck.provider(ApplicationModule_PreferencesFactory.create(builder.applicationModule));

    this.screenshotSettingsProvider =
        DoubleCheck.provider(
            SettingsModule_ScreenshotSettingsFactory.create(
                builder.settingsModule,
                contextProvider,
                sharedPreferencesProvider,
                preferencesProvider));

    // The bitmap DAO needs the file DAO and the screenshot settings, both assigned above.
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

    // A single cached FileGenerator is built from the video and screenshot settings. It is shared
    // by the image DAO, both screenshoters and the presenter.
    this.fileGeneratorProvider =
        DoubleCheck.provider(
            SettingsModule_FileGeneratorFactory.create(
                builder.settingsModule, videoSettingsProvider, screenshotSettingsProvider));

    // The image DAO takes six providers, the most of any DAO here, and each of them must already
    // be assigned at this point.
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

    this.factoryProvider =
        DoubleCheck.provider(ApplicationModule_FactoryFactory.create(builder.applicationModule));

    // The video DAO reuses the file DAO and the media scanner that the image DAO also uses, so
    // both DAOs see the same instances.
    this.videoDaoProvider =
        DoubleCheck.provider(
            DomainModelModule_VideoDaoFactory.create(
                builder.domainModelModule,
                fileDaoProvider,
                videoMediaStoreDaoProvider,
                mediaScannerProvider,
                factoryProvider));

    // The domain model combines the image and video DAOs and is passed on only to the
    // media-projection screenshoter.
    this.domainModelProvider =
        DoubleCheck.provider(
            DomainModelModule_DomainModelFactory.create(
                builder.domainModelModule, imageDaoProvider, videoDaoProvider));

    this.hideNotificationIconPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_HideNotificationIconPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));

    this.notificationPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_NotificationPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));

    // The billing processor and the premium flag are not cached, so each get runs their factory
    // again.
    this.billingProcessorProvider =
        BillingModule_BillingProcessorFactory.create(builder.billingModule, contextProvider);

    this.isPremiumUserProvider =
        BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessorProvider);

    this.intentProviderProvider =
        DoubleCheck.provider(ApplicationModule_IntentProviderFactory.create(builder.applicationModule));

    this.intentFactoryProvider =
        DoubleCheck.provider(
            NavigationModule_IntentFactoryFactory.create(
                builder.navigationModule,
                contextProvider,
                isPremiumUserProvider,
                screenshotSettingsProvider,
                intentProviderProvider));

    // Pending intents are built from the intent factory and are consumed only by the notification
    // factory below.
    this.pendingIntentProvider =
        DoubleCheck.provider(
            NotificationModule_PendingIntentProviderFactory.create(
                builder.notificationModule, contextProvider, intentFactoryProvider));

    this.appSettingsProvider =
        DoubleCheck.provider(
            SettingsModule_AppSettingsFactory.create(
                builder.settingsModule,
                contextProvider,
                sharedPreferencesProvider,
                preferencesProvider));

    // Like isRootedProvider, this is not cached: each get runs its factory again, with
    // isRootedProvider as input.
    this.canRecordProvider =
        SetupModule_CanRecordFactory.create(builder.setupModule, isRootedProvider);

    this.notificationManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_NotificationManagerFactory.create(builder.applicationModule));

    // NotificationUtils is built on the cached NotificationManager, so that manager has to be
    // assigned first.
    this.notificationUtilsProvider =
        DoubleCheck.provider(
            ApplicationModule_NotificationUtilsFactory.create(
                builder.applicationModule, notificationManagerProvider));

    // The module method is named NotificationManager but supplies the
    // ScreenshotNotificationFactory binding. It takes nine providers, including the uncached
    // isRootedProvider and canRecordProvider.
    this.screenshotNotificationFactoryProvider =
        DoubleCheck.provider(
            NotificationModule_NotificationManagerFactory.create(
                builder.notificationModule,
                contextProvider,
                hideNotificationIconPreferenceProvider,
                notificationPreferenceProvider,
                pendingIntentProvider,
                screenshotSettingsProvider,
                appSettingsProvider,
                isRootedProvider,
                canRecordProvider,
                notificationUtilsProvider));

    this.analyticsProvider =
        DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));

    // Most providers above feed this screenshoter, either directly or through the domain model and
    // the notification factory.
    this.mediaProjectionScreenshoterProvider =
        DoubleCheck.provider(
            ScreenshoterModule_MediaProjectionScreenshoterFactory.create(
                builder.screenshoterModule,
                contextProvider,
                domainModelProvider,
                fileGeneratorProvider,
                screenshotNotificationFactoryProvider,
                analyticsProvider));

    // The rooted-device screenshoter needs only the file generator.
    this.rootedDevicedScreenshoterProvider =
        DoubleCheck.provider(
            ScreenshoterModule_RootedDevicedScreenshoterFactory.create(
                builder.screenshoterModule, fileGeneratorProvider));

    this.imageFormatsProvider =
        DoubleCheck.provider(
            ApplicationModule_ImageFormatsFactory.create(builder.applicationModule, contextProvider));

    // Created last because it takes providers from every stage above. The providers are passed in
    // the parameter order that SetupActivityPresenter_MembersInjector.create declares.
    this.setupActivityPresenterMembersInjector =
        SetupActivityPresenter_MembersInjector.create(
            rootStatusPreferenceProvider,
            lastCheckedPreferenceProvider,
            mediaProjectionScreenshoterProvider,
            rootedDevicedScreenshoterProvider,
            imageFormatsProvider,
            analyticsProvider,
            fileGeneratorProvider);
  }

  /**
   * Fills the presenter's injected members from the providers. Injecting several presenters from
   * the same component shares the cached instances between them.
   */
  @Override
  public void inject(SetupActivityPresenter setupActivityPresenter) {
    setupActivityPresenterMembersInjector.injectMembers(setupActivityPresenter);
  }

  /**
   * Each module setter rejects null through Preconditions.checkNotNull and returns the builder for
   * chaining. Setting the same module twice keeps the last value.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private SetupModule setupModule;
    private DomainModelModule domainModelModule;
    private ScreenshotManagerModule screenshotManagerModule;
    private SettingsModule settingsModule;
    private TriggersModule triggersModule;
    private BillingModule billingModule;
    private NavigationModule navigationModule;
    private NotificationModule notificationModule;
    private AnalyticsModule analyticsModule;
    private ScreenshoterModule screenshoterModule;

    /**
     * A private constructor, so a builder can only be obtained from builder().
     */
    private Builder() {}

    /**
     * ApplicationModule is the only module without a default, and build throws
     * IllegalStateException if it is missing. Every other unset module is replaced with a new
     * instance here, so callers pass only the modules they want to supply themselves.
     */
    public SetupComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (domainModelModule == null) {
        this.domainModelModule = new DomainModelModule();
      }
      if (screenshotManagerModule == null) {
        this.screenshotManagerModule = new ScreenshotManagerModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (triggersModule == null) {
        this.triggersModule = new TriggersModule();
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (screenshoterModule == null) {
        this.screenshoterModule = new ScreenshoterModule();
      }
      // Each call creates a separate component with its own cached instances. A second build on
      // the same builder reuses the same module objects.
      return new DaggerSetupComponent(this);
    }

    /**
     * This is the one module that must be set before build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder screenshoterModule(ScreenshoterModule screenshoterModule) {
      this.screenshoterModule = Preconditions.checkNotNull(screenshoterModule);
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

    public Builder triggersModule(TriggersModule triggersModule) {
      this.triggersModule = Preconditions.checkNotNull(triggersModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }
  }
}
