/*
 * Builds VideoActionHandler instances for Dagger. On each get() it resolves a domain model, two
 * video editors and a file generator from their providers and hands them to the static
 * HelperModule.provideVideoActionHandler. create() wraps the constructor, and
 * proxyVideoActionHandler calls the provider method with ready values.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.ui.settings.FileGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_VideoActionHandlerFactory implements Factory<VideoActionHandler> {
  private final HelperModule module;
  private final Provider<DomainModel> domainModelProvider;
  /**
   * Both editor providers have the same type, so only their position tells them apart: the
   * Mp4Parser one is always the second argument and the MediaMuxer one the third. Swapping them
   * would still compile.
   */
  private final Provider<VideoEditor> videoEditorMp4ParserProvider;
  private final Provider<VideoEditor> videoEditorMediaMuxerProvider;
  private final Provider<FileGenerator> fileGeneratorProvider;

  public HelperModule_VideoActionHandlerFactory(
      HelperModule module, 
      Provider<DomainModel> domainModelProvider, 
      Provider<VideoEditor> videoEditorMp4ParserProvider, 
      Provider<VideoEditor> videoEditorMediaMuxerProvider, 
      Provider<FileGenerator> fileGeneratorProvider) {  
    assert module != null;
    this.module = module;
    assert domainModelProvider != null;
    this.domainModelProvider = domainModelProvider;
    assert videoEditorMp4ParserProvider != null;
    this.videoEditorMp4ParserProvider = videoEditorMp4ParserProvider;
    assert videoEditorMediaMuxerProvider != null;
    this.videoEditorMediaMuxerProvider = videoEditorMediaMuxerProvider;
    assert fileGeneratorProvider != null;
    this.fileGeneratorProvider = fileGeneratorProvider;
  }

  @Override
  public VideoActionHandler get() {
    // Each call resolves all four providers in argument order. It throws NullPointerException with
    // the message if the provider method returns null.
    return Preconditions.checkNotNull(
        HelperModule.provideVideoActionHandler(
            domainModelProvider.get(), videoEditorMp4ParserProvider.get(), videoEditorMediaMuxerProvider.get(), fileGeneratorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoActionHandler> create(
      HelperModule module, 
      Provider<DomainModel> domainModelProvider, 
      Provider<VideoEditor> videoEditorMp4ParserProvider, 
      Provider<VideoEditor> videoEditorMediaMuxerProvider, 
      Provider<FileGenerator> fileGeneratorProvider) {  
    return new HelperModule_VideoActionHandlerFactory(module, domainModelProvider, videoEditorMp4ParserProvider, videoEditorMediaMuxerProvider, fileGeneratorProvider);
  }

  public static VideoActionHandler proxyVideoActionHandler(
      HelperModule instance, 
      DomainModel domainModel, 
      VideoEditor videoEditorMp4Parser, 
      VideoEditor videoEditorMediaMuxer, 
      FileGenerator fileGenerator) {
    return HelperModule.provideVideoActionHandler(
        domainModel, videoEditorMp4Parser, videoEditorMediaMuxer, fileGenerator);
  }
}
