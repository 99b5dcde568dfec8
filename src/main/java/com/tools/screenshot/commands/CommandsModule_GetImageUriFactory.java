/*
 * Adapts the static content-Uri provider to Dagger's Factory interface. Its only dependency is a
 * Context, which get() fetches on each call and passes on to build the Uri command.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import android.content.Context;
import android.net.Uri;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CommandsModule_GetImageUriFactory implements Factory<Command<File, Void, Uri>> {
  private final CommandsModule module;

  private final Provider<Context> contextProvider;

  /**
   * The asserts guard the arguments only when JVM assertions are on; otherwise the references are
   * kept as passed.
   */
  public CommandsModule_GetImageUriFactory(
      CommandsModule module, 
      Provider<Context> contextProvider) {  
      assert module != null;
      this.module = module;
      assert contextProvider != null;
      this.contextProvider = contextProvider;
  }

  @Override
  public Command<File, Void, Uri> get() {  
    // Fetches the Context anew on every call, so which Context the command sees follows that
    // binding's scope; a null command raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        CommandsModule.provideGetImageUriCommand(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Command<File, Void, Uri>> create(
      CommandsModule module, 
      Provider<Context> contextProvider) {  
    return new CommandsModule_GetImageUriFactory(module, contextProvider);
  }

  /**
   * Builds the command from an explicit Context without going through a Provider; the instance
   * argument is not read.
   */
  public static Command<File, Void, Uri> proxyGetImageUri(CommandsModule instance, Context context) {
    return CommandsModule.provideGetImageUriCommand(context);
  }
}
