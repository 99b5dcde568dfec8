/*
 * Supplies the video MediaPicker by calling PickerModule.provideVideoPicker. A null result becomes
 * a NullPointerException with the message shown.
 */
package com.tools.screenshot.picker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new video picker; the editing component wraps this factory in DoubleCheck.
 */
public final class PickerModule_VideoPickerFactory implements Factory<MediaPicker> {
  private final PickerModule module;

  public PickerModule_VideoPickerFactory(PickerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MediaPicker get() {
    // Returns whatever the module builds; any caching is left to the wrapper around this factory.
    return Preconditions.checkNotNull(PickerModule.provideVideoPicker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPicker> create(PickerModule module) {
    return new PickerModule_VideoPickerFactory(module);
  }

  /**
   * Reaches the same module method without the null check that get() performs.
   */
  public static MediaPicker proxyVideoPicker(PickerModule instance) {
    return PickerModule.provideVideoPicker();
  }
}
