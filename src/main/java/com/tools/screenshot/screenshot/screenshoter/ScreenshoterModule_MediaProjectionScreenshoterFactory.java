/*
 * Dagger Factory for the media-projection screenshoter. It holds one provider per dependency. Each
 * get() pulls a value from every provider and passes the values to the module's static provider
 * method, which builds the screenshoter. The result is checked for null before it is returned.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.content.Context;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.FileGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshoterModule_MediaProjectionScreenshoterFactory implements Factory<MediaProjectionScreenshoter> {
  private final ScreenshoterModule module;
  
  private final Provider<Context> contextProvider;
  
  private final Provider<DomainModel> domainModelProvider;
  
  private final Provider<FileGenerator> fileGeneratorProvider;
  
  /**
   * The notification factory is held under this field name and is passed as the provider method's
   * notificationFactory argument.
   */
  private final Provider<ScreenshotNotificationFactory> notificationManagerProvider;
  
  private final Provider<Analytics> analyticsProvider;
  
  public ScreenshoterModule_MediaProjectionScreenshoterFactory(ScreenshoterModule module, Provider<Context> contextProvider, Provider<DomainModel> domainModelProvider, Provider<FileGenerator> fileGeneratorProvider, Provider<ScreenshotNotificationFactory> notificationManagerProvider, Provider<Analytics> analyticsProvider) {
    // These checks run only when assertions are enabled; otherwise the arguments are stored as
    // given.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert fileGeneratorProvider != null;
    this.fileGeneratorProvider = fileGeneratorProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }
  
  @Override
  public MediaProjectionScreenshoter get() {
    // A null from the provider method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        ScreenshoterModule.provideMediaProjectionScreenshoter(contextProvider.get(), domainModelProvider.get(), fileGeneratorProvider.get(), notificationManagerProvider.get(), analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static creator that builds the factory from the same arguments as the constructor.
   */
  public static Factory<MediaProjectionScreenshoter> create(ScreenshoterModule module, Provider<Context> contextProvider, Provider<DomainModel> domainModelProvider, Provider<FileGenerator> fileGeneratorProvider, Provider<ScreenshotNotificationFactory> notificationManagerProvider, Provider<Analytics> analyticsProvider) {  
    return new ScreenshoterModule_MediaProjectionScreenshoterFactory(module, contextProvider, domainModelProvider, fileGeneratorProvider, notificationManagerProvider, analyticsProvider);
  }
  
  /** Proxies {@link ScreenshoterModule#provideMediaProjectionScreenshoter(Context, DomainModel, FileGenerator, ScreenshotNotificationFactory, Analytics)} */
  public static MediaProjectionScreenshoter proxyMediaProjectionScreenshoter(ScreenshoterModule instance, Context context, DomainModel domainModel, FileGenerator fileGenerator, ScreenshotNotificationFactory notificationFactory, Analytics analytics) {  
    // Calls the provider method directly with the given values; the instance argument is not
    // passed on.
    return ScreenshoterModule.provideMediaProjectionScreenshoter(context, domainModel, fileGenerator, notificationFactory, analytics);
  }
}
