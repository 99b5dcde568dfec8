/*
 * Dagger members injector for ScreenshotTriggersService. injectMembers calls each provider once
 * and writes the result straight into the matching package-visible field. The static inject
 * methods each set a single field the same way. ScreenshotTriggersService.onCreate reaches this
 * through the component's inject call, before it wires the listeners and before any intent is
 * handled.
 */
package com.tools.screenshot.screenshot;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the service's injected fields, one provider per field, in the order DaggerScreenshotComponent
 * passes them.
 */
public final class ScreenshotTriggersService_MembersInjector implements MembersInjector<ScreenshotTriggersService> {
  private final Provider<ShakeTriggerManager> shakeTriggerProvider;

  private final Provider<Screenshoter> screenshoterProvider;

  private final Provider<LatestScreenshotObserver> latestScreenshotObserverProvider;

  private final Provider<SettingsApplier> settingsApplierProvider;

  private final Provider<ScreenshotSettings> screenshotSettingsProvider;

  private final Provider<ScreenshotManager> screenshotManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ScreenStateReceiver> screenStateReceiverProvider;

  private final Provider<TriggerOverlayManager> triggerOverlayManagerProvider;

  private final Provider<ScreenshotServiceHolder> serviceHolderProvider;

  /**
   * Every provider has a distinct type, so a swapped argument fails to compile here, unlike the
   * two Boolean providers of the overlay factory.
   */
  public ScreenshotTriggersService_MembersInjector(Provider<ShakeTriggerManager> shakeTriggerProvider, Provider<Screenshoter> screenshoterProvider, Provider<LatestScreenshotObserver> latestScreenshotObserverProvider, Provider<SettingsApplier> settingsApplierProvider, Provider<ScreenshotSettings> screenshotSettingsProvider, Provider<ScreenshotManager> screenshotManagerProvider, Provider<Analytics> analyticsProvider, Provider<ScreenStateReceiver> screenStateReceiverProvider, Provider<TriggerOverlayManager> triggerOverlayManagerProvider, Provider<ScreenshotServiceHolder> serviceHolderProvider) {
    // As in the factories, these asserts check the providers, not the values they later supply.
    assert shakeTriggerProvider != null;
    this.shakeTriggerProvider = shakeTriggerProvider;
    assert screenshoterProvider != null;
    this.screenshoterProvider = screenshoterProvider;
    assert latestScreenshotObserverProvider != null;
    this.latestScreenshotObserverProvider = latestScreenshotObserverProvider;
    assert settingsApplierProvider != null;
    this.settingsApplierProvider = settingsApplierProvider;
    assert screenshotSettingsProvider != null;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
    assert screenshotManagerProvider != null;
    this.screenshotManagerProvider = screenshotManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert screenStateReceiverProvider != null;
    this.screenStateReceiverProvider = screenStateReceiverProvider;
    assert triggerOverlayManagerProvider != null;
    this.triggerOverlayManagerProvider = triggerOverlayManagerProvider;
    assert serviceHolderProvider != null;
    this.serviceHolderProvider = serviceHolderProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface rather than the
   * concrete type.
   */
  public static MembersInjector<ScreenshotTriggersService> create(Provider<ShakeTriggerManager> shakeTriggerProvider, Provider<Screenshoter> screenshoterProvider, Provider<LatestScreenshotObserver> latestScreenshotObserverProvider, Provider<SettingsApplier> settingsApplierProvider, Provider<ScreenshotSettings> screenshotSettingsProvider, Provider<ScreenshotManager> screenshotManagerProvider, Provider<Analytics> analyticsProvider, Provider<ScreenStateReceiver> screenStateReceiverProvider, Provider<TriggerOverlayManager> triggerOverlayManagerProvider, Provider<ScreenshotServiceHolder> serviceHolderProvider) {
    return new ScreenshotTriggersService_MembersInjector(shakeTriggerProvider, screenshoterProvider, latestScreenshotObserverProvider, settingsApplierProvider, screenshotSettingsProvider, screenshotManagerProvider, analyticsProvider, screenStateReceiverProvider, triggerOverlayManagerProvider, serviceHolderProvider);
  }

  @Override
  public void injectMembers(ScreenshotTriggersService instance) {
    // Unlike the asserts, this check always runs, so injecting into null fails before any provider
    // is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs here, and the ScreenshotModule factories build new objects on each get(), so
    // this service receives its own observer, receiver and holder.
    instance.triggerManager = shakeTriggerProvider.get();
    instance.screenshoter = screenshoterProvider.get();
    instance.latestScreenshotObserver = latestScreenshotObserverProvider.get();
    instance.settingsApplier = settingsApplierProvider.get();
    instance.screenshotSettings = screenshotSettingsProvider.get();
    instance.screenshotManager = screenshotManagerProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.screenStateReceiver = screenStateReceiverProvider.get();
    // May be null; onCreate checks for that before setting the overlay listener.
    instance.triggerOverlayManager = triggerOverlayManagerProvider.get();
    // This is the last field set, so all injected fields are filled once inject returns to
    // onCreate.
    instance.serviceHolder = serviceHolderProvider.get();
  }

  public static void injectTriggerManager(ScreenshotTriggersService instance, Provider<ShakeTriggerManager> shakeTriggerProvider) {
    instance.triggerManager = shakeTriggerProvider.get();
  }

  /**
   * Sets only screenshoter. The listener set in onCreate is not applied to a newly supplied
   * screenshoter by this call.
   */
  public static void injectScreenshoter(ScreenshotTriggersService instance, Provider<Screenshoter> screenshoterProvider) {
    instance.screenshoter = screenshoterProvider.get();
  }

  /**
   * Sets only latestScreenshotObserver. releaseTriggers stops whichever instance the field holds
   * at that moment.
   */
  public static void injectLatestScreenshotObserver(ScreenshotTriggersService instance, Provider<LatestScreenshotObserver> latestScreenshotObserverProvider) {
    instance.latestScreenshotObserver = latestScreenshotObserverProvider.get();
  }

  /**
   * Sets only settingsApplier, which onScreenshotTaken uses for every capture.
   */
  public static void injectSettingsApplier(ScreenshotTriggersService instance, Provider<SettingsApplier> settingsApplierProvider) {
    instance.settingsApplier = settingsApplierProvider.get();
  }

  /**
   * Sets only screenshotSettings, which supplies the delay each time takeScreenshot posts a
   * capture.
   */
  public static void injectScreenshotSettings(ScreenshotTriggersService instance, Provider<ScreenshotSettings> screenshotSettingsProvider) {
    instance.screenshotSettings = screenshotSettingsProvider.get();
  }

  /**
   * Sets only screenshotManager, which stopTriggers uses to end the service.
   */
  public static void injectScreenshotManager(ScreenshotTriggersService instance, Provider<ScreenshotManager> screenshotManagerProvider) {
    instance.screenshotManager = screenshotManagerProvider.get();
  }

  /**
   * Sets only analytics, which logs capture, record, toggle and stop events.
   */
  public static void injectAnalytics(ScreenshotTriggersService instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets only screenStateReceiver. The field must hold the same object at startTriggers and at
   * releaseTriggers for unregisterReceiver to match the registration.
   */
  public static void injectScreenStateReceiver(ScreenshotTriggersService instance, Provider<ScreenStateReceiver> screenStateReceiverProvider) {
    instance.screenStateReceiver = screenStateReceiverProvider.get();
  }

  /**
   * Sets only triggerOverlayManager; the listener assignment from onCreate is not repeated here.
   */
  public static void injectTriggerOverlayManager(ScreenshotTriggersService instance, Provider<TriggerOverlayManager> triggerOverlayManagerProvider) {
    instance.triggerOverlayManager = triggerOverlayManagerProvider.get();
  }

  /**
   * Sets only serviceHolder, whose factory and service showServiceNotification read.
   */
  public static void injectServiceHolder(ScreenshotTriggersService instance, Provider<ScreenshotServiceHolder> serviceHolderProvider) {
    instance.serviceHolder = serviceHolderProvider.get();
  }
}
