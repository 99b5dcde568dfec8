/*
 * Dagger component interface giving receivers AppSettings and IntentFactory under Singleton scope.
 */
package com.tools.screenshot.receivers;

import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.settings.AppSettings;
import com.tools.screenshot.ui.settings.SettingsModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * ScreenshotManagerModule, SetupModule and TriggersModule are listed, but nothing these two
 * methods need comes from them, so their builder setters do nothing.
 */
@Singleton
@Component(modules = {ApplicationModule.class, ScreenshotManagerModule.class, SetupModule.class, TriggersModule.class, NavigationModule.class, BillingModule.class, SettingsModule.class})
interface ReceiverComponent {
	AppSettings appSettings();

	IntentFactory intentFactory();
}
