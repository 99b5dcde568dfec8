/*
 * Wraps a Vibrator in a SafeVibrator. get() obtains the Vibrator from vibratorProvider and hands
 * it to the static ApplicationModule.provideSafeVibrator, repeating both steps on every call.
 * Preconditions.checkNotNull turns a null SafeVibrator into a NullPointerException, while
 * proxySafeVibrator takes a Vibrator directly and returns the wrapper without checking.
 */
package com.tools.screenshot.application;

import ab.utils.SafeVibrator;

import android.os.Vibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_SafeVibratorFactory implements Factory<SafeVibrator> {
  private final ApplicationModule module;

  private final Provider<Vibrator> vibratorProvider;

  public ApplicationModule_SafeVibratorFactory(ApplicationModule module,
      Provider<Vibrator> vibratorProvider) {
    assert module != null;
    this.module = module;
    assert vibratorProvider != null;
    this.vibratorProvider = vibratorProvider;
  }

  @Override
  public SafeVibrator get() {
    return Preconditions.checkNotNull(ApplicationModule.provideSafeVibrator(vibratorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SafeVibrator> create(ApplicationModule module,
      Provider<Vibrator> vibratorProvider) {
    return new ApplicationModule_SafeVibratorFactory(module, vibratorProvider);
  }

  public static SafeVibrator proxySafeVibrator(ApplicationModule instance, Vibrator vibrator) {
    return ApplicationModule.provideSafeVibrator(vibrator);
  }
}
