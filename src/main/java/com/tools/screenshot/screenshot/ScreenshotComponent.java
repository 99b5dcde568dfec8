/*
 * Declares the singleton-scoped component that assembles fourteen modules into the dependency
 * graph for a ScreenshotTriggersService. Its one method, inject(), fills a service's injected
 * members. DaggerScreenshotComponent implements it, and callers obtain it through that class's
 * Builder, supplying at least the application and screenshot modules.
 */
package com.tools.screenshot.screenshot;

import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.commands.CommandsModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.notifications.NotificationModule;
import com.tools.screenshot.ui.settings.SettingsModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, DomainModelModule.class, ScreenshotManagerModule.class, ScreenshoterModule.class, TriggersModule.class, SetupModule.class, NotificationModule.class, HelperModule.class, AnalyticsModule.class, BillingModule.class, ScreenshotModule.class, NavigationModule.class, CommandsModule.class, SettingsModule.class})
public interface ScreenshotComponent {
  // Receives an existing service and sets its members in place. Nothing is returned, so call it
  // before the service uses any injected field.
  public void inject(ScreenshotTriggersService service);
}
