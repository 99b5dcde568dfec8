/*
 * Supplies the VideoEditor from VideoEditingModule.provideVideoEditorMp4Parser to the injection
 * graph. Each get() calls that static method again, so nothing is cached here. A null result is
 * rejected with a NullPointerException and the message below.
 */
package com.tools.screenshot.editing.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoEditingModule_VideoEditorMp4ParserFactory implements Factory<VideoEditor> {
  private final VideoEditingModule module;

  public VideoEditingModule_VideoEditorMp4ParserFactory(VideoEditingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VideoEditor get() {
    return Preconditions.checkNotNull(
        VideoEditingModule.provideVideoEditorMp4Parser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoEditor> create(VideoEditingModule module) {
    return new VideoEditingModule_VideoEditorMp4ParserFactory(module);
  }

  /**
   * Reaches the same provider method directly and skips the null check done in get().
   */
  public static VideoEditor proxyVideoEditorMp4Parser(VideoEditingModule instance) {
    return VideoEditingModule.provideVideoEditorMp4Parser();
  }
}
