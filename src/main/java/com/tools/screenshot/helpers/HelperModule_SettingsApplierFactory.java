/*
 * Builds SettingsApplier instances for Dagger. The constructor stores one Provider per dependency.
 * Each get() call pulls a value from every provider and passes them to the static
 * HelperModule.provideSettingsApplier. create() wraps the same constructor, and
 * proxySettingsApplier calls the provider method directly with ready values instead of providers.
 * Nothing is built until get() runs, so dependencies are resolved on every call unless the
 * providers themselves cache.
 */
package com.tools.screenshot.helpers;

import ab.commands.Command;
import ab.utils.SafeVibrator;

import android.content.Context;

import com.tools.screenshot.commands.MoveImageInput;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_SettingsApplierFactory implements Factory<SettingsApplier> {
  private final HelperModule module;
  private final Provider<Context> contextProvider;
  private final Provider<FileGenerator> fileGeneratorProvider;
  private final Provider<ScreenshotSettings> screenshotSettingsProvider;
  private final Provider<ScreenshotNotificationFactory> notificationProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  /**
   * Supplies the move command. The SettingsApplier constructor sets its listener, so each get()
   * rebinds whatever command instance this provider returns.
   */
  private final Provider<Command<MoveImageInput, Void, Boolean>> commandMoveProvider;
  private final Provider<SafeVibrator> safeVibratorProvider;

  public HelperModule_SettingsApplierFactory(
      HelperModule module, 
      Provider<Context> contextProvider, 
      Provider<FileGenerator> fileGeneratorProvider, 
      Provider<ScreenshotSettings> screenshotSettingsProvider, 
      Provider<ScreenshotNotificationFactory> notificationProvider, 
      Provider<IntentFactory> intentFactoryProvider, 
      Provider<Command<MoveImageInput, Void, Boolean>> commandMoveProvider, 
      Provider<SafeVibrator> safeVibratorProvider) {  
    // These assert checks run only when the JVM has assertions enabled; otherwise a null provider
    // is stored and surfaces as a NullPointerException at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fileGeneratorProvider != null;
    this.fileGeneratorProvider = fileGeneratorProvider;
    assert screenshotSettingsProvider != null;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
    assert commandMoveProvider != null;
    this.commandMoveProvider = commandMoveProvider;
    assert safeVibratorProvider != null;
    this.safeVibratorProvider = safeVibratorProvider;
  }

  @Override
  public SettingsApplier get() {
    // Providers are called left to right in parameter order. A null result from
    // provideSettingsApplier becomes a NullPointerException carrying the given message, so a null
    // never reaches the caller as a dependency.
    return Preconditions.checkNotNull(
        HelperModule.provideSettingsApplier(
            contextProvider.get(), fileGeneratorProvider.get(), screenshotSettingsProvider.get(), notificationProvider.get(), intentFactoryProvider.get(), commandMoveProvider.get(), safeVibratorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory over the same arguments, typed as Factory so the caller needs only the
   * interface.
   */
  public static Factory<SettingsApplier> create(
      HelperModule module, 
      Provider<Context> contextProvider, 
      Provider<FileGenerator> fileGeneratorProvider, 
      Provider<ScreenshotSettings> screenshotSettingsProvider, 
      Provider<ScreenshotNotificationFactory> notificationProvider, 
      Provider<IntentFactory> intentFactoryProvider, 
      Provider<Command<MoveImageInput, Void, Boolean>> commandMoveProvider, 
      Provider<SafeVibrator> safeVibratorProvider) {  
    return new HelperModule_SettingsApplierFactory(module, contextProvider, fileGeneratorProvider, screenshotSettingsProvider, notificationProvider, intentFactoryProvider, commandMoveProvider, safeVibratorProvider);
  }

  /**
   * Builds one SettingsApplier from already resolved values, skipping the providers and the null
   * check in get(). The module instance is not needed because provideSettingsApplier is static.
   */
  public static SettingsApplier proxySettingsApplier(
      HelperModule instance, 
      Context context, 
      FileGenerator fileGenerator, 
      ScreenshotSettings screenshotSettings, 
      ScreenshotNotificationFactory notificationProvider, 
      IntentFactory intentFactory, 
      Command<MoveImageInput, Void, Boolean> commandMove, 
      SafeVibrator safeVibrator) {
    return HelperModule.provideSettingsApplier(
        context, fileGenerator, screenshotSettings, notificationProvider, intentFactory, commandMove, safeVibrator);
  }
}
