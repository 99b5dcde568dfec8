/*
 * Supplies the image MediaPicker by calling PickerModule.provideImagePicker. A null result becomes
 * a NullPointerException with the message shown.
 */
package com.tools.screenshot.picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new image picker; the editing component wraps this factory in DoubleCheck.
 */
public final class PickerModule_ImagePickerFactory implements Factory<MediaPicker> {
  private final PickerModule module;

  public PickerModule_ImagePickerFactory(PickerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MediaPicker get() {
    // Returns whatever the module builds; any caching is left to the wrapper around this factory.
    return Preconditions.checkNotNull(PickerModule.provideImagePicker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPicker> create(PickerModule module) {
    return new PickerModule_ImagePickerFactory(module);
  }

  /**
   * Reaches the same module method without the null check that get() performs.
   */
  public static MediaPicker proxyImagePicker(PickerModule instance) {
    return PickerModule.provideImagePicker();
  }
}
