/*
 * Declares the settings injection component. The listed modules supply every dependency, and each
 * inject method fills the members of one fragment or presenter from the shared graph.
 * DaggerSettingsComponent implements it, and callers obtain an instance through that class's
 * builder.
 */
package com.tools.screenshot.settings;

import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.camera.CameraModule;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsPresenter;
import com.tools.screenshot.settings.ui.AppSettingsFragmentPresenter;
import com.tools.screenshot.settings.ui.SettingsPresenter;
import com.tools.screenshot.settings.ui.TabsPresenter;
import com.tools.screenshot.settings.video.ui.VideoSettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivityPresenter;
import com.tools.screenshot.settings.video.ui.preferences.camera.fragments.CameraSettingsFragmentPresenter;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragment;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragmentPresenter;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsFragment;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.stop.ui.StopSettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoOptionsSettingsPresenter;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.notifications.NotificationModule;
import com.tools.screenshot.ui.settings.SettingsModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton scope applies per component instance: cached objects are made once for each built
 * component, not once per process. Of these modules, only ApplicationModule must be passed to the
 * builder; the others get default instances when left unset.
 */
@Singleton
@Component(
    modules = {
        ApplicationModule.class,
        BillingModule.class,
        AnalyticsModule.class,
        SetupModule.class,
        ScreenshotManagerModule.class,
        SettingsModule.class,
        CameraModule.class,
        NotificationModule.class,
        NavigationModule.class,
    }
)
public interface SettingsComponent {
    // Each method takes one concrete type. A subclass passed in gets only the members this
    // declared type carries.
    void inject(ScreenshotSettingsPresenter screenshotSettingsFragmentPresenter);

    void inject(AppSettingsFragmentPresenter appSettingsFragmentPresenter);

    // Accepted, but it does nothing at runtime because the implementation uses a no-op injector
    // for this type.
    void inject(SettingsPresenter settingsPresenter);

    void inject(TabsPresenter tabsPresenter);

    void inject(VideoSettingsPresenter videoSettingsPresenter);

    void inject(CameraSettingsActivityPresenter cameraSettingsActivityPresenter);

    void inject(CameraSettingsFragmentPresenter cameraSettingsFragmentPresenter);

    void inject(ImageOverlaySettingsFragment imageOverlaySettingsFragment);

    void inject(ImageOverlaySettingsFragmentPresenter imageOverlaySettingsFragmentPresenter);

    void inject(TextOverlaySettingsFragment textOverlaySettingsFragment);

    void inject(TextOverlaySettingsPresenter textOverlaySettingsPresenter);

    void inject(StopSettingsPresenter stopSettingsPresenter);

    // Adding a screen type means declaring a method here and wiring its injector, plus any new
    // providers, in the implementation's initialize in dependency order.
    void inject(VideoOptionsSettingsPresenter videoOptionsSettingsPresenter);
}
