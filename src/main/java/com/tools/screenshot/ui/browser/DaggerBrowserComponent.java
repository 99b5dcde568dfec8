/*
 * Builds the browser screen's dependency graph for BrowserComponent. The constructor wires every
 * provider once in initialize, in dependency order, from module factories and the Builder's module
 * instances. Most providers are wrapped in DoubleCheck, so one instance is made on first request
 * and then shared, while isRooted, billingProcessor and isPremiumUser go through their factory on
 * every request. inject hands four of these providers to the presenter's members injector, and
 * Builder.build needs an ApplicationModule while filling in defaults for the other stored modules.
 */
package com.tools.screenshot.ui.browser;

import ab.intents.CommonIntentsFactory;
import ab.preferences.ISharedPreferences;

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
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.preferences.StringPreference;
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

public final class DaggerBrowserComponent implements BrowserComponent {
  private Provider<SharedPreferences> sharedPreferences;

  private Provider<StringPreference> prefUrl;

  private Provider<Analytics> analytics;

  /**
   * Several DAO providers carry no type argument; the unchecked suppression on initialize covers
   * their use.
   */
  private Provider fileDao;

  private Provider<Context> context;

  private Provider dbDao;

  private Provider imagesMediaStoreDao;

  private Provider<BoolPreference> rootStatusPreference;

  private Provider<Boolean> isRooted;

  private Provider<ScreenshotManager> screenshotManager;

  private Provider<MediaScanner> mediaScanner;

  private Provider<ISharedPreferences> preferences;

  private Provider<ScreenshotSettings> screenshotSettings;

  private Provider bitmapDao;

  private Provider<VideoSettings> videoSettings;

  private Provider<FileGenerator> fileGenerator;

  private Provider imageDao;

  private Provider videoMediaStoreDao;

  private Provider<SafeMediaMetadataRetriever.Factory> mediaMetadataRetrieverFactory;

  private Provider videoDao;

  private Provider<DomainModel> domainModel;

  private Provider<BillingProcessor> billingProcessor;

  private Provider<Boolean> isPremiumUser;

  private Provider<CommonIntentsFactory> intentProvider;

  private Provider<IntentFactory> intentFactory;

  /**
   * Built last in initialize, because it takes providers assigned earlier in that method.
   */
  private MembersInjector<BrowserActivityPresenter> presenterMembersInjector;

  private DaggerBrowserComponent(Builder builder) {
    // A plain assert, so it is checked only when JVM assertions are enabled; build passes this
    // builder, so it is never null there.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider caches the first value produced, so every dependent shares one
    // SharedPreferences instance.
    this.sharedPreferences =
        DoubleCheck.provider(
            ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));

    // prefUrl reads sharedPreferences, matching the singleton provides method in BrowserModule.
    this.prefUrl =
        DoubleCheck.provider(
            BrowserModule_PrefUrlFactory.create(builder.browserModule, sharedPreferences));

    // analytics needs only its module, so its position relative to the other providers does not
    // matter.
    this.analytics =
        DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));

    // fileDao has no provider inputs but is needed by bitmapDao, imageDao and videoDao, so it must
    // come before them.
    this.fileDao =
        DoubleCheck.provider(
            DomainModelModule_FileDaoFactory.create(builder.domainModelModule));

    // context feeds dbDao, both MediaStore DAOs, screenshotManager, mediaScanner, both settings,
    // billingProcessor and intentFactory, so it comes before every one of them.
    this.context =
        DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));

    this.dbDao =
        DoubleCheck.provider(
            DomainModelModule_DbDaoFactory.create(builder.domainModelModule, context));

    this.imagesMediaStoreDao =
        DoubleCheck.provider(
            DomainModelModule_ImagesMediaStoreDaoFactory.create(
                builder.domainModelModule, context));

    // rootStatusPreference is built from sharedPreferences and is the only input to isRooted
    // besides the module.
    this.rootStatusPreference =
        DoubleCheck.provider(
            SetupModule_RootStatusPreferenceFactory.create(
                builder.setupModule, sharedPreferences));

    // Not wrapped in DoubleCheck, so each get calls the factory again instead of reusing a cached
    // value.
    this.isRooted =
        SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreference);

    // screenshotManager needs context, sharedPreferences and isRooted, and mediaScanner needs
    // screenshotManager, so this chain must stay in this order.
    this.screenshotManager =
        DoubleCheck.provider(
            ScreenshotManagerModule_ScreenshotManagerFactory.create(
                builder.screenshotManagerModule, context, sharedPreferences, isRooted));

    this.mediaScanner =
        DoubleCheck.provider(
            DomainModelModule_MediaScannerFactory.create(
                builder.domainModelModule, context, screenshotManager));

    // preferences is passed with sharedPreferences to both settings factories below.
    this.preferences =
        DoubleCheck.provider(ApplicationModule_PreferencesFactory.create(builder.applicationModule));

    // screenshotSettings is used by bitmapDao, fileGenerator and intentFactory, so it has to exist
    // before all three.
    this.screenshotSettings =
        DoubleCheck.provider(
            SettingsModule_ScreenshotSettingsFactory.create(
                builder.settingsModule, context, sharedPreferences, preferences));

    // bitmapDao combines fileDao with screenshotSettings.
    this.bitmapDao =
        DoubleCheck.provider(
            DomainModelModule_BitmapDaoFactory.create(
                builder.domainModelModule, fileDao, screenshotSettings));

    this.videoSettings =
        DoubleCheck.provider(
            SettingsModule_VideoSettingsFactory.create(
                builder.settingsModule, context, sharedPreferences, preferences));

    // fileGenerator takes both settings providers, so it follows videoSettings and
    // screenshotSettings.
    this.fileGenerator =
        DoubleCheck.provider(
            SettingsModule_FileGeneratorFactory.create(
                builder.settingsModule, videoSettings, screenshotSettings));

    // imageDao is the widest node, taking six earlier providers, which is why it comes after all
    // of them.
    this.imageDao =
        DoubleCheck.provider(
            DomainModelModule_ImageDaoFactory.create(
                builder.domainModelModule,
                fileDao,
                dbDao,
                imagesMediaStoreDao,
                mediaScanner,
                bitmapDao,
                fileGenerator));

    // videoMediaStoreDao needs only context and is consumed by videoDao.
    this.videoMediaStoreDao =
        DoubleCheck.provider(
            DomainModelModule_VideoMediaStoreDaoFactory.create(
                builder.domainModelModule, context));

    // Used only by videoDao in this component.
    this.mediaMetadataRetrieverFactory =
        DoubleCheck.provider(ApplicationModule_FactoryFactory.create(builder.applicationModule));

    // videoDao shares fileDao and mediaScanner with imageDao, so both DAOs get the same cached
    // instances.
    this.videoDao =
        DoubleCheck.provider(
            DomainModelModule_VideoDaoFactory.create(
                builder.domainModelModule,
                fileDao,
                videoMediaStoreDao,
                mediaScanner,
                mediaMetadataRetrieverFactory));

    // domainModel joins the image and video DAOs; it is the DomainModel the presenter saves
    // screenshots through.
    this.domainModel =
        DoubleCheck.provider(
            DomainModelModule_DomainModelFactory.create(
                builder.domainModelModule, imageDao, videoDao));

    // billingProcessor and isPremiumUser are not cached, so each isPremiumUser get builds a fresh
    // billingProcessor through its factory.
    this.billingProcessor =
        BillingModule_BillingProcessorFactory.create(builder.billingModule, context);

    this.isPremiumUser =
        BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessor);

    // intentProvider must be set before intentFactory, which takes it as its last input.
    this.intentProvider =
        DoubleCheck.provider(ApplicationModule_IntentProviderFactory.create(builder.applicationModule));

    // intentFactory is cached but receives the uncached isPremiumUser provider along with context,
    // screenshotSettings and intentProvider.
    this.intentFactory =
        DoubleCheck.provider(
            NavigationModule_IntentFactoryFactory.create(
                builder.navigationModule,
                context,
                isPremiumUser,
                screenshotSettings,
                intentProvider));

    // Receives exactly the four providers that match the presenter's @Inject fields: the URL
    // preference, analytics, domain model and intent factory.
    this.presenterMembersInjector =
        BrowserActivityPresenter_MembersInjector.create(
            prefUrl, analytics, domainModel, intentFactory);
  }

  @Override
  public void inject(BrowserActivityPresenter presenter) {
    // Reads each of the four providers and stores their values in the presenter; this is where the
    // cached objects and their dependencies are first created if nothing asked for them before.
    presenterMembersInjector.injectMembers(presenter);
  }

  /**
   * Only applicationModule is mandatory; build creates each other stored module with its
   * no-argument constructor when none was supplied.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private BrowserModule browserModule;

    private AnalyticsModule analyticsModule;

    private DomainModelModule domainModelModule;

    private SetupModule setupModule;

    private ScreenshotManagerModule screenshotManagerModule;

    private SettingsModule settingsModule;

    private BillingModule billingModule;

    private NavigationModule navigationModule;

    private Builder() {}

    public BrowserComponent build() {
      // ApplicationModule has no default, so build fails with IllegalStateException when it was
      // never set.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are applied only while the field is still null, so a module passed to a setter is
      // kept.
      if (browserModule == null) {
        this.browserModule = new BrowserModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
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
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      return new DaggerBrowserComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull rejects null at once, so a null can never reach build and quietly become a
      // default; calling a setter again replaces the earlier value.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder browserModule(BrowserModule browserModule) {
      this.browserModule = Preconditions.checkNotNull(browserModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder helperModule(HelperModule helperModule) {
      Preconditions.checkNotNull(helperModule);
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

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }
  }
}
