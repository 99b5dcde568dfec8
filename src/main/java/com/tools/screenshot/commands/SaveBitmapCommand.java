/*
 * Saves a Bitmap through DomainModel.save and returns the resulting Image. An IOException from the
 * save propagates out of executeOrThrow.
 */
package com.tools.screenshot.commands;

import ab.commands.AbstractCommand;

import android.graphics.Bitmap;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import java.io.IOException;

public class SaveBitmapCommand extends AbstractCommand<Bitmap, Void, Image> {
  private final DomainModel domainModel;

  SaveBitmapCommand(DomainModel domainModel) {
    this.domainModel = domainModel;
  }

  @Override public Image executeOrThrow() throws IOException {
    return domainModel.save(getModel());
  }
}
