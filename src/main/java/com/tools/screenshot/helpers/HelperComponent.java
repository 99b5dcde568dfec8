/*
 * Declares the singleton-scoped Dagger component, implemented by DaggerHelperComponent, that fills
 * DetailsDialog and TaskExecutorDialog from the listed modules.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.clipboard.ClipboardModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.editing.EditingModule;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.settings.SettingsModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton scope makes the Singleton provides methods in these modules yield one instance per
 * component object.
 */
@Singleton
@Component(
		modules = {
				ApplicationModule.class,
				ClipboardModule.class,
				AnalyticsModule.class,
				BillingModule.class,
				HelperModule.class,
				DomainModelModule.class,
				ScreenshotManagerModule.class,
				SetupModule.class,
				EditingModule.class,
				SettingsModule.class,
				NavigationModule.class
		}
)
public interface HelperComponent {

	// Fills the fields of an already created DetailsDialog; the dialog is not constructed here.
	void inject(DetailsDialog detailsDialog);

	// Gives the dialog the premium flag, video action handler and navigator.
	void inject(TaskExecutorDialog taskExecutorDialog);
}
