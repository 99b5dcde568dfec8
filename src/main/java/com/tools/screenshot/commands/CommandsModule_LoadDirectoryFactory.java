/*
 * Adapts the static directory-loading provider to Dagger's Factory interface. get() takes a
 * DomainModel from its provider and returns a command that turns a String into a list of images.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class CommandsModule_LoadDirectoryFactory implements Factory<Command<String, Void, List<Image>>> {
  private final CommandsModule module;

  private final Provider<DomainModel> domainModelProvider;

  /**
   * Assertions only run with JVM assertions enabled, so in a normal run these two checks are
   * skipped.
   */
  public CommandsModule_LoadDirectoryFactory(CommandsModule module, Provider<DomainModel> domainModelProvider) {  
      assert module != null;
      this.module = module;
      assert domainModelProvider != null;
      this.domainModelProvider = domainModelProvider;
  }

  @Override
  public Command<String, Void, List<Image>> get() {  
    // Each get() builds a new command around whatever DomainModel the provider yields at that
    // moment; a null command from the provider method becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        CommandsModule.provideLoadDirectoryCommand(domainModelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Command<String, Void, List<Image>>> create(CommandsModule module, Provider<DomainModel> domainModelProvider) {  
    return new CommandsModule_LoadDirectoryFactory(module, domainModelProvider);
  }

  /**
   * Same result as get() but with the DomainModel passed directly; the module instance is ignored
   * because the provider method is static.
   */
  public static Command<String, Void, List<Image>> proxyLoadDirectory(CommandsModule instance,
      DomainModel domainModel) {
    return CommandsModule.provideLoadDirectoryCommand(domainModel);
  }
}
