/*
 * Supplies the Vibrator returned by the module's provideVibrator, calling it again on each get().
 * A null result makes Preconditions.checkNotNull throw a NullPointerException; proxyVibrator
 * returns the module's value unchecked.
 */
package com.tools.screenshot.application;

import android.os.Vibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_VibratorFactory implements Factory<Vibrator> {
  private final ApplicationModule module;

  public ApplicationModule_VibratorFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Vibrator get() {
    return Preconditions.checkNotNull(module.provideVibrator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Vibrator> create(ApplicationModule module) {
    return new ApplicationModule_VibratorFactory(module);
  }

  public static Vibrator proxyVibrator(ApplicationModule instance) {
    return instance.provideVibrator();
  }
}
