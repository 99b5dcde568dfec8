/*
 * Dagger factory for Screenshoter that delegates to the static
 * ScreenshoterModule.provideScreenshoter, passing the root status and one instance of each
 * screenshoter type. create() builds the factory from its four inputs, and proxyScreenshoter takes
 * plain values instead of providers.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * provideScreenshoter is @Nullable, so get() hands on a null result without a check.
 */
public final class ScreenshoterModule_ScreenshoterFactory implements Factory<Screenshoter> {
  private final ScreenshoterModule module;

  private final Provider<Boolean> isDeviceRootedProvider;

  private final Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider;

  private final Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider;

  public ScreenshoterModule_ScreenshoterFactory(ScreenshoterModule module, Provider<Boolean> isDeviceRootedProvider, Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider, Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert isDeviceRootedProvider != null;
    this.isDeviceRootedProvider = isDeviceRootedProvider;
    assert rootedDevicedScreenshoterProvider != null;
    this.rootedDevicedScreenshoterProvider = rootedDevicedScreenshoterProvider;
    assert mediaProjectionScreenshoterProvider != null;
    this.mediaProjectionScreenshoterProvider = mediaProjectionScreenshoterProvider;
  }

  @Override
  @Nullable
  public Screenshoter get() {
    // Both screenshoter providers are asked for an instance on every call, whatever the root
    // status, and the choice between them is left to provideScreenshoter.
    return ScreenshoterModule.provideScreenshoter(isDeviceRootedProvider.get(), rootedDevicedScreenshoterProvider.get(), mediaProjectionScreenshoterProvider.get());
  }

  public static Factory<Screenshoter> create(ScreenshoterModule module, Provider<Boolean> isDeviceRootedProvider, Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider, Provider<MediaProjectionScreenshoter> mediaProjectionScreenshoterProvider) {
    return new ScreenshoterModule_ScreenshoterFactory(module, isDeviceRootedProvider, rootedDevicedScreenshoterProvider, mediaProjectionScreenshoterProvider);
  }

  /** Proxies {@link ScreenshoterModule#provideScreenshoter(boolean, RootedDevicedScreenshoter, MediaProjectionScreenshoter)} */
  public static Screenshoter proxyScreenshoter(ScreenshoterModule instance, boolean isDeviceRooted, RootedDevicedScreenshoter rootedDevicedScreenshoter, MediaProjectionScreenshoter mediaProjectionScreenshoter) {
    // Same static call as get(), for callers that already hold the values.
    return ScreenshoterModule.provideScreenshoter(isDeviceRooted, rootedDevicedScreenshoter, mediaProjectionScreenshoter);
  }
}
