/*
 * Command that reads one frame from the video at its model Uri: it asks the retriever factory for
 * a SafeMediaMetadataRetriever, takes a frame from it and then releases it.
 */
package com.tools.screenshot.commands;

import ab.commands.AbstractCommand;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

/**
 * Returns a frame of the video at the Uri model, or null when none can be read.
 */
final class GetBitmapCommand extends AbstractCommand<Uri, Void, Bitmap> {
  private final SafeMediaMetadataRetriever.Factory factory;

  GetBitmapCommand(SafeMediaMetadataRetriever.Factory factory) {
    this.factory = factory;
  }

  @Override public Bitmap executeOrThrow() {
    Bitmap frame = null;
    SafeMediaMetadataRetriever retriever = factory.create(getModel());
    // The factory may hand back null; the method then returns null without touching a retriever.
    if (retriever != null) {
      frame = retriever.getFrame();
      retriever.release();
    }
    return frame;
  }
}
