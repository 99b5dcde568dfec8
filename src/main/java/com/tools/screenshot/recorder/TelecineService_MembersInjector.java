package com.tools.screenshot.recorder;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.notifications.RecorderNotificationFactory;
import com.tools.screenshot.ui.settings.recorder.RecorderSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelecineService_MembersInjector implements MembersInjector<TelecineService> {
  private final Provider<ScreenRecorder> recorderProvider;
  private final Provider<RecorderNotificationFactory> recorderNotificationFactoryProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<MiscNotificationFactory> miscNotificationFactoryProvider;
  private final Provider<RecorderSettings> recorderSettingsProvider;

  public TelecineService_MembersInjector(
      Provider<ScreenRecorder> recorderProvider,
      Provider<RecorderNotificationFactory> recorderNotificationFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MiscNotificationFactory> miscNotificationFactoryProvider,
      Provider<RecorderSettings> recorderSettingsProvider) {  
    assert recorderProvider != null;
    this.recorderProvider = recorderProvider;
    assert recorderNotificationFactoryProvider != null;
    this.recorderNotificationFactoryProvider = recorderNotificationFactoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert miscNotificationFactoryProvider != null;
    this.miscNotificationFactoryProvider = miscNotificationFactoryProvider;
    assert recorderSettingsProvider != null;
    this.recorderSettingsProvider = recorderSettingsProvider;
  }

  public static MembersInjector<TelecineService> create(
      Provider<ScreenRecorder> recorderProvider,
      Provider<RecorderNotificationFactory> recorderNotificationFactoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MiscNotificationFactory> miscNotificationFactoryProvider,
      Provider<RecorderSettings> recorderSettingsProvider) {  
    return new TelecineService_MembersInjector(recorderProvider, recorderNotificationFactoryProvider, analyticsProvider, miscNotificationFactoryProvider, recorderSettingsProvider);
  }

  @Override
  public void injectMembers(TelecineService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.recorder = recorderProvider.get();
    instance.recorderNotificationFactory = recorderNotificationFactoryProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.miscNotificationFactory = miscNotificationFactoryProvider.get();
    instance.recorderSettings = recorderSettingsProvider.get();
  }

  public static void injectRecorder(TelecineService instance, Provider<ScreenRecorder> recorderProvider) {  
    instance.recorder = recorderProvider.get();
  }

  public static void injectRecorderNotificationFactory(TelecineService instance, Provider<RecorderNotificationFactory> recorderNotificationFactoryProvider) {  
    instance.recorderNotificationFactory = recorderNotificationFactoryProvider.get();
  }

  public static void injectAnalytics(TelecineService instance, Provider<Analytics> analyticsProvider) {  
    instance.analytics = analyticsProvider.get();
  }

  public static void injectMiscNotificationFactory(TelecineService instance, Provider<MiscNotificationFactory> miscNotificationFactoryProvider) {  
    instance.miscNotificationFactory = miscNotificationFactoryProvider.get();
  }

  public static void injectRecorderSettings(TelecineService instance, Provider<RecorderSettings> recorderSettingsProvider) {  
    instance.recorderSettings = recorderSettingsProvider.get();
  }
}
