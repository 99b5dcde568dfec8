/*
 * Supplies the NotificationManager returned by the module's provideNotificationManager. Every
 * get() repeats that call rather than keeping an instance, and Preconditions.checkNotNull throws a
 * NullPointerException on a null result. proxyNotificationManager calls the module without the
 * check.
 */
package com.tools.screenshot.application;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_NotificationManagerFactory implements Factory<NotificationManager> {
  private final ApplicationModule module;

  public ApplicationModule_NotificationManagerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NotificationManager get() {
    return Preconditions.checkNotNull(module.provideNotificationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationManager> create(ApplicationModule module) {
    return new ApplicationModule_NotificationManagerFactory(module);
  }

  public static NotificationManager proxyNotificationManager(ApplicationModule instance) {
    return instance.provideNotificationManager();
  }
}
