/*
 * Adapts the static save-bitmap provider to Dagger's Factory interface. get() takes a DomainModel
 * from its provider and returns a command that maps a Bitmap to the Image it saves.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import android.graphics.Bitmap;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandsModule_SaveBitmapFactory implements Factory<Command<Bitmap, Void, Image>> {
  private final CommandsModule module;

  private final Provider<DomainModel> domainModelProvider;

  /**
   * The asserts run only when JVM assertions are turned on; otherwise the constructor stores its
   * arguments without checking them.
   */
  public CommandsModule_SaveBitmapFactory(CommandsModule module, Provider<DomainModel> domainModelProvider) {  
      assert module != null;
      this.module = module;
      assert domainModelProvider != null;
      this.domainModelProvider = domainModelProvider;
  }

  @Override
  public Command<Bitmap, Void, Image> get() {  
    // Every call builds a separate command around the DomainModel the provider returns then; a
    // null command from the provider method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        CommandsModule.provideSaveBitmapCommand(domainModelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Command<Bitmap, Void, Image>> create(CommandsModule module, Provider<DomainModel> domainModelProvider) {  
    return new CommandsModule_SaveBitmapFactory(module, domainModelProvider);
  }

  /**
   * Constructs the command from an explicit DomainModel without a Provider; the instance argument
   * is not consulted.
   */
  public static Command<Bitmap, Void, Image> proxySaveBitmap(CommandsModule instance, DomainModel domainModel) {
    return CommandsModule.provideSaveBitmapCommand(domainModel);
  }
}
