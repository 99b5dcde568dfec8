/*
 * Dagger singleton component that joins the listed modules into one graph and fills the browser
 * presenter's injected fields from it.
 */
package com.tools.screenshot.ui.browser;

import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.settings.SettingsModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ApplicationModule.class, BrowserModule.class, HelperModule.class, DomainModelModule.class,
        ScreenshotManagerModule.class, SetupModule.class, AnalyticsModule.class,
        BillingModule.class, NavigationModule.class, SettingsModule.class})
interface BrowserComponent {
    // Fills the presenter's @Inject fields; call it before the presenter captures or loads any
    // URL.
    void inject(BrowserActivityPresenter presenter);
}
