/*
 * Resolves a Uri to an Image by passing the command's model to DomainModel.getImage. Any exception
 * the domain model throws propagates unchanged.
 */
package com.tools.screenshot.commands;

import ab.commands.AbstractCommand;

import android.net.Uri;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

final class LoadUriCommand extends AbstractCommand<Uri, Void, Image> {
  private final DomainModel domainModel;

  LoadUriCommand(DomainModel domainModel) {
    this.domainModel = domainModel;
  }

  @Override public final Image executeOrThrow() throws Exception {
    return domainModel.getImage(getModel());
  }
}
