/*
 * Handles the text entered in a rename dialog. A name equal to the old one is only logged. Any
 * other name builds a new Video from the old file and that name, then asks the presenter to
 * rename.
 */
package com.tools.screenshot.viewer.fragments;

import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.utils.FileUtils;

import java.io.File;

import timber.log.Timber;

final class VideoRenameListener implements EnterTextDialog.TextListener {
  final String oldName;
  final Video video;
  final VideosFragmentPresenter presenter;

  VideoRenameListener(VideosFragmentPresenter presenter, String oldName, Video video) {
    this.presenter = presenter;
    this.oldName = oldName;
    this.video = video;
  }

  @Override
  public void onEntered(@NonNull String newName) {
    if (newName.equals(oldName)) {
      Timber.d("from=%s and to=%s names are same", oldName, newName);
    } else {
      File newFile = FileUtils.getNewFile(video.getFile(), newName);
      Video newVideo = new Video(newFile);
      presenter.renameVideo(video, newVideo);
    }
  }

  @Override
  public void onCancelled() {
    // Cancelling is only recorded in analytics, and nothing is renamed.
    presenter.analytics.logCancelEvent("rename_video");
  }
}
