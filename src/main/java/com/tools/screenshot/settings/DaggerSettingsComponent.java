/*
 * Builds and holds the object graph for the settings screens. A builder collects module instances,
 * the constructor wires a provider for each dependency, and each inject method hands its object to
 * a members injector that fills it from those providers. Shared values such as the context, shared
 * preferences, analytics and the settings objects are wrapped so that one instance is created on
 * first use and reused for the life of this component. Wiring only stores provider references, so
 * module methods run only when an injection first asks for a value.
 */
package com.tools.screenshot.settings;

import ab.intents.CommonIntentsFactory;
import ab.intents.IntentParser;
import ab.preferences.ISharedPreferences;
import ab.utils.mediastore.MediaStoreDao;

import android.content.Context;
import android.content.SharedPreferences;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_IntentParserFactory;
import com.tools.screenshot.application.ApplicationModule_IntentProviderFactory;
import com.tools.screenshot.application.ApplicationModule_MediaStoreDaoFactory;
import com.tools.screenshot.application.ApplicationModule_PreferencesFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.camera.CameraModule;
import com.tools.screenshot.camera.CameraModule_CameraViewWrapperFactory;
import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsPresenter;
import com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsPresenter_MembersInjector;
import com.tools.screenshot.settings.ui.AppSettingsFragmentPresenter;
import com.tools.screenshot.settings.ui.AppSettingsFragmentPresenter_MembersInjector;
import com.tools.screenshot.settings.ui.SettingsPresenter;
import com.tools.screenshot.settings.ui.TabsPresenter;
import com.tools.screenshot.settings.ui.TabsPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.VideoSettingsPresenter;
import com.tools.screenshot.settings.video.ui.VideoSettingsPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivityPresenter;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivityPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.camera.fragments.CameraSettingsFragmentPresenter;
import com.tools.screenshot.settings.video.ui.preferences.camera.fragments.CameraSettingsFragmentPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragment;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragmentPresenter;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragmentPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragment_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsFragment;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsFragment_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.stop.ui.StopSettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.stop.ui.StopSettingsPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoOptionsSettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoOptionsSettingsPresenter_MembersInjector;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_CanRecordFactory;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.ui.billing.BillingModule_IsPremiumUserFactory;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.notifications.NotificationModule;
import com.tools.screenshot.ui.notifications.NotificationModule_NotificationProviderFactory;
import com.tools.screenshot.ui.notifications.NotificationModule_PendingIntentProviderFactory;
import com.tools.screenshot.ui.settings.SettingsModule;
import com.tools.screenshot.ui.settings.SettingsModule_CameraSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_ImageSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_ScreenshotSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_TextSettingsFactory;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;
import com.tools.screenshot.ui.settings.recorder.ImageSettings;
import com.tools.screenshot.ui.settings.recorder.TextSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field is assigned once in initialize and only read afterwards. The cached providers make
 * each object a singleton per component instance, so two components built from two builders keep
 * separate copies.
 */
public final class DaggerSettingsComponent implements SettingsComponent {
    /**
     * Fields wrapped with DoubleCheck.provider return the same object from every get() after the
     * first. Fields holding a bare factory (isRooted, billingProcessor, isPremiumUser, canRecord)
     * go back to their module method on every get().
     */
    private Provider<Context> context;
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<ImageSettings> imageSettings;
    private MembersInjector<ImageOverlaySettingsFragment>
            imageOverlaySettingsFragmentInjector;
    private Provider<TextSettings> textSettings;
    private MembersInjector<TextOverlaySettingsFragment>
            textOverlaySettingsFragmentInjector;
    private Provider<Analytics> analytics;
    private Provider<BoolPreference> rootStatusPreference;
    /**
     * Not cached, so each get() asks the setup module again through the cached root-status
     * preference instead of keeping the first answer.
     */
    private Provider<Boolean> isRooted;
    private Provider<ScreenshotManager> screenshotManager;
    private Provider<ISharedPreferences> preferences;
    private Provider<ScreenshotSettings> screenshotSettings;
    private MembersInjector<ScreenshotSettingsPresenter>
            screenshotSettingsPresenterInjector;
    private Provider<CommonIntentsFactory> intentProvider;
    private Provider<MediaStoreDao> mediaStoreDao;
    private Provider<IntentParser> intentParser;
    private MembersInjector<ImageOverlaySettingsFragmentPresenter>
            imageOverlaySettingsPresenterInjector;
    private Provider<BillingProcessor> billingProcessor;
    private Provider<Boolean> isPremiumUser;
    private Provider<IntentFactory> intentFactory;
    /**
     * Declared with the raw Provider type; its only use is as an input to the notification
     * provider's factory.
     */
    private Provider pendingIntentProvider;
    private Provider<MiscNotificationFactory> notificationProvider;
    private Provider<CameraSettings> cameraSettings;
    private Provider<CameraViewWrapper> cameraViewWrapper;
    private MembersInjector<CameraSettingsActivityPresenter>
            cameraSettingsActivityPresenterInjector;
    private MembersInjector<VideoOptionsSettingsPresenter>
            videoOptionsSettingsPresenterInjector;
    private MembersInjector<CameraSettingsFragmentPresenter>
            cameraSettingsFragmentPresenterInjector;
    private MembersInjector<VideoSettingsPresenter>
            videoSettingsPresenterInjector;
    private MembersInjector<TextOverlaySettingsPresenter>
            textOverlaySettingsPresenterInjector;
    private MembersInjector<StopSettingsPresenter>
            stopSettingsPresenterInjector;
    private Provider<Boolean> canRecord;
    private MembersInjector<TabsPresenter> tabsPresenterInjector;
    private MembersInjector<AppSettingsFragmentPresenter>
            appSettingsFragmentPresenterInjector;

    /**
     * Private, so the only way in is Builder.build, which has already supplied every module before
     * initialize reads them.
     */
    private DaggerSettingsComponent(Builder builder) {
        // Checked only when the JVM runs with assertions enabled; build never passes null here.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for callers: set at least applicationModule on the returned builder, then call
     * build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters. Each create call receives the current value of the fields
     * it depends on, so a field used before it is assigned would pass null to the factory instead
     * of a provider. For example, sharedPreferences is set before imageSettings,
     * rootStatusPreference, screenshotManager and every injector that reads it.
     */
    private void initialize(final Builder builder) {

        // Context and shared preferences come first because most of the later factories take one
        // or both of them.
        this.context =
                DoubleCheck.provider(
                        ApplicationModule_ContextFactory.create(
                                builder.applicationModule));

        this.sharedPreferences =
                DoubleCheck.provider(
                        ApplicationModule_SharedPreferencesFactory.create(
                                builder.applicationModule));

        // Image and text settings are separate cached objects built from the same context and
        // shared preferences. The fragment injectors below receive these providers, so every
        // injected fragment sees the same settings instance.
        this.imageSettings =
                DoubleCheck.provider(
                        SettingsModule_ImageSettingsFactory.create(
                                builder.settingsModule, context, sharedPreferences));

        this.imageOverlaySettingsFragmentInjector =
                ImageOverlaySettingsFragment_MembersInjector.create(imageSettings);

        this.textSettings =
                DoubleCheck.provider(
                        SettingsModule_TextSettingsFactory.create(
                                builder.settingsModule, context, sharedPreferences));

        this.textOverlaySettingsFragmentInjector =
                TextOverlaySettingsFragment_MembersInjector.create(textSettings);

        this.analytics =
                DoubleCheck.provider(
                        AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));

        // Cached, so every reader of the root status shares one BoolPreference built from shared
        // preferences.
        this.rootStatusPreference =
                DoubleCheck.provider(
                        SetupModule_RootStatusPreferenceFactory.create(
                                builder.setupModule, sharedPreferences));

        // Root status chain: sharedPreferences feeds the cached rootStatusPreference, which feeds
        // isRooted. isRooted in turn feeds the screenshot manager, the screenshot and app settings
        // presenters, and canRecord.
        this.isRooted =
                SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreference);

        // The screenshot manager is cached, but it receives the isRooted provider itself rather
        // than a resolved Boolean.
        this.screenshotManager =
                DoubleCheck.provider(
                        ScreenshotManagerModule_ScreenshotManagerFactory.create(
                                builder.screenshotManagerModule,
                                context,
                                sharedPreferences,
                                isRooted));

        // These preferences come from the application module with no provider inputs. They are
        // then combined with the context and shared preferences to build the screenshot settings.
        this.preferences =
                DoubleCheck.provider(
                        ApplicationModule_PreferencesFactory.create(builder.applicationModule));

        // Also feeds intentFactory further down, so the screenshot presenter and the navigation
        // intents share one ScreenshotSettings.
        this.screenshotSettings =
                DoubleCheck.provider(
                        SettingsModule_ScreenshotSettingsFactory.create(
                                builder.settingsModule, context, sharedPreferences, preferences));

        this.screenshotSettingsPresenterInjector =
                ScreenshotSettingsPresenter_MembersInjector.create(
                        analytics, isRooted, screenshotManager, sharedPreferences, screenshotSettings);

        this.intentProvider =
                DoubleCheck.provider(
                        ApplicationModule_IntentProviderFactory.create(
                                builder.applicationModule));

        this.mediaStoreDao =
                DoubleCheck.provider(
                        ApplicationModule_MediaStoreDaoFactory.create(
                                builder.applicationModule));

        // mediaStoreDao is assigned just above because the intent parser factory takes it as
        // input.
        this.intentParser =
                DoubleCheck.provider(
                        ApplicationModule_IntentParserFactory.create(
                                builder.applicationModule, mediaStoreDao));

        // The image overlay presenter gets analytics, the common intents factory and the intent
        // parser. None of these three depends on shared preferences.
        this.imageOverlaySettingsPresenterInjector =
                ImageOverlaySettingsFragmentPresenter_MembersInjector.create(
                        analytics, intentProvider, intentParser);

        // Not cached: each get() on billingProcessor or isPremiumUser calls the billing module
        // again with the cached context.
        this.billingProcessor =
                BillingModule_BillingProcessorFactory.create(builder.billingModule, context);

        this.isPremiumUser =
                BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessor);

        // Navigation intents depend on the premium check, the screenshot settings and the common
        // intents factory. Because isPremiumUser is not cached, the cached intent factory holds a
        // provider that re-runs the billing module on each get().
        this.intentFactory =
                DoubleCheck.provider(
                        NavigationModule_IntentFactoryFactory.create(
                                builder.navigationModule,
                                context,
                                isPremiumUser,
                                screenshotSettings,
                                intentProvider));

        // Notification chain: intentFactory feeds pendingIntentProvider, which feeds
        // notificationProvider, which the camera view wrapper needs. These assignments follow that
        // chain in order.
        this.pendingIntentProvider =
                DoubleCheck.provider(
                        NotificationModule_PendingIntentProviderFactory.create(
                                builder.notificationModule, context, intentFactory));

        this.notificationProvider =
                DoubleCheck.provider(
                        NotificationModule_NotificationProviderFactory.create(
                                builder.notificationModule, context, pendingIntentProvider));

        // Built from the same context and shared preferences as the image and text settings, but
        // kept as a separate cached object.
        this.cameraSettings =
                DoubleCheck.provider(
                        SettingsModule_CameraSettingsFactory.create(
                                builder.settingsModule, context, sharedPreferences));

        // The camera view wrapper needs both the notification factory and the camera settings, so
        // it is built after both.
        this.cameraViewWrapper =
                DoubleCheck.provider(
                        CameraModule_CameraViewWrapperFactory.create(
                                builder.cameraModule, notificationProvider, cameraSettings));

        // The camera settings activity presenter is the only injector given the camera view
        // wrapper. The remaining presenter injectors take analytics plus shared preferences or one
        // other provider.
        this.cameraSettingsActivityPresenterInjector =
                CameraSettingsActivityPresenter_MembersInjector.create(
                        cameraViewWrapper, analytics);

        this.videoOptionsSettingsPresenterInjector =
                VideoOptionsSettingsPresenter_MembersInjector.create(analytics, sharedPreferences);

        this.cameraSettingsFragmentPresenterInjector =
                CameraSettingsFragmentPresenter_MembersInjector.create(analytics);

        // The video and text overlay presenters take shared preferences first and analytics
        // second. The video options presenter takes them in the opposite order, matching each
        // injector's create signature.
        this.videoSettingsPresenterInjector =
                VideoSettingsPresenter_MembersInjector.create(sharedPreferences, analytics);

        this.textOverlaySettingsPresenterInjector =
                TextOverlaySettingsPresenter_MembersInjector.create(sharedPreferences, analytics);

        this.stopSettingsPresenterInjector =
                StopSettingsPresenter_MembersInjector.create(analytics);

        // isRooted, isPremiumUser and canRecord all have the type Provider<Boolean>, so passing
        // one where another belongs still compiles. canRecord is derived from isRooted and reaches
        // only the tabs presenter.
        this.canRecord =
                SetupModule_CanRecordFactory.create(builder.setupModule, isRooted);

        this.tabsPresenterInjector =
                TabsPresenter_MembersInjector.create(analytics, canRecord);

        // The app settings presenter receives the isRooted provider directly, not canRecord.
        this.appSettingsFragmentPresenterInjector =
                AppSettingsFragmentPresenter_MembersInjector.create(analytics, isRooted);
    }

    /**
     * Each inject method forwards to the injector built for that type. The injector fills the
     * object's injected members from the providers it was created with, and a cached object is
     * built the first time any injection asks for it.
     */
    @Override
    public void inject(ImageOverlaySettingsFragment fragment) {
        imageOverlaySettingsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TextOverlaySettingsFragment fragment) {
        textOverlaySettingsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ScreenshotSettingsPresenter presenter) {
        screenshotSettingsPresenterInjector.injectMembers(presenter);
    }

    @Override
    public void inject(ImageOverlaySettingsFragmentPresenter presenter) {
        imageOverlaySettingsPresenterInjector.injectMembers(presenter);
    }

    @Override
    public void inject(CameraSettingsActivityPresenter presenter) {
        cameraSettingsActivityPresenterInjector.injectMembers(presenter);
    }

    @Override
    public void inject(VideoOptionsSettingsPresenter presenter) {
        videoOptionsSettingsPresenterInjector.injectMembers(presenter);
    }

    @Override
    public void inject(CameraSettingsFragmentPresenter presenter) {
        cameraSettingsFragmentPresenterInjector.injectMembers(presenter);
    }

    @Override
    public void inject(VideoSettingsPresenter presenter) {
        videoSettingsPresenterInjector.injectMembers(presenter);
    }

    @Override
    public void inject(TextOverlaySettingsPresenter presenter) {
        textOverlaySettingsPresenterInjector.injectMembers(presenter);
    }

    @Override
    public void inject(StopSettingsPresenter presenter) {
        stopSettingsPresenterInjector.injectMembers(presenter);
    }

    @Override
    public void inject(TabsPresenter presenter) {
        tabsPresenterInjector.injectMembers(presenter);
    }

    @Override
    public void inject(AppSettingsFragmentPresenter presenter) {
        appSettingsFragmentPresenterInjector.injectMembers(presenter);
    }

    /**
     * Uses a no-op injector, so this call leaves the presenter unchanged.
     */
    @Override
    public void inject(SettingsPresenter presenter) {
        MembersInjectors.<SettingsPresenter>noOp().injectMembers(presenter);
    }

    /**
     * Collects the module instances for the component. Every setter rejects null with a
     * NullPointerException, and calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;
        private SettingsModule settingsModule;
        private AnalyticsModule analyticsModule;
        private SetupModule setupModule;
        private ScreenshotManagerModule screenshotManagerModule;
        private BillingModule billingModule;
        private NavigationModule navigationModule;
        private NotificationModule notificationModule;
        private CameraModule cameraModule;

        private Builder() {
        }

        /**
         * Calling build again yields a second component with its own cached instances. That second
         * component shares whatever module objects the builder holds.
         */
        public SettingsComponent build() {
            // The application module has no default because the context and the other
            // application-level providers come from it. build throws IllegalStateException when it
            // was never set.
            if (applicationModule == null) {
                throw new IllegalStateException(
                        ApplicationModule.class.getCanonicalName() + " must be set");
            }
            // Every other module falls back to a new instance made with its no-argument
            // constructor. The fallback is stored in the builder, so a later build reuses that
            // same module object.
            if (settingsModule == null) {
                this.settingsModule = new SettingsModule();
            }
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            if (setupModule == null) {
                this.setupModule = new SetupModule();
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
            if (cameraModule == null) {
                this.cameraModule = new CameraModule();
            }
            return new DaggerSettingsComponent(this);
        }

        /**
         * Required before build; null is rejected here at once rather than at build time.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Optional: replaces the new BillingModule that build would otherwise create.
         */
        public Builder billingModule(BillingModule billingModule) {
            this.billingModule = Preconditions.checkNotNull(billingModule);
            return this;
        }

        public Builder analyticsModule(AnalyticsModule analyticsModule) {
            this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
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

        public Builder settingsModule(SettingsModule settingsModule) {
            this.settingsModule = Preconditions.checkNotNull(settingsModule);
            return this;
        }

        /**
         * Like the other optional setters, returns this so the calls can be chained before build.
         */
        public Builder cameraModule(CameraModule cameraModule) {
            this.cameraModule = Preconditions.checkNotNull(cameraModule);
            return this;
        }

        public Builder notificationModule(NotificationModule notificationModule) {
            this.notificationModule = Preconditions.checkNotNull(notificationModule);
            return this;
        }

        public Builder navigationModule(NavigationModule navigationModule) {
            this.navigationModule = Preconditions.checkNotNull(navigationModule);
            return this;
        }
    }
}
