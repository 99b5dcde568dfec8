/*
 * Dagger component that wires the two objects broadcast receivers need, AppSettings and
 * IntentFactory. The Builder collects modules, requires only ApplicationModule and creates the
 * others with no-arg constructors. initialize then builds providers in dependency order, and the
 * two accessor methods resolve through them.
 */
package com.tools.screenshot.receivers;

import ab.intents.CommonIntentsFactory;
import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_IntentProviderFactory;
import com.tools.screenshot.application.ApplicationModule_PreferencesFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.ui.billing.BillingModule_IsPremiumUserFactory;
import com.tools.screenshot.ui.settings.AppSettings;
import com.tools.screenshot.ui.settings.SettingsModule;
import com.tools.screenshot.ui.settings.SettingsModule_AppSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_ScreenshotSettingsFactory;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReceiverComponent implements ReceiverComponent {
	private Provider<Context> contextProvider;
	private Provider<SharedPreferences> sharedPreferencesProvider;
	private Provider<ISharedPreferences> preferencesProvider;
	private Provider<AppSettings> appSettingsProvider;
	private Provider<BillingProcessor> billingProcessorProvider;
	private Provider<Boolean> isPremiumUserProvider;
	private Provider<ScreenshotSettings> screenshotSettingsProvider;
	private Provider<CommonIntentsFactory> intentProviderProvider;
	private Provider<IntentFactory> intentFactoryProvider;

	private DaggerReceiverComponent(final Builder builder) {
		// Only checked when JVM assertions are enabled; build() is the sole caller and always
		// passes itself.
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {

		// DoubleCheck makes each wrapped provider create its value once per component instance and
		// return that same instance afterwards.
		contextProvider = DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));

		sharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));

		preferencesProvider = DoubleCheck.provider(ApplicationModule_PreferencesFactory.create(builder.applicationModule));

		// Each factory captures the provider objects passed in, so the providers it depends on
		// must already be assigned above it.
		appSettingsProvider = DoubleCheck.provider(SettingsModule_AppSettingsFactory.create(
				builder.settingsModule, contextProvider, sharedPreferencesProvider, preferencesProvider));

		// These two providers are not wrapped, so each get() asks the module anew; the
		// IntentFactory reads them only once, because it is cached.
		billingProcessorProvider = BillingModule_BillingProcessorFactory.create(builder.billingModule, contextProvider);

		isPremiumUserProvider = BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessorProvider);

		screenshotSettingsProvider = DoubleCheck.provider(SettingsModule_ScreenshotSettingsFactory.create(
				builder.settingsModule, contextProvider, sharedPreferencesProvider, preferencesProvider));

		intentProviderProvider = DoubleCheck.provider(ApplicationModule_IntentProviderFactory.create(builder.applicationModule));

		// The IntentFactory draws on four earlier providers, so it comes last.
		intentFactoryProvider = DoubleCheck.provider(NavigationModule_IntentFactoryFactory.create(
				builder.navigationModule, contextProvider, isPremiumUserProvider, screenshotSettingsProvider, intentProviderProvider));
	}

	@Override
	public AppSettings appSettings() {
		return appSettingsProvider.get();
	}

	@Override
	public IntentFactory intentFactory() {
		return intentFactoryProvider.get();
	}

	public static final class Builder {
		private ApplicationModule applicationModule;
		private SettingsModule settingsModule;
		private BillingModule billingModule;
		private NavigationModule navigationModule;

		private Builder() {
		}

		public ReceiverComponent build() {
			// ApplicationModule has no default here, so build() fails before any provider exists.
			if (applicationModule == null) {
				throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
			}
			if (settingsModule == null) {
				this.settingsModule = new SettingsModule();
			}
			if (billingModule == null) {
				this.billingModule = new BillingModule();
			}
			if (navigationModule == null) {
				this.navigationModule = new NavigationModule();
			}
			return new DaggerReceiverComponent(this);
		}

		public Builder applicationModule(final ApplicationModule applicationModule) {
			this.applicationModule = Preconditions.checkNotNull(applicationModule);
			return this;
		}

		/**
		 * These deprecated setters reject null but discard the module, because no binding from it
		 * is used by this component.
		 */
		@Deprecated
		public Builder screenshotManagerModule(final ScreenshotManagerModule screenshotManagerModule) {
			Preconditions.checkNotNull(screenshotManagerModule);
			return this;
		}

		@Deprecated
		public Builder setupModule(final SetupModule setupModule) {
			Preconditions.checkNotNull(setupModule);
			return this;
		}

		@Deprecated
		public Builder triggersModule(final TriggersModule triggersModule) {
			Preconditions.checkNotNull(triggersModule);
			return this;
		}

		public Builder navigationModule(final NavigationModule navigationModule) {
			this.navigationModule = Preconditions.checkNotNull(navigationModule);
			return this;
		}

		public Builder billingModule(final BillingModule billingModule) {
			this.billingModule = Preconditions.checkNotNull(billingModule);
			return this;
		}

		public Builder settingsModule(final SettingsModule settingsModule) {
			this.settingsModule = Preconditions.checkNotNull(settingsModule);
			return this;
		}
	}
}
