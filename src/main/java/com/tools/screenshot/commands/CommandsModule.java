/*
 * Wires each image operation (loading by Uri or by directory, moving, extracting a bitmap, saving,
 * deleting and resolving a file's content Uri) to a Command built for Dagger. Each provider is
 * static and takes from the graph only what its command needs. Five receive the shared
 * DomainModel, the bitmap command gets a SafeMediaMetadataRetriever.Factory, and the Uri command
 * gets a Context. Each binding is keyed by its generic Command type plus a @Named string.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;
import ab.commands.GetFileUriCommand;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class CommandsModule {
  public static final String LOAD_URI = "LOAD_URI";
  public static final String LOAD_DIRECTORY = "LOAD_DIRECTORY";
  public static final String MOVE_IMAGE = "MOVE_IMAGE";
  public static final String GET_BITMAP = "GET_BITMAP";
  public static final String SAVE_BITMAP = "SAVE_BITMAP";
  public static final String DELETE_IMAGE = "DELETE_IMAGE";
  public static final String GET_IMAGE_URI = "GET_IMAGE_URI";

  @Provides @Singleton @Named(LOAD_URI)
  static Command<Uri, Void, Image> provideLoadUriCommand(DomainModel domainModel) {
    return new LoadUriCommand(domainModel);
  }

  @Provides @Singleton @Named(LOAD_DIRECTORY)
  static Command<String, Void, List<Image>> provideLoadDirectoryCommand(DomainModel domainModel) {
    return new LoadDirectoryCommand(domainModel);
  }

  @Provides @Singleton @Named(MOVE_IMAGE)
  static Command<MoveImageInput, Void, Boolean> provideMoveImageCommand(DomainModel domainModel) {
    return new MoveImageCommand(domainModel);
  }

  @Provides @Singleton @Named(GET_BITMAP)
  static Command<Uri, Void, Bitmap> provideGetBitmapCommand(SafeMediaMetadataRetriever.Factory
          safeMediaMetadataRetrieverFactory
  ) {
    return new GetBitmapCommand(safeMediaMetadataRetrieverFactory);
  }

  @Provides @Singleton @Named(SAVE_BITMAP)
  static Command<Bitmap, Void, Image> provideSaveBitmapCommand(DomainModel domainModel) {
    return new SaveBitmapCommand(domainModel);
  }

  @Provides @Singleton @Named(DELETE_IMAGE)
  static Command<Image, Void, Boolean> provideDeleteImageCommand(DomainModel domainModel) {
    return new DeleteImageCommand(domainModel);
  }

  /**
   * Reuses a command from the ab.commands library, configured with a fixed provider authority
   * string and the image media type instead of the DomainModel.
   */
  @Provides @Singleton @Named(GET_IMAGE_URI)
  static Command<File, Void, Uri> provideGetImageUriCommand(Context context) {
    return new GetFileUriCommand(
            context, "com.tools.screenshot.fileprovider",
            GetFileUriCommand.MEDIA_PROVIDER_IMAGE);
  }
}
