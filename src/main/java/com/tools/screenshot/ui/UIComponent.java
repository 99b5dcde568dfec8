/*
 * Declares a Dagger component over the sixteen listed modules. Each inject overload fills the
 * @Inject fields of one screen, presenter or dialog type, and the no-argument methods return
 * single objects from the same graph. The callers shown, BillingActivity and GoPremiumActivity,
 * build it with an ApplicationModule wrapping the current activity and then call inject(this), so
 * each of those screens gets its own component. Dagger picks the inject overload by the argument's
 * static type and fills only the fields declared on that type and its supertypes, so a new screen
 * needs its own overload here.
 */
package com.tools.screenshot.ui;

import ab.ads.AdFactory;

import android.support.annotation.Nullable;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.clipboard.ClipboardModule;
import com.tools.screenshot.commands.CommandsModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.editing.video.VideoEditingModule;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.plusone.PlusOneModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.ui.billing.BillingActivity;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.billing.GoPremiumActivity;
import com.tools.screenshot.ui.billing.IsPremiumUser;
import com.tools.screenshot.ui.common.SaveImageDialog;
import com.tools.screenshot.ui.common.SaveImageDialogPresenter;
import com.tools.screenshot.ui.dialogs.DialogsModule;
import com.tools.screenshot.ui.edit.image.AbstractAutoScaleEditImageFragment;
import com.tools.screenshot.ui.edit.image.CropFragment;
import com.tools.screenshot.ui.edit.image.EditActivityPresenter;
import com.tools.screenshot.ui.notifications.NotificationModule;
import com.tools.screenshot.ui.player.VideoPlayerActivityPresenter;
import com.tools.screenshot.ui.promotion.OtherAppsActivity;
import com.tools.screenshot.ui.promotion.OtherAppsActivityPresenter;
import com.tools.screenshot.ui.settings.SettingsModule;
import com.tools.screenshot.ui.slider.ImageSliderActivity;
import com.tools.screenshot.ui.slider.ImageSliderActivityPresenter;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The graph of the UI screens. Singleton bindings live once per built component, so each screen
 * that builds its own component gets its own instances.
 */
@Singleton
@Component(modules = {
        AnalyticsModule.class, DomainModelModule.class, ApplicationModule.class, SetupModule.class,
        ScreenshotManagerModule.class, SettingsModule.class, CommandsModule.class, BillingModule.class,
        NavigationModule.class, VideoEditingModule.class, HelperModule.class, DialogsModule.class,
        TriggersModule.class, NotificationModule.class, ClipboardModule.class, PlusOneModule.class})
public interface UIComponent {
    // Accepts the abstract fragment type, so a subclass passed through this overload gets none of
    // the fields declared on the subclass itself.
    void inject(AbstractAutoScaleEditImageFragment fragment);

    void inject(CropFragment cropFragment);

    void inject(GoPremiumActivity goPremiumActivity);

    void inject(MainActivity mainActivity);

    void inject(EditActivityPresenter editActivityPresenter);

    void inject(BillingActivity billingActivity);

    void inject(ImageSliderActivity imageSliderActivity);

    void inject(SaveImageDialogPresenter saveImageDialogPresenter);

    void inject(VideoPlayerActivityPresenter videoPlayerActivityPresenter);

    void inject(DrawerPresenter drawerPresenter);

    void inject(ImageSliderActivityPresenter imageSliderActivityPresenter);

    void inject(OtherAppsActivityPresenter otherAppsActivityPresenter);

    void inject(OtherAppsActivity otherAppsActivity);

    void inject(SaveImageDialog saveImageDialog);

    // Accessors for hosts that need a single object rather than field injection, such as the
    // notification broadcast receivers.
    VideoActionHandler videoActionHandler();

    Analytics analytics();

    ScreenshotManager screenshotManager();

    ImageActionHandler imageActionHandler();

    // The qualifier must match BillingModule's binding, which carries no scope, so each call asks
    // BillingModule again. It returns true when any one of the three premium products is
    // purchased; for example, a buyer of only the recorder product reads true.
    @IsPremiumUser
    boolean isPremiumUser();

    // Null for premium users.
    @Nullable
    AdFactory adFactory();
}
