/*
 * Dagger factory for the optional overlay manager. get() fetches nine values from providers and
 * forwards them to ScreenshotModule.provideOverlayManager, which returns null when the root flag
 * is false. The values are the notification factory, the root and record flags, four overlay
 * preferences, the app settings and a possibly null ad factory. The static create() and proxy
 * methods mirror the constructor and the module call.
 */
package com.tools.screenshot.screenshot;

import ab.ads.AdFactory;

import android.support.annotation.Nullable;

import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * provideOverlayManager is @Nullable, so get() hands on a null result without a check.
 */
public final class ScreenshotModule_TriggerOverlayManagerFactory implements Factory<TriggerOverlayManager> {

  private final ScreenshotModule module;

  private final Provider<MiscNotificationFactory> miscNotificationFactoryProvider;

  /**
   * This field and canRecordProvider are both Provider<Boolean>, told apart only by position.
   * Swapping them in a constructor call would compile and silently exchange root status with
   * record status.
   */
  private final Provider<Boolean> rootStatusProvider;

  private final Provider<OverlayButtonPreference> prefProvider;

  private final Provider<OverlayButtonSizePreference> overlayButtonSizePreferenceProvider;

  private final Provider<OverlayButtonOpacityPreference> overlayButtonOpacityPreferenceProvider;

  private final Provider<OnOverlayClickPreference> onOverlayClickPreferenceProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<AdFactory> adFactoryProvider;

  /**
   * Supplies the record flag that decides what overlay taps may do. get() unboxes it, so it must
   * not yield null.
   */
  private final Provider<Boolean> canRecordProvider;

  public ScreenshotModule_TriggerOverlayManagerFactory(ScreenshotModule module, Provider<MiscNotificationFactory> miscNotificationFactoryProvider, Provider<Boolean> rootStatusProvider, Provider<OverlayButtonPreference> prefProvider, Provider<OverlayButtonSizePreference> overlayButtonSizePreferenceProvider, Provider<OverlayButtonOpacityPreference> overlayButtonOpacityPreferenceProvider, Provider<OnOverlayClickPreference> onOverlayClickPreferenceProvider, Provider<AppSettings> settingsProvider, Provider<AdFactory> adFactoryProvider, Provider<Boolean> canRecordProvider) {  
    // These asserts guard only against null providers, and only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert miscNotificationFactoryProvider != null;
    this.miscNotificationFactoryProvider = miscNotificationFactoryProvider;
    assert rootStatusProvider != null;
    this.rootStatusProvider = rootStatusProvider;
    assert prefProvider != null;
    this.prefProvider = prefProvider;
    assert overlayButtonSizePreferenceProvider != null;
    this.overlayButtonSizePreferenceProvider = overlayButtonSizePreferenceProvider;
    assert overlayButtonOpacityPreferenceProvider != null;
    this.overlayButtonOpacityPreferenceProvider = overlayButtonOpacityPreferenceProvider;
    assert onOverlayClickPreferenceProvider != null;
    this.onOverlayClickPreferenceProvider = onOverlayClickPreferenceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert adFactoryProvider != null;
    this.adFactoryProvider = adFactoryProvider;
    assert canRecordProvider != null;
    this.canRecordProvider = canRecordProvider;
  }

  @Override
  @Nullable
  public TriggerOverlayManager get() {  
    // The argument order must match provideOverlayManager exactly: size comes before opacity here,
    // and the module swaps them again for the TriggerOverlayManager constructor.
    return module.provideOverlayManager(miscNotificationFactoryProvider.get(), rootStatusProvider.get(), prefProvider.get(), overlayButtonSizePreferenceProvider.get(), overlayButtonOpacityPreferenceProvider.get(), onOverlayClickPreferenceProvider.get(), settingsProvider.get(), adFactoryProvider.get(), canRecordProvider.get());
  }

  public static Factory<TriggerOverlayManager> create(ScreenshotModule module, Provider<MiscNotificationFactory> miscNotificationFactoryProvider, Provider<Boolean> rootStatusProvider, Provider<OverlayButtonPreference> prefProvider, Provider<OverlayButtonSizePreference> overlayButtonSizePreferenceProvider, Provider<OverlayButtonOpacityPreference> overlayButtonOpacityPreferenceProvider, Provider<OnOverlayClickPreference> onOverlayClickPreferenceProvider, Provider<AppSettings> settingsProvider, Provider<AdFactory> adFactoryProvider, Provider<Boolean> canRecordProvider) {  
    return new ScreenshotModule_TriggerOverlayManagerFactory(module, miscNotificationFactoryProvider, rootStatusProvider, prefProvider, overlayButtonSizePreferenceProvider, overlayButtonOpacityPreferenceProvider, onOverlayClickPreferenceProvider, settingsProvider, adFactoryProvider, canRecordProvider);
  }

  /**
   * Takes primitive booleans, so unlike get() it does no unboxing. adFactory may be passed as
   * null.
   */
  public static TriggerOverlayManager proxyTriggerOverlayManager(ScreenshotModule instance, MiscNotificationFactory miscNotificationFactory, boolean rootStatus, OverlayButtonPreference pref, OverlayButtonSizePreference overlayButtonSizePreference, OverlayButtonOpacityPreference overlayButtonOpacityPreference, OnOverlayClickPreference onOverlayClickPreference, AppSettings settings, AdFactory adFactory, boolean canRecord) {  
    return instance.provideOverlayManager(miscNotificationFactory, rootStatus, pref, overlayButtonSizePreference, overlayButtonOpacityPreference, onOverlayClickPreference, settings, adFactory, canRecord);
  }
}
