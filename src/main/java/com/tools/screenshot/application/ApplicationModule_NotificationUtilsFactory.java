/*
 * Builds NotificationUtils around a NotificationManager. get() pulls a manager from
 * notificationManagerProvider and passes it to the static
 * ApplicationModule.provideNotificationUtils, so every request makes a fresh call. A null from
 * that method becomes a NullPointerException through Preconditions.checkNotNull.
 * proxyNotificationUtils wraps a manager the caller passes in and returns the result unchecked.
 */
package com.tools.screenshot.application;

import ab.utils.NotificationUtils;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_NotificationUtilsFactory implements Factory<NotificationUtils> {
  private final ApplicationModule module;

  private final Provider<NotificationManager> notificationManagerProvider;

  public ApplicationModule_NotificationUtilsFactory(ApplicationModule module,
      Provider<NotificationManager> notificationManagerProvider) {
    assert module != null;
    this.module = module;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationUtils get() {
    // The provider is queried before the provide method runs, so a failure in producing the
    // NotificationManager surfaces first.
    return Preconditions.checkNotNull(ApplicationModule.provideNotificationUtils(notificationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationUtils> create(ApplicationModule module,
      Provider<NotificationManager> notificationManagerProvider) {
    return new ApplicationModule_NotificationUtilsFactory(module, notificationManagerProvider);
  }

  public static NotificationUtils proxyNotificationUtils(ApplicationModule instance,
      NotificationManager notificationManager) {
    return ApplicationModule.provideNotificationUtils(notificationManager);
  }
}
