/*
 * Adapts the static move-image provider to Dagger's Factory interface. get() fetches a DomainModel
 * and builds a command whose input is a MoveImageInput and whose result is a Boolean.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import com.tools.screenshot.domainmodel.DomainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandsModule_MoveImageFactory implements Factory<Command<MoveImageInput, Void, Boolean>> {
  private final CommandsModule module;

  private final Provider<DomainModel> domainModelProvider;

  /**
   * Both asserts are checked only when JVM assertions are enabled, so they do not stop a null
   * argument in a normal run.
   */
  public CommandsModule_MoveImageFactory(CommandsModule module, Provider<DomainModel> domainModelProvider) {  
      assert module != null;
      this.module = module;
      assert domainModelProvider != null;
      this.domainModelProvider = domainModelProvider;
  }

  @Override
  public Command<MoveImageInput, Void, Boolean> get() {  
    // The DomainModel is requested on every call and a new command wraps it; a null command raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        CommandsModule.provideMoveImageCommand(domainModelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Command<MoveImageInput, Void, Boolean>> create(CommandsModule module, Provider<DomainModel> domainModelProvider) {  
    return new CommandsModule_MoveImageFactory(module, domainModelProvider);
  }

  /**
   * Builds the command from a supplied DomainModel directly; the module instance goes unread
   * because the provider method is static.
   */
  public static Command<MoveImageInput, Void, Boolean> proxyMoveImage(CommandsModule instance,
      DomainModel domainModel) {
    return CommandsModule.provideMoveImageCommand(domainModel);
  }
}
