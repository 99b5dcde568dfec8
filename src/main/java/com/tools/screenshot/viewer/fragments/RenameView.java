/*
 * Receives notice that a video rename has begun, then that it has ended, with the old and new
 * video and whether it succeeded.
 */
package com.tools.screenshot.viewer.fragments;

import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Video;

interface  RenameView {
  void onRenamingStarted(@NonNull Video oldVideo);
  void onRenameCompleted(@NonNull Video oldVideo,
                         @NonNull Video newVideo,
                         boolean success);
}
