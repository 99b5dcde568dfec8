/*
 * Fixed at construction, this pair is the model MoveImageCommand reads through getFrom and getTo;
 * neither field can change afterwards.
 */
package com.tools.screenshot.commands;

import com.tools.screenshot.domainmodel.Image;

/**
 * The image to move and the image it is moved to.
 */
public class MoveImageInput {
  private final Image from;
  private final Image to;

  public MoveImageInput(Image from, Image to) {
    this.from = from;
    this.to = to;
  }

  public Image getFrom() {
    return from;
  }

  public Image getTo() {
    return to;
  }
}
