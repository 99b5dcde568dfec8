/*
 * Lists the images for a directory string through DomainModel.getImages, then orders them by
 * modification time before returning. A FileNotFoundException from the domain model propagates to
 * the caller, while a failure while sorting only gets logged.
 */
package com.tools.screenshot.commands;

import ab.commands.AbstractCommand;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import timber.log.Timber;

final class LoadDirectoryCommand extends AbstractCommand<String, Void, List<Image>> {
  private final DomainModel domainModel;

  LoadDirectoryCommand(DomainModel domainModel) {
    this.domainModel = domainModel;
  }

  @Override public final List<Image> executeOrThrow() throws FileNotFoundException {
    return getSortedImages();
  }

  private List<Image> getSortedImages() throws FileNotFoundException {
    List<Image> images = domainModel.getImages(getModel());
    // Sorting with a File comparator compiles only because Image is a File. A missing file reports
    // lastModified 0, so times 200, 0 and 100 come out as 200, 100, 0.
    try {
      // newest first; a failed sort still returns the unsorted list
      Collections.sort(images, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
    } catch (Exception e) {
      // Catching every Exception also covers a list that rejects in-place sorting, for example an
      // unmodifiable one throwing UnsupportedOperationException.
      Timber.e(e);
    }
    return images;
  }
}
