/*
 * Command whose model is a MoveImageInput; it asks the DomainModel to move the input's source
 * image to its destination.
 */
package com.tools.screenshot.commands;

import ab.commands.AbstractCommand;

import com.tools.screenshot.domainmodel.DomainModel;

import java.io.IOException;

/**
 * Moves the input's source image to its destination. A failed move throws, so execute() gives null.
 */
final class MoveImageCommand extends AbstractCommand<MoveImageInput, Void, Boolean> {
  private final DomainModel domainModel;

  MoveImageCommand(DomainModel domainModel) {
    this.domainModel = domainModel;
  }

  @Override public Boolean executeOrThrow() throws IOException {
    MoveImageInput input = getModel();
    domainModel.move(input.getFrom(), input.getTo());
    // Reached only when move returned without throwing.
    return true;
  }
}
