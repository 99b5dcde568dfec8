/*
 * Builds and holds the object graph that supplies a ScreenshotTriggersService with its
 * dependencies. A Builder collects module instances, build() checks the two required ones and
 * creates defaults for the rest, and the constructor then runs initialize(), which links Provider
 * objects so each one receives providers assigned before it. Most providers are wrapped in
 * DoubleCheck.provider, which creates one instance on the first get() and returns it from then on.
 * Eleven are not wrapped, so each get() goes back to their factory. inject() hands a service to a
 * members injector, which is built last and reads from ten of these providers.
 */
package com.tools.screenshot.screenshot;

import ab.ads.AdFactory;
import ab.commands.Command;
import ab.intents.CommonIntentsFactory;
import ab.preferences.ISharedPreferences;
import ab.utils.NotificationUtils;
import ab.utils.SafeVibrator;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_AdFactoryFactory;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_FactoryFactory;
import com.tools.screenshot.application.ApplicationModule_IntentProviderFactory;
import com.tools.screenshot.application.ApplicationModule_NotificationManagerFactory;
import com.tools.screenshot.application.ApplicationModule_NotificationUtilsFactory;
import com.tools.screenshot.application.ApplicationModule_PreferencesFactory;
import com.tools.screenshot.application.ApplicationModule_SafeVibratorFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.application.ApplicationModule_VibratorFactory;
import com.tools.screenshot.commands.CommandsModule;
import com.tools.screenshot.commands.CommandsModule_MoveImageFactory;
import com.tools.screenshot.commands.MoveImageInput;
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
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.HelperModule_SettingsApplierFactory;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.screenshot.screenshoter.MediaProjectionScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule_MediaProjectionScreenshoterFactory;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule_RootedDevicedScreenshoterFactory;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule_ScreenshoterFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_CanRecordFactory;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.triggers.TriggersModule_ButtonsComboPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_HideNotificationIconPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_NotificationPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_OnOverlayClickPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_OnShakePreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_OverlayButtonOpacityPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_OverlayButtonPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_OverlayButtonSizePreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_ShakeForcePreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_ShakePreferenceFactory;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.ui.billing.BillingModule_IsPremiumUserFactory;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.notifications.NotificationModule;
import com.tools.screenshot.ui.notifications.NotificationModule_NotificationManagerFactory;
import com.tools.screenshot.ui.notifications.NotificationModule_NotificationProviderFactory;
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

public final class DaggerScreenshotComponent implements ScreenshotComponent {
  /**
   * Shared by the root-status provider, every trigger preference provider, the three settings
   * providers and the screenshot manager, so it is assigned first in initialize().
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<BoolPreference> rootStatusPreferenceProvider;
  /**
   * Not cached: each get() reaches SetupModule_IsRootedFactory again with the cached root-status
   * preference. It is passed on to the shake trigger, screenshot manager, notification factory,
   * screenshoter, canRecord and overlay manager providers.
   */
  private Provider<Boolean> isRootedProvider;
  private Provider<OnShakePreference> onShakePreferenceProvider;
  private Provider<ShakeForcePreference> shakeForcePreferenceProvider;
  private Provider<ShakePreference> shakePreferenceProvider;
  private Provider<ShakeTriggerManager> shakeTriggerProvider;
  private Provider<Context> contextProvider;
  private Provider<ISharedPreferences> preferencesProvider;
  private Provider<VideoSettings> videoSettingsProvider;
  private Provider<ScreenshotSettings> screenshotSettingsProvider;
  private Provider<FileGenerator> fileGeneratorProvider;
  private Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider;
  /**
   * Declared without a type argument, like the other DAO and pending-intent fields. It still
   * receives a DoubleCheck-wrapped factory in initialize(), so one file DAO is shared by the
   * bitmap, image and video DAO providers.
   */
  private Provider fileDaoProvider;
  private Provider dbDaoProvider;
  private Provider imagesMediaStoreDaoProvider;
  private Provider<ScreenshotManager> screenshotManagerProvider;
  private Provider<MediaScanner> mediaScannerProvider;
  private Provider bitmapDaoProvider;
  private Provider imageDaoProvider;
  private Provider videoMediaStoreDaoProvider;
  private Provider<SafeMediaMetadataRetriever.Factory> factoryProvider;
  private Provider videoDaoProvider;
  private Provider<DomainModel> domainModelProvider;
  private Provider<HideNotificationIconPreference> hideNotificationIconPreferenceProvider;
  private Provider<NotificationPreference> notificationPreferenceProvider;
  private Provider<BillingProcessor> billingProcessorProvider;
  /**
   * Not cached. The intent factory and ad factory providers receive this provider itself, not a
   * single value.
   */
  private Provider<Boolean> isPremiumUserProvider;
  private Provider<CommonIntentsFactory> intentProvider;
  private Provider<IntentFactory> intentFactoryProvider;
  private Provider pendingIntentProvider;
  private Provider<AppSettings> appSettingsProvider;
  private Provider<Boolean> canRecordProvider;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<NotificationUtils> notificationUtilsProvider;
  private Provider<ScreenshotNotificationFactory> screenshotNotificationFactoryProvider;
  private Provider<Analytics> analyticsProvider;
  private Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider;
  private Provider<Screenshoter> screenshoterProvider;
  private Provider<ButtonsComboPreference> buttonsComboPreferenceProvider;
  private Provider<LatestScreenshotObserver> latestScreenshotObserverProvider;
  private Provider<Command<MoveImageInput, Void, Boolean>> moveImageProvider;
  private Provider<Vibrator> vibratorProvider;
  private Provider<SafeVibrator> safeVibratorProvider;
  private Provider<SettingsApplier> settingsApplierProvider;
  /**
   * Not cached: the factory it holds calls provideScreenReceiver on every get(), so each request
   * gets the module's result for the current AppSettings.
   */
  private Provider<ScreenStateReceiver> screenOnOffReceiverProvider;
  private Provider<MiscNotificationFactory> miscNotificationFactoryProvider;
  private Provider<OverlayButtonPreference> overlayButtonPreferenceProvider;
  private Provider<OverlayButtonSizePreference> overlayButtonSizePreferenceProvider;
  private Provider<OverlayButtonOpacityPreference> overlayButtonOpacityPreferenceProvider;
  private Provider<OnOverlayClickPreference> onOverlayClickPreferenceProvider;
  private Provider<AdFactory> adFactoryProvider;
  private Provider<TriggerOverlayManager> triggerOverlayManagerProvider;
  /**
   * Holds ScreenshotServiceHolder values. Each get() builds one through
   * ScreenshotModule.provideNotificationHolder from the single cached
   * ScreenshotNotificationFactory.
   */
  private Provider<ScreenshotServiceHolder> notificationHandlerProvider;
  /**
   * Assigned last in initialize(), because it takes ten of the providers above. inject() depends
   * on it.
   */
  private MembersInjector<ScreenshotTriggersService> screenshotTriggersServiceMembersInjector;

  /**
   * Private, so Builder.build() is the only way in, and every module field has been set or
   * defaulted before initialize() reads it. The assert only runs when assertions are enabled.
   */
  private DaggerScreenshotComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers. Set at least the application and screenshot modules on the returned
   * Builder before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each statement passes providers assigned by earlier statements. Moving one
   * above a dependency would hand null to create(). In the factories shown, that trips the
   * constructor's assert, or, with assertions off, fails with a NullPointerException at the first
   * get().
   */
  private void initialize(final Builder builder) {
    this.sharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
    this.rootStatusPreferenceProvider = DoubleCheck.provider(SetupModule_RootStatusPreferenceFactory.create(builder.setupModule, sharedPreferencesProvider));
    // Uncached, so a change to the stored root status is seen by later get() calls. Consumers that
    // are themselves DoubleCheck-cached keep whatever they were built with.
    this.isRootedProvider = SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);
    this.onShakePreferenceProvider = DoubleCheck.provider(TriggersModule_OnShakePreferenceFactory.create(builder.triggersModule, sharedPreferencesProvider));
    this.shakeForcePreferenceProvider = DoubleCheck.provider(TriggersModule_ShakeForcePreferenceFactory.create(builder.triggersModule, sharedPreferencesProvider));
    this.shakePreferenceProvider = DoubleCheck.provider(TriggersModule_ShakePreferenceFactory.create(builder.triggersModule, sharedPreferencesProvider));
    // Not cached. A shake trigger is produced per get(), from the root flag and the three cached
    // shake preferences.
    this.shakeTriggerProvider = ScreenshotModule_ShakeTriggerFactory.create(builder.screenshotModule, isRootedProvider, onShakePreferenceProvider, shakeForcePreferenceProvider, shakePreferenceProvider);
    this.contextProvider = DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
    this.preferencesProvider = DoubleCheck.provider(ApplicationModule_PreferencesFactory.create(builder.applicationModule));
    this.videoSettingsProvider = DoubleCheck.provider(SettingsModule_VideoSettingsFactory.create(builder.settingsModule, contextProvider, sharedPreferencesProvider, preferencesProvider));
    this.screenshotSettingsProvider = DoubleCheck.provider(SettingsModule_ScreenshotSettingsFactory.create(builder.settingsModule, contextProvider, sharedPreferencesProvider, preferencesProvider));
    // Needs both the video and screenshot settings providers, so those two are assigned on the
    // lines above.
    this.fileGeneratorProvider = DoubleCheck.provider(SettingsModule_FileGeneratorFactory.create(builder.settingsModule, videoSettingsProvider, screenshotSettingsProvider));
    this.rootedDevicedScreenshoterProvider = DoubleCheck.provider(ScreenshoterModule_RootedDevicedScreenshoterFactory.create(builder.screenshoterModule, fileGeneratorProvider));
    this.fileDaoProvider = DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));
    this.dbDaoProvider = DoubleCheck.provider(DomainModelModule_DbDaoFactory.create(builder.domainModelModule, contextProvider));
    this.imagesMediaStoreDaoProvider = DoubleCheck.provider(DomainModelModule_ImagesMediaStoreDaoFactory.create(builder.domainModelModule, contextProvider));
    // Assigned before the media scanner, which takes this provider. The scanner in turn must
    // precede the image and video DAOs.
    this.screenshotManagerProvider = DoubleCheck.provider(ScreenshotManagerModule_ScreenshotManagerFactory.create(builder.screenshotManagerModule, contextProvider, sharedPreferencesProvider, isRootedProvider));
    this.mediaScannerProvider = DoubleCheck.provider(DomainModelModule_MediaScannerFactory.create(builder.domainModelModule, contextProvider, screenshotManagerProvider));
    this.bitmapDaoProvider = DoubleCheck.provider(DomainModelModule_BitmapDaoFactory.create(builder.domainModelModule, fileDaoProvider, screenshotSettingsProvider));
    // Six dependencies (file, db, media-store, scanner, bitmap, file generator), all assigned
    // above. The cached result is shared with the domain model.
    this.imageDaoProvider = DoubleCheck.provider(DomainModelModule_ImageDaoFactory.create(builder.domainModelModule, fileDaoProvider, dbDaoProvider, imagesMediaStoreDaoProvider, mediaScannerProvider, bitmapDaoProvider, fileGeneratorProvider));
    this.videoMediaStoreDaoProvider = DoubleCheck.provider(DomainModelModule_VideoMediaStoreDaoFactory.create(builder.domainModelModule, contextProvider));
    this.factoryProvider = DoubleCheck.provider(ApplicationModule_FactoryFactory.create(builder.applicationModule));
    this.videoDaoProvider = DoubleCheck.provider(DomainModelModule_VideoDaoFactory.create(builder.domainModelModule, fileDaoProvider, videoMediaStoreDaoProvider, mediaScannerProvider, factoryProvider));
    // Combines the image and video DAOs. The media-projection screenshoter, the latest-screenshot
    // observer and the move-image command all take this same cached domain model.
    this.domainModelProvider = DoubleCheck.provider(DomainModelModule_DomainModelFactory.create(builder.domainModelModule, imageDaoProvider, videoDaoProvider));
    this.hideNotificationIconPreferenceProvider = DoubleCheck.provider(TriggersModule_HideNotificationIconPreferenceFactory.create(builder.triggersModule, sharedPreferencesProvider));
    this.notificationPreferenceProvider = DoubleCheck.provider(TriggersModule_NotificationPreferenceFactory.create(builder.triggersModule, sharedPreferencesProvider));
    // Neither this provider nor the premium flag is wrapped in DoubleCheck, so each get() on them
    // reaches the billing factories again.
    this.billingProcessorProvider = BillingModule_BillingProcessorFactory.create(builder.billingModule, contextProvider);
    this.isPremiumUserProvider = BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessorProvider);
    this.intentProvider = DoubleCheck.provider(ApplicationModule_IntentProviderFactory.create(builder.applicationModule));
    // Cached, yet it receives the uncached premium provider itself. What it reads from that
    // provider, and when, is up to the navigation module.
    this.intentFactoryProvider = DoubleCheck.provider(NavigationModule_IntentFactoryFactory.create(builder.navigationModule, contextProvider, isPremiumUserProvider, screenshotSettingsProvider, intentProvider));
    this.pendingIntentProvider = DoubleCheck.provider(NotificationModule_PendingIntentProviderFactory.create(builder.notificationModule, contextProvider, intentFactoryProvider));
    this.appSettingsProvider = DoubleCheck.provider(SettingsModule_AppSettingsFactory.create(builder.settingsModule, contextProvider, sharedPreferencesProvider, preferencesProvider));
    // Not cached. It is derived from the uncached root flag and used by the notification factory
    // and the overlay manager.
    this.canRecordProvider = SetupModule_CanRecordFactory.create(builder.setupModule, isRootedProvider);
    this.notificationManagerProvider = DoubleCheck.provider(ApplicationModule_NotificationManagerFactory.create(builder.applicationModule));
    this.notificationUtilsProvider = DoubleCheck.provider(ApplicationModule_NotificationUtilsFactory.create(builder.applicationModule, notificationManagerProvider));
    // Stored under the name screenshotNotificationFactoryProvider although its factory class is
    // NotificationModule_NotificationManagerFactory. All nine providers it takes are assigned
    // above, including notificationUtils, which itself needs the notification manager from the
    // line before.
    this.screenshotNotificationFactoryProvider = DoubleCheck.provider(NotificationModule_NotificationManagerFactory.create(builder.notificationModule, contextProvider, hideNotificationIconPreferenceProvider, notificationPreferenceProvider, pendingIntentProvider, screenshotSettingsProvider, appSettingsProvider, isRootedProvider, canRecordProvider, notificationUtilsProvider));
    this.analyticsProvider = DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
    // Needs the cached notification factory and analytics, which is why those two are assigned
    // just above.
    this.mediaProjectionScreenshoterProvider = DoubleCheck.provider(ScreenshoterModule_MediaProjectionScreenshoterFactory.create(builder.screenshoterModule, contextProvider, domainModelProvider, fileGeneratorProvider, screenshotNotificationFactoryProvider, analyticsProvider));
    // Not cached. Each get() passes the current root flag and both cached screenshoter providers
    // to the module's factory.
    this.screenshoterProvider = ScreenshoterModule_ScreenshoterFactory.create(builder.screenshoterModule, isRootedProvider, rootedDevicedScreenshoterProvider, mediaProjectionScreenshoterProvider);
    this.buttonsComboPreferenceProvider = DoubleCheck.provider(TriggersModule_ButtonsComboPreferenceFactory.create(builder.triggersModule, sharedPreferencesProvider));
    // Not cached: a new observer per get(), built from the buttons-combo preference and the shared
    // domain model.
    this.latestScreenshotObserverProvider = ScreenshotModule_LatestScreenshotObserverFactory.create(builder.screenshotModule, buttonsComboPreferenceProvider, domainModelProvider);
    this.moveImageProvider = DoubleCheck.provider(CommandsModule_MoveImageFactory.create(builder.commandsModule, domainModelProvider));
    this.vibratorProvider = DoubleCheck.provider(ApplicationModule_VibratorFactory.create(builder.applicationModule));
    this.safeVibratorProvider = DoubleCheck.provider(ApplicationModule_SafeVibratorFactory.create(builder.applicationModule, vibratorProvider));
    // Not cached. It takes seven providers, including the move-image command and safe vibrator,
    // which are assigned on the three lines above.
    this.settingsApplierProvider = HelperModule_SettingsApplierFactory.create(builder.helperModule, contextProvider, fileGeneratorProvider, screenshotSettingsProvider, screenshotNotificationFactoryProvider, intentFactoryProvider, moveImageProvider, safeVibratorProvider);
    // ScreenshotModule_ScreenOnOffReceiverFactory calls provideScreenReceiver with the cached
    // AppSettings on every get().
    this.screenOnOffReceiverProvider = ScreenshotModule_ScreenOnOffReceiverFactory.create(builder.screenshotModule, appSettingsProvider);
    this.miscNotificationFactoryProvider = DoubleCheck.provider(NotificationModule_NotificationProviderFactory.create(builder.notificationModule, contextProvider, pendingIntentProvider));
    this.overlayButtonPreferenceProvider = DoubleCheck.provider(TriggersModule_OverlayButtonPreferenceFactory.create(builder.triggersModule, sharedPreferencesProvider));
    this.overlayButtonSizePreferenceProvider = DoubleCheck.provider(TriggersModule_OverlayButtonSizePreferenceFactory.create(builder.triggersModule, sharedPreferencesProvider));
    this.overlayButtonOpacityPreferenceProvider = DoubleCheck.provider(TriggersModule_OverlayButtonOpacityPreferenceFactory.create(builder.triggersModule, sharedPreferencesProvider));
    this.onOverlayClickPreferenceProvider = DoubleCheck.provider(TriggersModule_OnOverlayClickPreferenceFactory.create(builder.triggersModule, sharedPreferencesProvider));
    this.adFactoryProvider = DoubleCheck.provider(ApplicationModule_AdFactoryFactory.create(builder.applicationModule, isPremiumUserProvider, contextProvider));
    // Not cached. It takes nine providers: the four overlay preferences, the ad factory and misc
    // notification factory, plus AppSettings, the root flag and canRecord.
    this.triggerOverlayManagerProvider = ScreenshotModule_TriggerOverlayManagerFactory.create(builder.screenshotModule, miscNotificationFactoryProvider, isRootedProvider, overlayButtonPreferenceProvider, overlayButtonSizePreferenceProvider, overlayButtonOpacityPreferenceProvider, onOverlayClickPreferenceProvider, appSettingsProvider, adFactoryProvider, canRecordProvider);
    // Each get() calls provideNotificationHolder with the one cached
    // ScreenshotNotificationFactory.
    this.notificationHandlerProvider = ScreenshotModule_NotificationHandlerFactory.create(builder.screenshotModule, screenshotNotificationFactoryProvider);
    // Built last, since it reads shake trigger, screenshoter, observer, settings applier,
    // screenshot settings, screenshot manager, analytics, receiver, overlay manager and
    // notification handler.
    this.screenshotTriggersServiceMembersInjector = ScreenshotTriggersService_MembersInjector.create(shakeTriggerProvider, screenshoterProvider, latestScreenshotObserverProvider, settingsApplierProvider, screenshotSettingsProvider, screenshotManagerProvider, analyticsProvider, screenOnOffReceiverProvider, triggerOverlayManagerProvider, notificationHandlerProvider);
  }

  /**
   * Fills the given service's injected members in place. Values from cached providers are shared
   * across calls. Uncached ones, such as the screenshoter and overlay manager, are requested again
   * on each inject().
   */
  @Override
  public final void inject(ScreenshotTriggersService service) {
    screenshotTriggersServiceMembersInjector.injectMembers(service);
  }

  /**
   * Collects the fourteen modules. Only the application and screenshot modules must be supplied;
   * build() creates the other twelve with no-argument constructors if unset.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private SetupModule setupModule;
    private TriggersModule triggersModule;
    private ScreenshotModule screenshotModule;
    private SettingsModule settingsModule;
    private ScreenshoterModule screenshoterModule;
    private DomainModelModule domainModelModule;
    private ScreenshotManagerModule screenshotManagerModule;
    private BillingModule billingModule;
    private NavigationModule navigationModule;
    private NotificationModule notificationModule;
    private AnalyticsModule analyticsModule;
    private CommandsModule commandsModule;
    private HelperModule helperModule;

    private Builder() {
    }

    /**
     * For example, builder().screenshotModule(m).build() throws IllegalStateException because no
     * application module was set. Supplying both required modules and nothing else yields a
     * component with twelve default modules.
     */
    public final ScreenshotComponent build() {
      // Checked before any default is assigned, so when both required modules are missing the
      // message names ApplicationModule.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (triggersModule == null) {
        this.triggersModule = new TriggersModule();
      }
      // This required module is checked after the setup and triggers defaults are filled in. A
      // failure here has already mutated those Builder fields.
      if (screenshotModule == null) {
        throw new IllegalStateException(ScreenshotModule.class.getCanonicalName() + " must be set");
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (screenshoterModule == null) {
        this.screenshoterModule = new ScreenshoterModule();
      }
      if (domainModelModule == null) {
        this.domainModelModule = new DomainModelModule();
      }
      if (screenshotManagerModule == null) {
        this.screenshotManagerModule = new ScreenshotManagerModule();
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
      if (commandsModule == null) {
        this.commandsModule = new CommandsModule();
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      // The new component reads all fourteen fields in initialize(), so later Builder setter calls
      // do not affect it.
      return new DaggerScreenshotComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a setter cannot clear a
     * module. Calling a setter twice keeps the last value, and each returns this for chaining.
     */
    public final Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public final Builder domainModelModule(DomainModelModule domainModelModule) {
      this.domainModelModule = Preconditions.checkNotNull(domainModelModule);
      return this;
    }

    public final Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {
      this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
      return this;
    }

    public final Builder screenshoterModule(ScreenshoterModule screenshoterModule) {
      this.screenshoterModule = Preconditions.checkNotNull(screenshoterModule);
      return this;
    }

    public final Builder triggersModule(TriggersModule triggersModule) {
      this.triggersModule = Preconditions.checkNotNull(triggersModule);
      return this;
    }

    public final Builder setupModule(SetupModule setupModule) {
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    public final Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public final Builder helperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    public final Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public final Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    /**
     * Required: build() throws if this setter was never called, since no default is created for
     * ScreenshotModule.
     */
    public final Builder screenshotModule(ScreenshotModule screenshotModule) {
      this.screenshotModule = Preconditions.checkNotNull(screenshotModule);
      return this;
    }

    public final Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public final Builder commandsModule(CommandsModule commandsModule) {
      this.commandsModule = Preconditions.checkNotNull(commandsModule);
      return this;
    }

    public final Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }
  }
}
