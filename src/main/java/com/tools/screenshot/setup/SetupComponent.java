/*
 * Dagger component interface whose only entry point injects a SetupActivityPresenter;
 * DaggerSetupComponent implements it.
 */
package com.tools.screenshot.setup;

import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule;
import com.tools.screenshot.setup.ui.activities.SetupActivityPresenter;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.notifications.NotificationModule;
import com.tools.screenshot.ui.settings.SettingsModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Lists the eleven modules whose bindings the component may use. The Singleton scope ties scoped
 * objects to one component instance, as the DoubleCheck providers in DaggerSetupComponent show.
 */
@Singleton
@Component(
        modules = {
                ApplicationModule.class,
                ScreenshoterModule.class,
                DomainModelModule.class,
                ScreenshotManagerModule.class,
                SetupModule.class,
                TriggersModule.class,
                NotificationModule.class,
                AnalyticsModule.class,
                NavigationModule.class,
                BillingModule.class,
                SettingsModule.class
        }
)
public interface SetupComponent {
    // The presenter is created elsewhere and passed in; this call only fills its injected members.
    void inject(SetupActivityPresenter view);
}
