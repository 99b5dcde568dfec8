/*
 * Deletes an image by passing the command's model to DomainModel.delete and returning that
 * Boolean. An IOException from the domain model propagates out of executeOrThrow.
 */
package com.tools.screenshot.commands;

import ab.commands.AbstractCommand;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import java.io.IOException;

public class DeleteImageCommand extends AbstractCommand<Image, Void, Boolean> {
  private final DomainModel domainModel;

  DeleteImageCommand(DomainModel domainModel) {
    this.domainModel = domainModel;
  }

  @Override public Boolean executeOrThrow() throws IOException {
    return domainModel.delete(getModel());
  }
}
