/*
 * Declares the Dagger component for the triggers screen: a singleton-scoped graph over the listed
 * modules, with one inject method for each class that receives fields.
 */
package com.tools.screenshot.triggers;

import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.ui.fragments.TriggersFragmentPresenter;
import com.tools.screenshot.triggers.ui.views.OnOverlayClickRadioGroup;
import com.tools.screenshot.triggers.ui.views.OnShakeRadioGroup;
import com.tools.screenshot.triggers.ui.views.ShakeForceSpinner;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.notifications.NotificationModule;
import com.tools.screenshot.ui.settings.SettingsModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton here lets the component hold scoped bindings as one cached instance per component
 * rather than one per request.
 */
@Singleton
@Component(
        modules = {
                ApplicationModule.class,
                DomainModelModule.class,
                NotificationModule.class,
                BillingModule.class,
                TriggersModule.class,
                ScreenshoterModule.class,
                ScreenshotManagerModule.class,
                SetupModule.class,
                HelperModule.class,
                AnalyticsModule.class,
                SettingsModule.class
        }
)

public interface TriggersComponent {
    // Each overload is chosen by the argument's static type, so an object typed as a parent class
    // gets only the parent's injector.
    void inject(TriggersFragmentPresenter presenter);

    void inject(OnShakeRadioGroup radioGroup);

    void inject(OnOverlayClickRadioGroup radioGroup);

    void inject(ShakeForceSpinner spinner);
}
