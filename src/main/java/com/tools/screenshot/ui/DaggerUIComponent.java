/*
 * Wires the UI layer's object graph with Dagger. Builder collects sixteen modules, and build()
 * supplies a default for every one except ApplicationModule, which the caller must provide. The
 * constructor then runs initialize, which links one Provider per binding in dependency order and
 * one MembersInjector per injectable class. Most providers are wrapped in DoubleCheck, so a
 * binding is created once per component on its first get() and then shared by every consumer; the
 * rest are unwrapped and ask their factory again on each get(). The inject overloads fill
 * activities, fragments, dialogs and presenters from these providers, while the accessor methods
 * hand single objects to code that is not injected.
 */
package com.tools.screenshot.ui;

import ab.ads.AdFactory;
import ab.commands.Command;
import ab.dialogs.RateDialogBuilder;
import ab.dialogs.RateViewPresenter;
import ab.dialogs.ShareDialog;
import ab.intents.CommonIntentsFactory;
import ab.preferences.ISharedPreferences;
import ab.utils.NotificationUtils;
import ab.utils.SafeVibrator;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Vibrator;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.plus.PlusOneButton;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_AdFactoryFactory;
import com.tools.screenshot.application.ApplicationModule_AdViewBannerEditFactory;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_FactoryFactory;
import com.tools.screenshot.application.ApplicationModule_IntentProviderFactory;
import com.tools.screenshot.application.ApplicationModule_MessageShareFactory;
import com.tools.screenshot.application.ApplicationModule_NotificationManagerFactory;
import com.tools.screenshot.application.ApplicationModule_NotificationUtilsFactory;
import com.tools.screenshot.application.ApplicationModule_PreferencesFactory;
import com.tools.screenshot.application.ApplicationModule_SafeVibratorFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.application.ApplicationModule_VibratorFactory;
import com.tools.screenshot.clipboard.ClipboardModule;
import com.tools.screenshot.clipboard.ClipboardModule_ClipboardServiceFactory;
import com.tools.screenshot.clipboard.ClipboardModule_ManagerFactory;
import com.tools.screenshot.clipboard.ClipboardService;
import com.tools.screenshot.commands.CommandsModule;
import com.tools.screenshot.commands.CommandsModule_DeleteImageFactory;
import com.tools.screenshot.commands.CommandsModule_GetImageUriFactory;
import com.tools.screenshot.commands.CommandsModule_LoadDirectoryFactory;
import com.tools.screenshot.commands.CommandsModule_LoadUriFactory;
import com.tools.screenshot.commands.CommandsModule_MoveImageFactory;
import com.tools.screenshot.commands.CommandsModule_SaveBitmapFactory;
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
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.MediaScanner;
import com.tools.screenshot.editing.video.VideoEditingModule;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMediaMuxerFactory;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMp4ParserFactory;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.HelperModule_ImageActionHandlerFactory;
import com.tools.screenshot.helpers.HelperModule_SettingsApplierFactory;
import com.tools.screenshot.helpers.HelperModule_VideoActionHandlerFactory;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_ExtrasGetterFactory;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
import com.tools.screenshot.navigation.NavigationModule_NavigatorFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.plusone.PlusOneManager;
import com.tools.screenshot.plusone.PlusOneModule;
import com.tools.screenshot.plusone.PlusOneModule_PlusOneButtonFactory;
import com.tools.screenshot.plusone.PlusOneModule_PlusOneManagerFactory;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_CanRecordFactory;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.triggers.TriggersModule_HideNotificationIconPreferenceFactory;
import com.tools.screenshot.triggers.TriggersModule_NotificationPreferenceFactory;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.ui.billing.BillingActivity;
import com.tools.screenshot.ui.billing.BillingActivity_MembersInjector;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.ui.billing.BillingModule_IsPremiumUserFactory;
import com.tools.screenshot.ui.billing.BillingModule_SkuFactory;
import com.tools.screenshot.ui.billing.GoPremiumActivity;
import com.tools.screenshot.ui.billing.GoPremiumActivity_MembersInjector;
import com.tools.screenshot.ui.common.SaveImageDialog;
import com.tools.screenshot.ui.common.SaveImageDialogPresenter;
import com.tools.screenshot.ui.common.SaveImageDialogPresenter_MembersInjector;
import com.tools.screenshot.ui.common.SaveImageDialog_MembersInjector;
import com.tools.screenshot.ui.dialogs.DialogsModule;
import com.tools.screenshot.ui.dialogs.DialogsModule_BuilderRateDialogFactory;
import com.tools.screenshot.ui.dialogs.DialogsModule_BuilderShareDialogFactory;
import com.tools.screenshot.ui.dialogs.DialogsModule_RateViewPresenterFactory;
import com.tools.screenshot.ui.edit.image.AbstractAutoScaleEditImageFragment;
import com.tools.screenshot.ui.edit.image.AbstractAutoScaleEditImageFragment_MembersInjector;
import com.tools.screenshot.ui.edit.image.CropFragment;
import com.tools.screenshot.ui.edit.image.CropFragment_MembersInjector;
import com.tools.screenshot.ui.edit.image.EditActivityPresenter;
import com.tools.screenshot.ui.edit.image.EditActivityPresenter_MembersInjector;
import com.tools.screenshot.ui.notifications.NotificationModule;
import com.tools.screenshot.ui.notifications.NotificationModule_NotificationManagerFactory;
import com.tools.screenshot.ui.notifications.NotificationModule_PendingIntentProviderFactory;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.player.VideoPlayerActivityPresenter;
import com.tools.screenshot.ui.player.VideoPlayerActivityPresenter_MembersInjector;
import com.tools.screenshot.ui.promotion.OtherAppsActivity;
import com.tools.screenshot.ui.promotion.OtherAppsActivityPresenter;
import com.tools.screenshot.ui.promotion.OtherAppsActivityPresenter_MembersInjector;
import com.tools.screenshot.ui.promotion.OtherAppsActivity_MembersInjector;
import com.tools.screenshot.ui.settings.AppSettings;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.SettingsModule;
import com.tools.screenshot.ui.settings.SettingsModule_AppSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_FileGeneratorFactory;
import com.tools.screenshot.ui.settings.SettingsModule_ScreenshotSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_VideoSettingsFactory;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.ui.slider.ImageSliderActivity;
import com.tools.screenshot.ui.slider.ImageSliderActivityPresenter;
import com.tools.screenshot.ui.slider.ImageSliderActivityPresenter_MembersInjector;
import com.tools.screenshot.ui.slider.ImageSliderActivity_MembersInjector;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

public final class DaggerUIComponent implements UIComponent {
    /**
     * Raw Provider fields like this one have no type argument. They are passed into typed factory
     * parameters, which is what the unchecked suppression on initialize covers.
     */
    private Provider dbDao;
    private Provider<BoolPreference> rootStatusPreference;
    private Provider<ExtrasGetter> extrasGetter;
    private Provider<Analytics> analytics;
    private Provider<HideNotificationIconPreference> hideNotificationIconPreference;
    private Provider<VideoActionHandler> videoActionHandler;
    private Provider<SettingsApplier> settingsApplier;
    private Provider imageDao;
    private Provider<PlusOneManager> plusOneManager;
    private Provider fileDao;
    private Provider<PlusOneButton> plusOneButton;
    /**
     * Each MembersInjector field is created once in initialize and reused for every inject call on
     * its target type.
     */
    private MembersInjector<OtherAppsActivityPresenter> otherAppsActivityPresenterInjector;
    private Provider<AppSettings> appSettings;
    private MembersInjector<ImageSliderActivity> imageSliderActivityInjector;
    private MembersInjector<SaveImageDialogPresenter> saveImageDialogPresenterInjector;
    private Provider<Command<Bitmap, Void, Image>> saveBitmapCommand;
    private Provider<CommonIntentsFactory> intentProvider;
    /**
     * Not wrapped in DoubleCheck, so every get() goes back through BillingModule and the
     * billingProcessor provider instead of reusing an earlier answer.
     */
    private Provider<Boolean> isPremiumUser;
    private Provider<FileGenerator> fileGenerator;
    private MembersInjector<VideoPlayerActivityPresenter> videoPlayerActivityPresenterInjector;
    private Provider<ClipboardService> clipboardService;
    private MembersInjector<DrawerPresenter> drawerPresenterInjector;
    private Provider videoDao;
    private MembersInjector<SaveImageDialog> saveImageDialogInjector;
    private MembersInjector<AbstractAutoScaleEditImageFragment> autoScaleEditImageFragmentInjector;
    /**
     * ISharedPreferences binding, kept apart from the platform SharedPreferences binding in
     * sharedPreferences; the settings factories receive both.
     */
    private Provider<ISharedPreferences> preferences;
    private Provider videoMediaStoreDao;
    private Provider imagesMediaStoreDao;
    private Provider<IntentFactory> intentFactory;
    private Provider<NotificationPreference> notificationPreference;
    private Provider<RateViewPresenter> rateViewPresenter;
    private MembersInjector<ImageSliderActivityPresenter> imageSliderActivityPresenterInjector;
    private Provider<ScreenshotSettings> screenshotSettings;
    private MembersInjector<EditActivityPresenter> editActivityPresenterInjector;
    private Provider<BillingProcessor> billingProcessor;
    private Provider<String> shareMessage;
    /**
     * Unscoped, so each get() derives a fresh Boolean from the cached rootStatusPreference rather
     * than holding one answer for the component's life.
     */
    private Provider<Boolean> isRooted;
    private Provider<SafeMediaMetadataRetriever.Factory> mediaMetadataRetrieverFactory;
    private Provider<NotificationManager> notificationManager;
    private Provider<SafeVibrator> safeVibrator;
    private Provider<VideoSettings> videoSettings;
    private Provider<AdFactory> adFactory;
    private Provider<String> sku;
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<Navigator> navigator;
    private Provider<Context> context;
    private Provider bitmapDao;
    /**
     * This field and videoEditorMp4Parser share the VideoEditor type and are told apart only by
     * the VideoEditingModule factory that fills each one.
     */
    private Provider<VideoEditor> videoEditorMediaMuxer;
    private Provider<DomainModel> domainModel;
    private Provider<Boolean> canRecord;
    private Provider<ShareDialog.Builder> shareDialogBuilder;
    private MembersInjector<OtherAppsActivity> otherAppsActivityInjector;
    private Provider<ScreenshotManager> screenshotManager;
    private Provider<NotificationUtils> notificationUtils;
    private Provider<MediaScanner> mediaScanner;
    private Provider<Vibrator> vibrator;
    private Provider<ClipboardManager> clipboardManager;
    private MembersInjector<GoPremiumActivity> goPremiumActivityInjector;
    private Provider<Command<MoveImageInput, Void, Boolean>> moveImageCommand;
    private Provider<AdView> adView;
    private MembersInjector<MainActivity> mainActivityInjector;
    private Provider<VideoEditor> videoEditorMp4Parser;
    private Provider<Command<Uri, Void, Image>> loadUriCommand;
    private MembersInjector<BillingActivity> billingActivityInjector;
    private MembersInjector<CropFragment> cropFragmentInjector;
    private Provider<Command<File, Void, Uri>> getImageUriCommand;
    private Provider<RateDialogBuilder> rateDialogBuilder;
    private Provider<ImageActionHandler> imageActionHandler;
    private Provider<Command<String, Void, List<Image>>> loadDirectoryCommand;
    private Provider<Command<Image, Void, Boolean>> deleteImageCommand;
    private Provider pendingIntentProvider;
    /**
     * Filled from NotificationModule_NotificationManagerFactory. It is a different binding from
     * the notificationManager field, which holds the platform NotificationManager from
     * ApplicationModule.
     */
    private Provider<ScreenshotNotificationFactory> screenshotNotificationFactory;

    /**
     * Private, so instances come only from Builder.build(), which has already filled every module.
     * The assert only runs when assertions are enabled; otherwise a null builder would fail at the
     * first builder field read in initialize.
     */
    private DaggerUIComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Each call returns a new empty Builder. Every component built from it keeps its own
     * DoubleCheck caches, so two components do not share their Analytics, DomainModel or other
     * cached instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create call captures the provider fields passed to it at that
     * moment, so a provider must be assigned before any later statement passes it on. For example,
     * moving the context assignment below dbDao would pass null in place of the context provider.
     * DoubleCheck wrappers defer their factory until the first get(), so these statements only
     * link providers. The builder's module fields are read here and nowhere else.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Assigned first because goPremiumActivityInjector on the next statement needs it, as do
        // most injectors further down.
        this.analytics =
                DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));

        // GoPremiumActivity needs only the analytics provider, so its injector can be built right
        // away.
        this.goPremiumActivityInjector = GoPremiumActivity_MembersInjector.create(analytics);

        // fileDao has no provider dependencies. bitmapDao, imageDao and videoDao all receive this
        // one cached instance.
        this.fileDao =
                DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));

        // Context comes from ApplicationModule, the one module build() refuses to default. Most
        // platform-facing bindings below depend on it, so it must precede them.
        this.context = DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));

        // dbDao and imagesMediaStoreDao depend only on the module and context, and are cached once
        // each for imageDao below.
        this.dbDao =
                DoubleCheck.provider(DomainModelModule_DbDaoFactory.create(builder.domainModelModule, context));

        this.imagesMediaStoreDao =
                DoubleCheck.provider(
                        DomainModelModule_ImagesMediaStoreDaoFactory.create(
                                builder.domainModelModule, context));

        // Platform SharedPreferences, cached. It feeds the root status, settings, trigger and
        // plus-one bindings, which therefore all read the same instance.
        this.sharedPreferences =
                DoubleCheck.provider(
                        ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));

        // First link of the root chain: rootStatusPreference is cached. isRooted, canRecord and
        // sku derive from it without caching, so each get() walks back to this preference.
        this.rootStatusPreference =
                DoubleCheck.provider(
                        SetupModule_RootStatusPreferenceFactory.create(
                                builder.setupModule, sharedPreferences));

        // isRooted is handed on as a provider to screenshotManager, canRecord, sku, the
        // notification factory and mainActivityInjector.
        this.isRooted = SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreference);

        // Cached, so the screenshotManager() accessor, mainActivityInjector and mediaScanner all
        // see one ScreenshotManager per component.
        this.screenshotManager =
                DoubleCheck.provider(
                        ScreenshotManagerModule_ScreenshotManagerFactory.create(
                                builder.screenshotManagerModule, context, sharedPreferences, isRooted));

        // Depends on screenshotManager, which is why that provider is assigned just above.
        this.mediaScanner =
                DoubleCheck.provider(
                        DomainModelModule_MediaScannerFactory.create(
                                builder.domainModelModule, context, screenshotManager));

        // preferences must exist before screenshotSettings, videoSettings, appSettings and the
        // edit fragment injector, which all take it.
        this.preferences =
                DoubleCheck.provider(ApplicationModule_PreferencesFactory.create(builder.applicationModule));

        // Cached. bitmapDao, fileGenerator, intentFactory, the notification factory and
        // settingsApplier all share this one ScreenshotSettings.
        this.screenshotSettings =
                DoubleCheck.provider(
                        SettingsModule_ScreenshotSettingsFactory.create(
                                builder.settingsModule, context, sharedPreferences, preferences));

        // bitmapDao combines fileDao and screenshotSettings, so both are assigned first.
        this.bitmapDao =
                DoubleCheck.provider(
                        DomainModelModule_BitmapDaoFactory.create(
                                builder.domainModelModule, fileDao, screenshotSettings));

        this.videoSettings =
                DoubleCheck.provider(
                        SettingsModule_VideoSettingsFactory.create(
                                builder.settingsModule, context, sharedPreferences, preferences));

        // fileGenerator reads both settings objects, so videoSettings and screenshotSettings must
        // already be set. Its cached instance is shared by imageDao, videoActionHandler and
        // settingsApplier.
        this.fileGenerator =
                DoubleCheck.provider(
                        SettingsModule_FileGeneratorFactory.create(
                                builder.settingsModule, videoSettings, screenshotSettings));

        // Takes six providers after the module; each of them is assigned earlier in this method.
        // Reordering any of those above this statement would pass null for it.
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

        this.videoMediaStoreDao =
                DoubleCheck.provider(
                        DomainModelModule_VideoMediaStoreDaoFactory.create(
                                builder.domainModelModule, context));

        // ApplicationModule_FactoryFactory supplies the SafeMediaMetadataRetriever.Factory. The
        // same cached instance goes to videoDao and to videoPlayerActivityPresenterInjector.
        this.mediaMetadataRetrieverFactory =
                DoubleCheck.provider(ApplicationModule_FactoryFactory.create(builder.applicationModule));

        // videoDao reuses the same fileDao and mediaScanner instances that imageDao received.
        this.videoDao =
                DoubleCheck.provider(
                        DomainModelModule_VideoDaoFactory.create(
                                builder.domainModelModule,
                                fileDao,
                                videoMediaStoreDao,
                                mediaScanner,
                                mediaMetadataRetrieverFactory));

        // Joins the image and video DAOs. The commands, extrasGetter, both action handlers and
        // several injectors all work through this single cached DomainModel.
        this.domainModel =
                DoubleCheck.provider(
                        DomainModelModule_DomainModelFactory.create(
                                builder.domainModelModule, imageDao, videoDao));

        // The commands below each wrap domainModel or context, and each is cached once per
        // component.
        this.saveBitmapCommand =
                DoubleCheck.provider(
                        CommandsModule_SaveBitmapFactory.create(builder.commandsModule, domainModel));

        this.deleteImageCommand =
                DoubleCheck.provider(
                        CommandsModule_DeleteImageFactory.create(builder.commandsModule, domainModel));

        this.getImageUriCommand =
                DoubleCheck.provider(
                        CommandsModule_GetImageUriFactory.create(builder.commandsModule, context));

        this.intentProvider =
                DoubleCheck.provider(ApplicationModule_IntentProviderFactory.create(builder.applicationModule));

        // All five providers are assigned above. They are passed in the order
        // SaveImageDialogPresenter_MembersInjector.create declares them.
        this.saveImageDialogPresenterInjector =
                SaveImageDialogPresenter_MembersInjector.create(
                        saveBitmapCommand,
                        deleteImageCommand,
                        getImageUriCommand,
                        intentProvider,
                        analytics);

        // Not wrapped in DoubleCheck, so this component does not cache the BillingProcessor.
        // billingActivityInjector and isPremiumUser each obtain one through this factory.
        this.billingProcessor =
                BillingModule_BillingProcessorFactory.create(builder.billingModule, context);

        // canRecord derives from isRooted, and sku from both, with neither cached. A change in the
        // stored root status can therefore change later sku values.
        this.canRecord = SetupModule_CanRecordFactory.create(builder.setupModule, isRooted);

        this.sku = BillingModule_SkuFactory.create(builder.billingModule, isRooted, canRecord);

        // BillingActivity receives the three billing-related providers plus analytics.
        this.billingActivityInjector =
                BillingActivity_MembersInjector.create(billingProcessor, analytics, sku);

        // Injector for the abstract fragment type. A subclass passed to inject gets only the
        // members this injector handles for AbstractAutoScaleEditImageFragment.
        this.autoScaleEditImageFragmentInjector =
                AbstractAutoScaleEditImageFragment_MembersInjector.create(analytics, preferences);

        // extrasGetter is cached and shared by the edit presenter, main activity and image slider
        // injectors.
        this.extrasGetter =
                DoubleCheck.provider(
                        NavigationModule_ExtrasGetterFactory.create(builder.navigationModule, domainModel));

        // Unscoped Boolean built from the unscoped billingProcessor. intentFactory, adFactory,
        // several injectors and the isPremiumUser() accessor all take this provider.
        this.isPremiumUser =
                BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessor);

        // intentFactory itself is cached, but it holds the isPremiumUser provider rather than one
        // Boolean. It is the most widely shared navigation binding below.
        this.intentFactory =
                DoubleCheck.provider(
                        NavigationModule_IntentFactoryFactory.create(
                                builder.navigationModule, context, isPremiumUser, screenshotSettings, intentProvider));

        // adFactory is cached and built from isPremiumUser and context.
        this.adFactory =
                DoubleCheck.provider(
                        ApplicationModule_AdFactoryFactory.create(builder.applicationModule, isPremiumUser, context));

        // Unscoped, so each get() asks ApplicationModule for an AdView from the cached adFactory
        // instead of reusing one.
        this.adView =
                ApplicationModule_AdViewBannerEditFactory.create(builder.applicationModule, adFactory);

        // The edit presenter injector needs deleteImageCommand and adView, so both are assigned
        // before it.
        this.editActivityPresenterInjector =
                EditActivityPresenter_MembersInjector.create(
                        extrasGetter,
                        domainModel,
                        intentFactory,
                        analytics,
                        deleteImageCommand,
                        adView);

        // CropFragment needs only analytics.
        this.cropFragmentInjector = CropFragment_MembersInjector.create(analytics);

        // The two VideoEditor bindings are built separately and cached separately;
        // videoActionHandler receives both.
        this.videoEditorMp4Parser =
                DoubleCheck.provider(
                        VideoEditingModule_VideoEditorMp4ParserFactory.create(builder.videoEditingModule));

        this.videoEditorMediaMuxer =
                DoubleCheck.provider(
                        VideoEditingModule_VideoEditorMediaMuxerFactory.create(
                                builder.videoEditingModule));

        // videoActionHandler depends on domainModel, both editors and fileGenerator, all assigned
        // above. The videoActionHandler() accessor returns this cached instance.
        this.videoActionHandler =
                DoubleCheck.provider(
                        HelperModule_VideoActionHandlerFactory.create(
                                builder.helperModule,
                                domainModel,
                                videoEditorMp4Parser,
                                videoEditorMediaMuxer,
                                fileGenerator));

        // navigator wraps intentFactory, so intentFactory must come first.
        this.navigator =
                DoubleCheck.provider(
                        NavigationModule_NavigatorFactory.create(builder.navigationModule, intentFactory));

        // Cached and shared by rateDialogBuilder, mainActivityInjector and
        // saveImageDialogInjector.
        this.rateViewPresenter =
                DoubleCheck.provider(
                        DialogsModule_RateViewPresenterFactory.create(
                                builder.dialogsModule, preferences));

        // Unscoped, so each get() asks DialogsModule again instead of reusing a builder.
        this.rateDialogBuilder =
                DialogsModule_BuilderRateDialogFactory.create(
                        builder.dialogsModule, rateViewPresenter, intentProvider, analytics);

        // The seven providers this injector needs are all assigned by this point, including
        // rateDialogBuilder just above.
        this.videoPlayerActivityPresenterInjector =
                VideoPlayerActivityPresenter_MembersInjector.create(
                        analytics,
                        videoActionHandler,
                        domainModel,
                        navigator,
                        rateDialogBuilder,
                        mediaMetadataRetrieverFactory,
                        intentFactory);

        // imageActionHandler depends only on domainModel. The imageActionHandler() accessor
        // returns this cached instance.
        this.imageActionHandler =
                DoubleCheck.provider(
                        HelperModule_ImageActionHandlerFactory.create(builder.helperModule, domainModel));

        // Both trigger preferences are cached and read from the shared SharedPreferences. They
        // exist only to feed screenshotNotificationFactory.
        this.hideNotificationIconPreference =
                DoubleCheck.provider(
                        TriggersModule_HideNotificationIconPreferenceFactory.create(
                                builder.triggersModule, sharedPreferences));

        this.notificationPreference =
                DoubleCheck.provider(
                        TriggersModule_NotificationPreferenceFactory.create(
                                builder.triggersModule, sharedPreferences));

        // Raw-typed provider built from context and intentFactory, then passed to
        // screenshotNotificationFactory.
        this.pendingIntentProvider =
                DoubleCheck.provider(
                        NotificationModule_PendingIntentProviderFactory.create(
                                builder.notificationModule, context, intentFactory));

        this.appSettings =
                DoubleCheck.provider(
                        SettingsModule_AppSettingsFactory.create(
                                builder.settingsModule, context, sharedPreferences, preferences));

        // notificationManager must precede notificationUtils, which wraps it.
        this.notificationManager =
                DoubleCheck.provider(
                        ApplicationModule_NotificationManagerFactory.create(builder.applicationModule));

        this.notificationUtils =
                DoubleCheck.provider(
                        ApplicationModule_NotificationUtilsFactory.create(
                                builder.applicationModule, notificationManager));

        // Takes ten providers after the module, from the trigger preferences through canRecord and
        // notificationUtils. Each is assigned earlier in this method.
        this.screenshotNotificationFactory =
                DoubleCheck.provider(
                        NotificationModule_NotificationManagerFactory.create(
                                builder.notificationModule,
                                context,
                                hideNotificationIconPreference,
                                notificationPreference,
                                pendingIntentProvider,
                                screenshotSettings,
                                appSettings,
                                isRooted,
                                canRecord,
                                notificationUtils));

        // moveImageCommand is used only by settingsApplier below.
        this.moveImageCommand =
                DoubleCheck.provider(
                        CommandsModule_MoveImageFactory.create(builder.commandsModule, domainModel));

        // The raw Vibrator is cached first because safeVibrator wraps it.
        this.vibrator =
                DoubleCheck.provider(ApplicationModule_VibratorFactory.create(builder.applicationModule));

        this.safeVibrator =
                DoubleCheck.provider(
                        ApplicationModule_SafeVibratorFactory.create(builder.applicationModule, vibrator));

        // settingsApplier is unscoped. Each get() asks HelperModule again, combining the cached
        // notification factory, moveImageCommand, safeVibrator and settings.
        this.settingsApplier =
                HelperModule_SettingsApplierFactory.create(
                        builder.helperModule,
                        context,
                        fileGenerator,
                        screenshotSettings,
                        screenshotNotificationFactory,
                        intentFactory,
                        moveImageCommand,
                        safeVibrator);

        // clipboardService wraps clipboardManager, so the manager is assigned first.
        this.clipboardManager =
                DoubleCheck.provider(
                        ClipboardModule_ManagerFactory.create(builder.clipboardModule, context));

        this.clipboardService =
                DoubleCheck.provider(
                        ClipboardModule_ClipboardServiceFactory.create(builder.clipboardModule, clipboardManager));

        // loadUriCommand and loadDirectoryCommand feed only imageSliderActivityPresenterInjector.
        this.loadUriCommand =
                DoubleCheck.provider(
                        CommandsModule_LoadUriFactory.create(builder.commandsModule, domainModel));

        this.loadDirectoryCommand =
                DoubleCheck.provider(
                        CommandsModule_LoadDirectoryFactory.create(builder.commandsModule, domainModel));

        // The largest injector, with twelve providers. It mixes cached bindings with the unscoped
        // isPremiumUser and settingsApplier.
        this.imageSliderActivityPresenterInjector =
                ImageSliderActivityPresenter_MembersInjector.create(
                        domainModel,
                        isPremiumUser,
                        imageActionHandler,
                        analytics,
                        settingsApplier,
                        intentFactory,
                        navigator,
                        clipboardService,
                        loadUriCommand,
                        loadDirectoryCommand,
                        getImageUriCommand,
                        intentProvider);

        // Neither plusOneButton nor plusOneManager is cached. Each plusOneManager get() asks
        // PlusOneModule again, with the button coming from a fresh plusOneButton get().
        this.plusOneButton =
                PlusOneModule_PlusOneButtonFactory.create(builder.plusOneModule);

        this.plusOneManager =
                PlusOneModule_PlusOneManagerFactory.create(
                        builder.plusOneModule, plusOneButton, sharedPreferences);

        // shareMessage is a cached String, shared by shareDialogBuilder and mainActivityInjector.
        this.shareMessage =
                DoubleCheck.provider(ApplicationModule_MessageShareFactory.create(builder.applicationModule));

        // shareDialogBuilder is unscoped, so each get() asks DialogsModule again.
        this.shareDialogBuilder =
                DialogsModule_BuilderShareDialogFactory.create(
                        builder.dialogsModule, context, intentProvider, shareMessage);

        // MainActivity takes eleven providers, including the unscoped plusOneManager,
        // shareDialogBuilder and rateDialogBuilder.
        this.mainActivityInjector =
                MainActivity_MembersInjector.create(
                        isPremiumUser,
                        isRooted,
                        screenshotManager,
                        analytics,
                        plusOneManager,
                        shareDialogBuilder,
                        rateDialogBuilder,
                        rateViewPresenter,
                        extrasGetter,
                        shareMessage,
                        intentFactory);

        // The drawer presenter receives only the two unscoped Boolean providers.
        this.drawerPresenterInjector =
                DrawerPresenter_MembersInjector.create(isPremiumUser, canRecord);

        // The remaining injectors use only providers already built above, so they can come last.
        this.imageSliderActivityInjector =
                ImageSliderActivity_MembersInjector.create(extrasGetter, intentFactory, analytics);

        this.otherAppsActivityInjector =
                OtherAppsActivity_MembersInjector.create(intentProvider, analytics);

        this.saveImageDialogInjector =
                SaveImageDialog_MembersInjector.create(intentProvider, rateViewPresenter, analytics);

        this.otherAppsActivityPresenterInjector =
                OtherAppsActivityPresenter_MembersInjector.create(intentProvider, analytics);
    }

    /**
     * Each inject overload hands the object to the MembersInjector built in initialize. Injecting
     * the same object twice sets its members again: cached bindings give the same instances,
     * unscoped ones go back to their factories.
     */
    @Override
    public void inject(
            AbstractAutoScaleEditImageFragment abstractAutoScaleEditImageFragment) {
        autoScaleEditImageFragmentInjector.injectMembers(abstractAutoScaleEditImageFragment);
    }

    @Override
    public void inject(CropFragment cropFragment) {
        cropFragmentInjector.injectMembers(cropFragment);
    }

    @Override
    public void inject(GoPremiumActivity goPremiumActivity) {
        goPremiumActivityInjector.injectMembers(goPremiumActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        mainActivityInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(EditActivityPresenter editActivityPresenter) {
        editActivityPresenterInjector.injectMembers(editActivityPresenter);
    }

    @Override
    public void inject(BillingActivity billingActivity) {
        billingActivityInjector.injectMembers(billingActivity);
    }

    @Override
    public void inject(ImageSliderActivity imageSliderActivity) {
        imageSliderActivityInjector.injectMembers(imageSliderActivity);
    }

    @Override
    public void inject(SaveImageDialogPresenter saveImageDialogPresenter) {
        saveImageDialogPresenterInjector.injectMembers(saveImageDialogPresenter);
    }

    @Override
    public void inject(VideoPlayerActivityPresenter videoPlayerActivityPresenter) {
        videoPlayerActivityPresenterInjector.injectMembers(videoPlayerActivityPresenter);
    }

    @Override
    public void inject(DrawerPresenter drawerPresenter) {
        drawerPresenterInjector.injectMembers(drawerPresenter);
    }

    @Override
    public void inject(ImageSliderActivityPresenter imageSliderActivityPresenter) {
        imageSliderActivityPresenterInjector.injectMembers(imageSliderActivityPresenter);
    }

    @Override
    public void inject(OtherAppsActivityPresenter otherAppsActivityPresenter) {
        otherAppsActivityPresenterInjector.injectMembers(otherAppsActivityPresenter);
    }

    @Override
    public void inject(OtherAppsActivity otherAppsActivity) {
        otherAppsActivityInjector.injectMembers(otherAppsActivity);
    }

    @Override
    public void inject(SaveImageDialog saveImageDialog) {
        saveImageDialogInjector.injectMembers(saveImageDialog);
    }

    /**
     * The accessors call get() on their provider. For DoubleCheck-wrapped ones like this, repeated
     * calls return the same instance.
     */
    @Override
    public VideoActionHandler videoActionHandler() {
        return videoActionHandler.get();
    }

    @Override
    public Analytics analytics() {
        return analytics.get();
    }

    @Override
    public ScreenshotManager screenshotManager() {
        return screenshotManager.get();
    }

    @Override
    public ImageActionHandler imageActionHandler() {
        return imageActionHandler.get();
    }

    /**
     * Unboxes the Boolean from the unscoped isPremiumUser provider, so each call asks
     * BillingModule again. A null from that provider would throw NullPointerException on unboxing.
     */
    @Override
    public boolean isPremiumUser() {
        return isPremiumUser.get();
    }

    @Override
    public AdFactory adFactory() {
        return adFactory.get();
    }

    /**
     * Holds one field per module. Setters may be called in any order, and only build() checks
     * completeness.
     */
    public static final class Builder {
        private AnalyticsModule analyticsModule;
        private DomainModelModule domainModelModule;
        private ApplicationModule applicationModule;
        private SetupModule setupModule;
        private ScreenshotManagerModule screenshotManagerModule;
        private SettingsModule settingsModule;
        private CommandsModule commandsModule;
        private BillingModule billingModule;
        private NavigationModule navigationModule;
        private VideoEditingModule videoEditingModule;
        private HelperModule helperModule;
        private DialogsModule dialogsModule;
        private TriggersModule triggersModule;
        private NotificationModule notificationModule;
        private ClipboardModule clipboardModule;
        private PlusOneModule plusOneModule;

        /**
         * Private, so a Builder is obtained only through DaggerUIComponent.builder().
         */
        private Builder() {
        }

        /**
         * Only applicationModule is mandatory; the other fifteen modules get a new default
         * instance when unset. For example, builder().applicationModule(m).build() creates fifteen
         * default modules. builder().build() alone throws IllegalStateException with the message
         * "com.tools.screenshot.application.ApplicationModule must be set".
         */
        public UIComponent build() {
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            if (domainModelModule == null) {
                this.domainModelModule = new DomainModelModule();
            }
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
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
            if (commandsModule == null) {
                this.commandsModule = new CommandsModule();
            }
            if (billingModule == null) {
                this.billingModule = new BillingModule();
            }
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            if (videoEditingModule == null) {
                this.videoEditingModule = new VideoEditingModule();
            }
            if (helperModule == null) {
                this.helperModule = new HelperModule();
            }
            if (dialogsModule == null) {
                this.dialogsModule = new DialogsModule();
            }
            if (triggersModule == null) {
                this.triggersModule = new TriggersModule();
            }
            if (notificationModule == null) {
                this.notificationModule = new NotificationModule();
            }
            if (clipboardModule == null) {
                this.clipboardModule = new ClipboardModule();
            }
            if (plusOneModule == null) {
                this.plusOneModule = new PlusOneModule();
            }
            // Every module field is non-null by now, which initialize relies on when passing them
            // to the factories.
            return new DaggerUIComponent(this);
        }

        /**
         * Each setter rejects null through Preconditions.checkNotNull, so a module cannot be
         * cleared back to its default. Calling a setter twice keeps the last module, and returning
         * this allows chained calls.
         */
        public Builder analyticsModule(AnalyticsModule analyticsModule) {
            this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
            return this;
        }

        public Builder domainModelModule(DomainModelModule domainModelModule) {
            this.domainModelModule = Preconditions.checkNotNull(domainModelModule);
            return this;
        }

        /**
         * The one setter a caller must use before build().
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder setupModule(SetupModule setupModule) {
            this.setupModule = Preconditions.checkNotNull(setupModule);
            return this;
        }

        public Builder screenshotManagerModule(
                ScreenshotManagerModule screenshotManagerModule) {
            this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
            return this;
        }

        public Builder settingsModule(SettingsModule settingsModule) {
            this.settingsModule = Preconditions.checkNotNull(settingsModule);
            return this;
        }

        public Builder commandsModule(CommandsModule commandsModule) {
            this.commandsModule = Preconditions.checkNotNull(commandsModule);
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

        public Builder videoEditingModule(VideoEditingModule videoEditingModule) {
            this.videoEditingModule = Preconditions.checkNotNull(videoEditingModule);
            return this;
        }

        public Builder helperModule(HelperModule helperModule) {
            this.helperModule = Preconditions.checkNotNull(helperModule);
            return this;
        }

        public Builder dialogsModule(DialogsModule dialogsModule) {
            this.dialogsModule = Preconditions.checkNotNull(dialogsModule);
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

        public Builder clipboardModule(ClipboardModule clipboardModule) {
            this.clipboardModule = Preconditions.checkNotNull(clipboardModule);
            return this;
        }

        /**
         * The last setter. Like the rest, it only stores the module, and nothing is wired until
         * build() runs.
         */
        public Builder plusOneModule(PlusOneModule plusOneModule) {
            this.plusOneModule = Preconditions.checkNotNull(plusOneModule);
            return this;
        }
    }
}
