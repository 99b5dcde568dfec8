/*
 * Adapts ScreenshotModule.provideNotificationHolder into a Provider of ScreenshotServiceHolder.
 * Each get() pulls the current ScreenshotNotificationFactory from its provider, passes it to the
 * module and rejects a null result. create() is what the component uses, and
 * proxyNotificationHandler calls the module directly.
 */
package com.tools.screenshot.screenshot;

import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotModule_NotificationHandlerFactory implements Factory<ScreenshotServiceHolder> {
  
  private final ScreenshotModule module;

  private final Provider<ScreenshotNotificationFactory> notificationManagerProvider;

  public ScreenshotModule_NotificationHandlerFactory(ScreenshotModule module, Provider<ScreenshotNotificationFactory> notificationManagerProvider) {  
    // With assertions off, a null module is stored and only fails with a NullPointerException on
    // the first get().
    assert module != null;
    this.module = module;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public ScreenshotServiceHolder get() {  
    // Not cached: every call invokes the module again. A null result throws NullPointerException
    // with the message below instead of returning.
    return Preconditions.checkNotNull(
        module.provideNotificationHolder(notificationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenshotServiceHolder> create(ScreenshotModule module, Provider<ScreenshotNotificationFactory> notificationManagerProvider) {  
    return new ScreenshotModule_NotificationHandlerFactory(module, notificationManagerProvider);
  }

  /**
   * Calls the module with an already-resolved factory and skips the null check that get() applies.
   */
  public static ScreenshotServiceHolder proxyNotificationHandler(ScreenshotModule instance, ScreenshotNotificationFactory notificationManager) {  
    return instance.provideNotificationHolder(notificationManager);
  }
}
