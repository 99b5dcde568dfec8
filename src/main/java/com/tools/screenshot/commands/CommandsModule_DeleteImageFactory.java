/*
 * Adapts the static delete-image provider to Dagger's Factory interface. Each get() pulls a
 * DomainModel from the held provider and builds a new command from it, and rejects a null result.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandsModule_DeleteImageFactory implements Factory<Command<Image, Void, Boolean>> {
  private final CommandsModule module;

  private final Provider<DomainModel> domainModelProvider;

  /**
   * These asserts run only when the JVM has assertions enabled; otherwise they are skipped and the
   * references are stored as given.
   */
  public CommandsModule_DeleteImageFactory(CommandsModule module, Provider<DomainModel> domainModelProvider) {  
      assert module != null;
      this.module = module;
      assert domainModelProvider != null;
      this.domainModelProvider = domainModelProvider;
  }

  @Override
  public Command<Image, Void, Boolean> get() {  
    // If the provider method returned null, this throws NullPointerException with the message
    // below; the DomainModel is requested again on every call, so whether it is shared depends on
    // how that binding is scoped.
    return Preconditions.checkNotNull(
        CommandsModule.provideDeleteImageCommand(domainModelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Command<Image, Void, Boolean>> create(CommandsModule module, Provider<DomainModel> domainModelProvider) {  
    return new CommandsModule_DeleteImageFactory(module, domainModelProvider);
  }

  /**
   * Builds the command straight from a DomainModel, without a Provider; the instance argument is
   * not read because the provider method is static.
   */
  public static Command<Image, Void, Boolean> proxyDeleteImage(CommandsModule instance, DomainModel domainModel) {
    return CommandsModule.provideDeleteImageCommand(domainModel);
  }
}
