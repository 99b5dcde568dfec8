/*
 * Supplies the VideoEditor from VideoEditingModule.provideVideoEditorMediaMuxer to the injection
 * graph. get() calls that static method on every request and caches nothing. A null result becomes
 * a NullPointerException carrying the message below.
 */
package com.tools.screenshot.editing.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoEditingModule_VideoEditorMediaMuxerFactory implements Factory<VideoEditor> {
  private final VideoEditingModule module;

  public VideoEditingModule_VideoEditorMediaMuxerFactory(VideoEditingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VideoEditor get() {
    return Preconditions.checkNotNull(
        VideoEditingModule.provideVideoEditorMediaMuxer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoEditor> create(VideoEditingModule module) {
    return new VideoEditingModule_VideoEditorMediaMuxerFactory(module);
  }

  /**
   * Calls the same static provider directly, without the null check that get() applies.
   */
  public static VideoEditor proxyVideoEditorMediaMuxer(VideoEditingModule instance) {
    return VideoEditingModule.provideVideoEditorMediaMuxer();
  }
}
