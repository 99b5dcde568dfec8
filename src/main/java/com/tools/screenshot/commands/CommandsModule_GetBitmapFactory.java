/*
 * Adapts the static bitmap-command provider to Dagger's Factory interface. Unlike the
 * DomainModel-backed factories, it depends on a SafeMediaMetadataRetriever.Factory, which get()
 * fetches from its provider on each call before building the command.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandsModule_GetBitmapFactory implements Factory<Command<Uri, Void, Bitmap>> {
  private final CommandsModule module;

  private final Provider<SafeMediaMetadataRetriever.Factory> factoryProvider;

  /**
   * The asserts check the arguments only when assertions are enabled in the JVM; without that,
   * null arguments are stored unchecked.
   */
  public CommandsModule_GetBitmapFactory(
      CommandsModule module, 
      Provider<SafeMediaMetadataRetriever.Factory> factoryProvider) {  
      assert module != null;
      this.module = module;
      assert factoryProvider != null;
      this.factoryProvider = factoryProvider;
  }

  @Override
  public Command<Uri, Void, Bitmap> get() {  
    // Each call asks factoryProvider for a retriever factory and wraps the result; a null command
    // from the provider method becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        CommandsModule.provideGetBitmapCommand(factoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Command<Uri, Void, Bitmap>> create(
      CommandsModule module, 
      Provider<SafeMediaMetadataRetriever.Factory> factoryProvider) {  
    return new CommandsModule_GetBitmapFactory(module, factoryProvider);
  }

  /**
   * Same construction as get() but with a retriever factory passed in directly; the module
   * instance is not used because the provider method is static.
   */
  public static Command<Uri, Void, Bitmap> proxyGetBitmap(
      CommandsModule instance,
      SafeMediaMetadataRetriever.Factory factory) {
    return CommandsModule.provideGetBitmapCommand(factory);
  }
}
