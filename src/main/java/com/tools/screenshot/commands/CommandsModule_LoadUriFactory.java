/*
 * Adapts the static Uri-loading provider to Dagger's Factory interface. get() pulls a DomainModel
 * from the held provider and builds a command that maps a Uri to an Image.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import android.net.Uri;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandsModule_LoadUriFactory implements Factory<Command<Uri, Void, Image>> {
  private final CommandsModule module;

  private final Provider<DomainModel> domainModelProvider;

  /**
   * The asserts take effect only when the JVM enables assertions; otherwise null arguments are
   * stored without a check.
   */
  public CommandsModule_LoadUriFactory(CommandsModule module, Provider<DomainModel> domainModelProvider) {  
      assert module != null;
      this.module = module;
      assert domainModelProvider != null;
      this.domainModelProvider = domainModelProvider;
  }

  @Override
  public Command<Uri, Void, Image> get() {  
    // A new command is created on each call from a freshly requested DomainModel; a null command
    // is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        CommandsModule.provideLoadUriCommand(domainModelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Command<Uri, Void, Image>> create(CommandsModule module, Provider<DomainModel> domainModelProvider) {  
    return new CommandsModule_LoadUriFactory(module, domainModelProvider);
  }

  /**
   * Lets callers build the command from a DomainModel they already hold; the instance parameter is
   * not read.
   */
  public static Command<Uri, Void, Image> proxyLoadUri(CommandsModule instance, DomainModel domainModel) {
    return CommandsModule.provideLoadUriCommand(domainModel);
  }
}
