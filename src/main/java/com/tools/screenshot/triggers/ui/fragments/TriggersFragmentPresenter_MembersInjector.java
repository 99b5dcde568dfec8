/*
 * Fills the presenter's @Inject fields from Dagger providers. One instance keeps a provider per
 * field, passed in through create or the constructor in field order. injectMembers then pulls a
 * value from each provider and writes it straight into the package-visible field, which is why
 * this class sits in the presenter's package. The static inject methods each set a single field
 * from a provider that the caller passes in.
 */
package com.tools.screenshot.triggers.ui.fragments;

import ab.ads.GenericNativeAd;

import android.content.SharedPreferences;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TriggersFragmentPresenter_MembersInjector implements MembersInjector<TriggersFragmentPresenter> {
  /**
   * Each provider is queried on every injectMembers call, so whether two presenters share an
   * instance depends on the provider's own scoping.
   */
  private final Provider<ScreenshotManager> screenshotManagerProvider;

  private final Provider<ButtonsComboPreference> buttonsComboProvider;

  private final Provider<OverlayButtonPreference> overlayButtonProvider;

  private final Provider<NotificationPreference> notificationProvider;

  private final Provider<HideNotificationIconPreference> hideNotificationIconProvider;

  private final Provider<ShakePreference> shakeProvider;

  private final Provider<ShakeForcePreference> shakeForceProvider;

  private final Provider<OverlayButtonSizePreference> overlayButtonSizeProvider;

  private final Provider<OverlayButtonOpacityPreference> overlayButtonOpacityProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Boolean> isRootedProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GenericNativeAd> nativeAdProvider;

  private final Provider<Boolean> canRecordProvider;

  /**
   * Arguments are positional and must follow create's order. The compiler cannot catch a swap
   * between the two Provider<Boolean> parameters. The asserts reject null providers only when Java
   * assertions are enabled; otherwise a null provider gets through and fails later in
   * injectMembers.
   */
  public TriggersFragmentPresenter_MembersInjector(Provider<ScreenshotManager> screenshotManagerProvider, Provider<ButtonsComboPreference> prefButtonsComboProvider, Provider<OverlayButtonPreference> prefOverlayButtonProvider, Provider<NotificationPreference> prefNotificationProvider, Provider<HideNotificationIconPreference> prefHideNotificationIconProvider, Provider<ShakePreference> prefShakeProvider, Provider<ShakeForcePreference> prefShakeForceProvider, Provider<OverlayButtonSizePreference> prefOverlayButtonSizeProvider, Provider<OverlayButtonOpacityPreference> prefOverlayButtonOpacityProvider, Provider<Analytics> analyticsProvider, Provider<Boolean> isRootedProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<GenericNativeAd> nativeAdProvider, Provider<Boolean> canRecordProvider) {  
    assert screenshotManagerProvider != null;
    this.screenshotManagerProvider = screenshotManagerProvider;
    assert prefButtonsComboProvider != null;
    this.buttonsComboProvider = prefButtonsComboProvider;
    assert prefOverlayButtonProvider != null;
    this.overlayButtonProvider = prefOverlayButtonProvider;
    assert prefNotificationProvider != null;
    this.notificationProvider = prefNotificationProvider;
    assert prefHideNotificationIconProvider != null;
    this.hideNotificationIconProvider = prefHideNotificationIconProvider;
    assert prefShakeProvider != null;
    this.shakeProvider = prefShakeProvider;
    assert prefShakeForceProvider != null;
    this.shakeForceProvider = prefShakeForceProvider;
    assert prefOverlayButtonSizeProvider != null;
    this.overlayButtonSizeProvider = prefOverlayButtonSizeProvider;
    assert prefOverlayButtonOpacityProvider != null;
    this.overlayButtonOpacityProvider = prefOverlayButtonOpacityProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert isRootedProvider != null;
    this.isRootedProvider = isRootedProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert nativeAdProvider != null;
    this.nativeAdProvider = nativeAdProvider;
    assert canRecordProvider != null;
    this.canRecordProvider = canRecordProvider;
  }

  /**
   * Static factory that passes its arguments unchanged to the constructor and returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<TriggersFragmentPresenter> create(Provider<ScreenshotManager> screenshotManagerProvider, Provider<ButtonsComboPreference> prefButtonsComboProvider, Provider<OverlayButtonPreference> prefOverlayButtonProvider, Provider<NotificationPreference> prefNotificationProvider, Provider<HideNotificationIconPreference> prefHideNotificationIconProvider, Provider<ShakePreference> prefShakeProvider, Provider<ShakeForcePreference> prefShakeForceProvider, Provider<OverlayButtonSizePreference> prefOverlayButtonSizeProvider, Provider<OverlayButtonOpacityPreference> prefOverlayButtonOpacityProvider, Provider<Analytics> analyticsProvider, Provider<Boolean> isRootedProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<GenericNativeAd> nativeAdProvider, Provider<Boolean> canRecordProvider) {  
      return new TriggersFragmentPresenter_MembersInjector(screenshotManagerProvider, prefButtonsComboProvider, prefOverlayButtonProvider, prefNotificationProvider, prefHideNotificationIconProvider, prefShakeProvider, prefShakeForceProvider, prefOverlayButtonSizeProvider, prefOverlayButtonOpacityProvider, analyticsProvider, isRootedProvider, sharedPreferencesProvider, nativeAdProvider, canRecordProvider);
  }

  @Override
  public void injectMembers(TriggersFragmentPresenter instance) {
    // A null presenter is rejected up front with an explicit message, instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, with one get() per provider. If a provider throws,
    // the earlier fields stay set and the later ones keep their old values.
    instance.screenshotManager = screenshotManagerProvider.get();
    instance.buttonsComboPreference = buttonsComboProvider.get();
    instance.overlayButtonPreference = overlayButtonProvider.get();
    instance.notificationPreference = notificationProvider.get();
    instance.hideNotificationIconPreference = hideNotificationIconProvider.get();
    instance.shakePreference = shakeProvider.get();
    instance.shakeForcePreference = shakeForceProvider.get();
    instance.overlayButtonSizePreference = overlayButtonSizeProvider.get();
    instance.overlayButtonOpacityPreference = overlayButtonOpacityProvider.get();
    instance.analytics = analyticsProvider.get();
    // This assignment unboxes: if the Boolean provider returns null, it throws
    // NullPointerException. The same holds for canRecord below.
    instance.isRooted = isRootedProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    // nativeAd may be set to null here, which callers reading it must allow for.
    instance.nativeAd = nativeAdProvider.get();
    instance.canRecord = canRecordProvider.get();
  }

  /**
   * Each static inject method repeats one line of injectMembers for a single field. None of them
   * null-checks the instance, so a null instance throws NullPointerException on the assignment.
   */
  public static void injectScreenshotManager(TriggersFragmentPresenter instance, Provider<ScreenshotManager> screenshotManagerProvider) {
    instance.screenshotManager = screenshotManagerProvider.get();
  }

  public static void injectPrefButtonsCombo(TriggersFragmentPresenter instance, Provider<ButtonsComboPreference> prefButtonsComboProvider) {
    instance.buttonsComboPreference = prefButtonsComboProvider.get();
  }

  public static void injectPrefOverlayButton(TriggersFragmentPresenter instance, Provider<OverlayButtonPreference> prefOverlayButtonProvider) {
    instance.overlayButtonPreference = prefOverlayButtonProvider.get();
  }

  public static void injectPrefNotification(TriggersFragmentPresenter instance, Provider<NotificationPreference> prefNotificationProvider) {
    instance.notificationPreference = prefNotificationProvider.get();
  }

  public static void injectPrefHideNotificationIcon(TriggersFragmentPresenter instance, Provider<HideNotificationIconPreference> prefHideNotificationIconProvider) {
    instance.hideNotificationIconPreference = prefHideNotificationIconProvider.get();
  }

  public static void injectPrefShake(TriggersFragmentPresenter instance, Provider<ShakePreference> prefShakeProvider) {
    instance.shakePreference = prefShakeProvider.get();
  }

  public static void injectPrefShakeForce(TriggersFragmentPresenter instance, Provider<ShakeForcePreference> prefShakeForceProvider) {
    instance.shakeForcePreference = prefShakeForceProvider.get();
  }

  public static void injectPrefOverlayButtonSize(TriggersFragmentPresenter instance, Provider<OverlayButtonSizePreference> prefOverlayButtonSizeProvider) {
    instance.overlayButtonSizePreference = prefOverlayButtonSizeProvider.get();
  }

  public static void injectPrefOverlayButtonOpacity(TriggersFragmentPresenter instance, Provider<OverlayButtonOpacityPreference> prefOverlayButtonOpacityProvider) {
    instance.overlayButtonOpacityPreference = prefOverlayButtonOpacityProvider.get();
  }

  public static void injectAnalytics(TriggersFragmentPresenter instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * The same unboxing rule as in injectMembers applies: a null Boolean from the provider throws
   * here.
   */
  public static void injectIsRooted(TriggersFragmentPresenter instance, Provider<Boolean> isRootedProvider) {
    instance.isRooted = isRootedProvider.get();
  }

  public static void injectSharedPreferences(TriggersFragmentPresenter instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectNativeAd(TriggersFragmentPresenter instance, Provider<GenericNativeAd> nativeAdProvider) {
    instance.nativeAd = nativeAdProvider.get();
  }

  /**
   * Like injectIsRooted, this unboxes the provider's Boolean into a primitive field.
   */
  public static void injectCanRecord(TriggersFragmentPresenter instance, Provider<Boolean> canRecordProvider) {
    instance.canRecord = canRecordProvider.get();
  }
}
