/*
 * Builds the dependency graph for the triggers screen and its settings views, then fills their
 * injectable members on request. Builder collects module instances, requires ApplicationModule and
 * defaults the rest. build() passes the builder to the private constructor, which runs
 * initialize() once to wire one Provider per binding from the module factories. The providers form
 * a chain that starts at the Context and SharedPreferences from ApplicationModule. Each of the
 * four inject methods only forwards its argument to a MembersInjector built over those shared
 * providers, so every injected object sees the same cached instances.
 */
package com.tools.screenshot.triggers;

import ab.ads.AdFactory;
import ab.ads.GenericNativeAd;

import android.content.Context;
import android.content.SharedPreferences;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_AdFactoryFactory;
import com.tools.screenshot.application.ApplicationModule_ContextFactory;
import com.tools.screenshot.application.ApplicationModule_GenericNativeAdTriggersFactory;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule;
import com.tools.screenshot.setup.SetupModule;
import com.tools.screenshot.setup.SetupModule_CanRecordFactory;
import com.tools.screenshot.setup.SetupModule_IsRootedFactory;
import com.tools.screenshot.setup.SetupModule_RootStatusPreferenceFactory;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;
import com.tools.screenshot.triggers.ui.fragments.TriggersFragmentPresenter;
import com.tools.screenshot.triggers.ui.fragments.TriggersFragmentPresenter_MembersInjector;
import com.tools.screenshot.triggers.ui.views.OnOverlayClickRadioGroup;
import com.tools.screenshot.triggers.ui.views.OnOverlayClickRadioGroup_MembersInjector;
import com.tools.screenshot.triggers.ui.views.OnShakeRadioGroup;
import com.tools.screenshot.triggers.ui.views.OnShakeRadioGroup_MembersInjector;
import com.tools.screenshot.triggers.ui.views.ShakeForceSpinner;
import com.tools.screenshot.triggers.ui.views.ShakeForceSpinner_MembersInjector;
import com.tools.screenshot.ui.billing.BillingModule;
import com.tools.screenshot.ui.billing.BillingModule_BillingProcessorFactory;
import com.tools.screenshot.ui.billing.BillingModule_IsPremiumUserFactory;
import com.tools.screenshot.ui.notifications.NotificationModule;
import com.tools.screenshot.ui.settings.SettingsModule;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTriggersComponent implements TriggersComponent {
  /**
   * Providers wrapped with DoubleCheck.provider create their value on the first get() and return
   * that same instance afterwards, which gives one instance per component. Fields assigned without
   * that wrapper call the module method on every get().
   */
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<BoolPreference> rootStatusPreferenceProvider;

  /**
   * Not cached: each get() goes back to SetupModule with the cached root status preference instead
   * of reusing an earlier Boolean.
   */
  private Provider<Boolean> isRootedProvider;

  private Provider<ScreenshotManager> screenshotManagerProvider;

  private Provider<ButtonsComboPreference> buttonsComboPreferenceProvider;

  private Provider<OverlayButtonPreference> overlayButtonPreferenceProvider;

  private Provider<NotificationPreference> notificationPreferenceProvider;

  private Provider<HideNotificationIconPreference> hideNotificationIconPreferenceProvider;

  private Provider<ShakePreference> shakePreferenceProvider;

  private Provider<ShakeForcePreference> shakeForcePreferenceProvider;

  private Provider<OverlayButtonSizePreference> overlayButtonSizePreferenceProvider;

  private Provider<OverlayButtonOpacityPreference> overlayButtonOpacityPreferenceProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<BillingProcessor> billingProcessorProvider;

  /**
   * Unscoped, and built over an unscoped BillingProcessor provider, so each get() runs both
   * BillingModule methods again.
   */
  private Provider<Boolean> isPremiumUserProvider;

  private Provider<AdFactory> adFactoryProvider;

  private Provider<GenericNativeAd> genericNativeAdProvider;

  private Provider<Boolean> canRecordProvider;

  /**
   * Members injectors hold providers, not values, so objects are pulled when injectMembers runs,
   * not when initialize does.
   */
  private MembersInjector<TriggersFragmentPresenter> triggersFragmentPresenterMembersInjector;

  private Provider<OnShakePreference> onShakePreferenceProvider;

  private MembersInjector<OnShakeRadioGroup> onShakeRadioGroupMembersInjector;

  private Provider<OnOverlayClickPreference> onOverlayClickPreferenceProvider;

  private MembersInjector<OnOverlayClickRadioGroup> onOverlayClickRadioGroupMembersInjector;

  private MembersInjector<ShakeForceSpinner> shakeForceSpinnerMembersInjector;

  /**
   * Reached only through Builder.build(), which has already filled every module field that
   * initialize reads. The assert is checked only when the JVM runs with assertions enabled.
   */
  private DaggerTriggersComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory receives provider fields set above it, so moving
   * a line above its dependencies would hand it a null provider. For example, isRootedProvider
   * needs rootStatusPreferenceProvider, which needs sharedPreferencesProvider, which comes from
   * ApplicationModule.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider =
        DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
    this.rootStatusPreferenceProvider =
        DoubleCheck.provider(
            SetupModule_RootStatusPreferenceFactory.create(
                builder.setupModule, sharedPreferencesProvider));
    this.isRootedProvider =
        SetupModule_IsRootedFactory.create(builder.setupModule, rootStatusPreferenceProvider);
    // One ScreenshotManager per component, built from the context, the preferences and the
    // unscoped root check. It receives the Boolean provider itself, not a single value.
    this.screenshotManagerProvider =
        DoubleCheck.provider(
            ScreenshotManagerModule_ScreenshotManagerFactory.create(
                builder.screenshotManagerModule,
                contextProvider,
                sharedPreferencesProvider,
                isRootedProvider));
    // Each trigger preference is a cached wrapper over the same SharedPreferences instance, so the
    // presenter and the views below share one object per preference.
    this.buttonsComboPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_ButtonsComboPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.overlayButtonPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_OverlayButtonPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.notificationPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_NotificationPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.hideNotificationIconPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_HideNotificationIconPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.shakePreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_ShakePreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.shakeForcePreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_ShakeForcePreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.overlayButtonSizePreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_OverlayButtonSizePreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.overlayButtonOpacityPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_OverlayButtonOpacityPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.analyticsProvider =
        DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule));
    this.billingProcessorProvider =
        BillingModule_BillingProcessorFactory.create(builder.billingModule, contextProvider);
    this.isPremiumUserProvider =
        BillingModule_IsPremiumUserFactory.create(builder.billingModule, billingProcessorProvider);
    // adFactoryProvider is cached, so only its first get() goes through ApplicationModule.
    // genericNativeAdProvider calls the module on every get() with the premium and ad factory
    // providers.
    this.adFactoryProvider =
        DoubleCheck.provider(
            ApplicationModule_AdFactoryFactory.create(
                builder.applicationModule, isPremiumUserProvider, contextProvider));
    this.genericNativeAdProvider =
        ApplicationModule_GenericNativeAdTriggersFactory.create(
            builder.applicationModule, isPremiumUserProvider, adFactoryProvider);
    this.canRecordProvider =
        SetupModule_CanRecordFactory.create(builder.setupModule, isRootedProvider);
    // The fourteen providers must follow the parameter order of
    // TriggersFragmentPresenter_MembersInjector.create. isRootedProvider and canRecordProvider are
    // both Provider<Boolean>, so swapping them would still compile but would fill the wrong
    // fields.
    this.triggersFragmentPresenterMembersInjector =
        TriggersFragmentPresenter_MembersInjector.create(
            screenshotManagerProvider,
            buttonsComboPreferenceProvider,
            overlayButtonPreferenceProvider,
            notificationPreferenceProvider,
            hideNotificationIconPreferenceProvider,
            shakePreferenceProvider,
            shakeForcePreferenceProvider,
            overlayButtonSizePreferenceProvider,
            overlayButtonOpacityPreferenceProvider,
            analyticsProvider,
            isRootedProvider,
            sharedPreferencesProvider,
            genericNativeAdProvider,
            canRecordProvider);
    // Wired after the presenter injector because only the radio group uses it. It is still cached,
    // so every OnShakeRadioGroup injected by this component gets the same OnShakePreference.
    this.onShakePreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_OnShakePreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.onShakeRadioGroupMembersInjector =
        OnShakeRadioGroup_MembersInjector.create(onShakePreferenceProvider, analyticsProvider);
    this.onOverlayClickPreferenceProvider =
        DoubleCheck.provider(
            TriggersModule_OnOverlayClickPreferenceFactory.create(
                builder.triggersModule, sharedPreferencesProvider));
    this.onOverlayClickRadioGroupMembersInjector =
        OnOverlayClickRadioGroup_MembersInjector.create(
            onOverlayClickPreferenceProvider, analyticsProvider);
    // Reuses the cached shakeForcePreferenceProvider that the presenter also receives, so the
    // spinner and the presenter work on one ShakeForcePreference object.
    this.shakeForceSpinnerMembersInjector =
        ShakeForceSpinner_MembersInjector.create(shakeForcePreferenceProvider, analyticsProvider);
  }

  /**
   * Fills the presenter's injectable fields from the providers at the moment of the call, so it
   * has to run before the presenter reads any of them.
   */
  @Override
  public final void inject(TriggersFragmentPresenter arg0) {
    triggersFragmentPresenterMembersInjector.injectMembers(arg0);
  }

  @Override
  public final void inject(OnShakeRadioGroup arg0) {
    onShakeRadioGroupMembersInjector.injectMembers(arg0);
  }

  @Override
  public final void inject(OnOverlayClickRadioGroup arg0) {
    onOverlayClickRadioGroupMembersInjector.injectMembers(arg0);
  }

  @Override
  public final void inject(ShakeForceSpinner arg0) {
    shakeForceSpinnerMembersInjector.injectMembers(arg0);
  }

  /**
   * Collects modules before construction. Each storing setter rejects null with a
   * NullPointerException and returns the builder for chaining.
   */
  public static final class Builder {
    private BillingModule billingModule;

    private TriggersModule triggersModule;

    private ScreenshotManagerModule screenshotManagerModule;

    private SetupModule setupModule;

    private AnalyticsModule analyticsModule;

    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Only ApplicationModule is mandatory, because Context, SharedPreferences and the ad bindings
     * come from it and it has no default. For example, builder().build() throws
     * IllegalStateException with ApplicationModule's canonical name followed by " must be set".
     * Other missing modules are created with their no-argument constructors. Calling build() twice
     * returns two components that share the module instances but have separate cached providers.
     */
    public TriggersComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      if (triggersModule == null) {
        this.triggersModule = new TriggersModule();
      }
      if (screenshotManagerModule == null) {
        this.screenshotManagerModule = new ScreenshotManagerModule();
      }
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      return new DaggerTriggersComponent(this);
    }

    @Deprecated
    public Builder domainModelModule(DomainModelModule domainModelModule) {
      Preconditions.checkNotNull(domainModelModule);
      return this;
    }

    @Deprecated
    public Builder notificationModule(NotificationModule notificationModule) {
      Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder triggersModule(TriggersModule triggersModule) {
      this.triggersModule = Preconditions.checkNotNull(triggersModule);
      return this;
    }

    @Deprecated
    public Builder screenshoterModule(ScreenshoterModule screenshoterModule) {
      Preconditions.checkNotNull(screenshoterModule);
      return this;
    }

    public Builder screenshotManagerModule(ScreenshotManagerModule screenshotManagerModule) {
      this.screenshotManagerModule = Preconditions.checkNotNull(screenshotManagerModule);
      return this;
    }

    public Builder setupModule(SetupModule setupModule) {
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    @Deprecated
    public Builder helperModule(HelperModule helperModule) {
      Preconditions.checkNotNull(helperModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * Required before build(), and a second call replaces the earlier module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    @Deprecated
    public Builder settingsModule(SettingsModule settingsModule) {
      Preconditions.checkNotNull(settingsModule);
      return this;
    }
  }
}
